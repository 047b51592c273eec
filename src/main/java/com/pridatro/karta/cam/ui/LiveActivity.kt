/*
 * Plays a camera's live stream in a SurfaceView and stops the camera's live view before the screen
 * closes. onCreate opens a KartaPlayer on the intent URL or on a default chosen by camera type,
 * then reacts to player events by starting playback or opening the URL again. The surface is
 * handed to the player while it exists. finish first stops live view on the device and only then
 * really finishes. Once playback starts, a timer stops live view after TIME_OUT seconds and shows
 * a dialog whose dismissal closes the activity.
 */
package com.pridatro.karta.cam.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.getCameraType
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.live.KartaPlayer
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.databinding.ActivityLiveBinding
import com.pridatro.karta.cam.ui.utils.retryForTimes
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

private const val TAG = "LiveActivity"

/**
 * Seconds of playback before detectForTimeout stops the live view.
 */
private const val TIME_OUT = 30L

/**
 * Retry count given to retryForTimes when stopping live view.
 */
private const val STOP_RETRY_TIME = 3

class LiveActivity : DeviceIdActivity() {

    private val LOG: Logger = LogUtils

    private lateinit var binding: ActivityLiveBinding
    private lateinit var eventObserver: Disposable

    private lateinit var player: KartaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val kartaPlayer = KartaPlayer()
        // A URL in the intent data wins, and getDefaultUrl is used only when there is none.
        val url = intent.data?.toString() ?: getDefaultUrl()
        kartaPlayer.open(url)
        val playerEventDisposable =
            kartaPlayer.event().subscribe {
                when (it) {
                    // Each time this event code arrives, playback starts and detectForTimeout arms
                    // a fresh timer, so repeated events give repeated timers.
                    1330660686 -> {
                        kartaPlayer.play()
                        detectForTimeout()
                    }
                    1178683724 -> {
                        // Retry open url
                        kartaPlayer.open(url)
                    }
                }
            }
        eventObserver = playerEventDisposable
        eventObserver.bind(this)
        player = kartaPlayer

        // The surface can appear after the player is opened; the player gets it on creation and is
        // set back to null when the surface is destroyed.
        findViewById<SurfaceView>(R.id.surface)!!.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                player.setSurface(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player.setSurface(null)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both fields are lateinit and are set in onCreate before any callback can reach here.
        eventObserver.dispose()
        player.close()
    }

    override fun finish() {
        // With no device there is nothing to stop, so the activity finishes at once.
        val device = getDevice()
        if (device == null) {
            super.finish()
            return
        }

        stopLiveView(device)
            .doFinally {
                super.finish()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLoading(binding.surface)
            .subscribe({ }, {
                LOG.e(TAG, "stopLiveView failed $it")
            }).bind(this)
    }

    /**
     * Starts a TIME_OUT-second timer that stops live view and then shows the timeout dialog.
     * Dismissing the dialog calls super.finish, which skips this class's finish, so no second stop
     * request is sent.
     */
    fun detectForTimeout() {
        // If getDevice gives null, no timer is started.
        getDevice()?.apply {
            Single.timer(TIME_OUT, TimeUnit.SECONDS)
                .flatMapCompletable {
                    stopLiveView(this)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    AlertDialog.Builder(this@LiveActivity, R.style.KartaRoundDialog)
                        .setTitle(R.string.live_view_timeout_title)
                        .setMessage(R.string.live_view_timeout_message)
                        .setPositiveButton(R.string.live_view_timeout_button) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setOnDismissListener {
                            super.finish()
                        }
                        .show()
                }
                .subscribe({}, {
                    LOG.e(TAG, "detectForTimeout failed $it")
                })
                .bind(this@LiveActivity)
        }
    }

    /**
     * The predicate given to retryForTimes matches only error code 10021 from the stop call.
     */
    private fun stopLiveView(device: KartaCamDevice): Completable {
        return device.stopLiveView()
                .retryForTimes(STOP_RETRY_TIME) {
                    it.getKartaCamErrorCode() == 10021
                }
    }

    private fun getDefaultUrl(): String {
        // KartaCam2 uses one RTSP path, and every other camera type uses the port 554 stream path.
        return if (getCameraType(deviceId) == KartaCam2) {
            "rtsp://192.168.0.1/live"
        } else {
            "rtsp://192.168.0.1:554/livestream/12"
        }
    }
}
