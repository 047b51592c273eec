/*
 * Turns Wi-Fi broadcasts into a one-shot result for the given ssid. onReceive feeds the shared
 * PublishSubject: network-state broadcasts, and supplicant broadcasts in COMPLETED or
 * FOUR_WAY_HANDSHAKE, emit true whenever isAlreadyConnected(ssid) holds. A supplicant broadcast
 * without a state extra emits an error instead. connectResult exposes the first of these as a
 * Completable, so it must be subscribed before the receiver starts getting broadcasts.
 */
package com.pridatro.karta.cam.wifi.belowq

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager

import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.wifi.isAlreadyConnected

import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

private const val TAG = "WifiConnectionReceiver"

internal class WifiConnectionReceiver(
        private val wifiManager: WifiManager?,
        private val ssid: String
) : BroadcastReceiver() {

    /**
     * A PublishSubject does not replay, so anything emitted before connectResult is subscribed is
     * lost.
     */
    private val publishSubject = PublishSubject.create<Boolean>()

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                LogUtils.d(TAG, "receive: WifiManager.NETWORK_STATE_CHANGED_ACTION")
                if (wifiManager.isAlreadyConnected(ssid)) {
                    publishSubject.onNext(true)
                }
            }

            WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> {
                val supplicantState: SupplicantState? = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE)
                if (supplicantState != null) {
                    LogUtils.d(TAG, "receive: WifiManager.SUPPLICANT_STATE_CHANGED_ACTION, state=$supplicantState")
                    when (supplicantState) {
                        // Other supplicant states are ignored, and the code waits for a later
                        // broadcast.
                        SupplicantState.COMPLETED, SupplicantState.FOUR_WAY_HANDSHAKE -> {
                            if (wifiManager.isAlreadyConnected(ssid)) {
                                publishSubject.onNext(true)
                            }
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                } else {
                    // A missing state extra fails connectResult instead of being skipped.
                    publishSubject.onError(RuntimeException("Could not connect to the Wi-Fi: $ssid"))
                }
            }
        }
    }

    internal fun connectResult(): Completable {
        // Completes on the first true, which is the only value ever emitted; fails if the subject
        // errors first.
        return publishSubject.firstOrError().ignoreElement()
    }
}
