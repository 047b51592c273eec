/*
 * Runs the connect screen for one device. connectToDevice opens a BLE link through the manager,
 * and observeState then follows the device's connection state; once it reaches CONNECTED_SECURE,
 * it opens group or single settings and finishes the activity. unbindDevice removes the device
 * and, on success, moves a ConnectActivity to the add-single-device fragment. Both flows share
 * isLoading and loadingType, so the view can tell which operation is running, and both report
 * failures through errorOutput. Each subscription is bound to this view model with bind.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.ui.ConnectActivity
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.startGroupSettingsActivity
import com.pridatro.karta.cam.ui.startSingleSettingsActivity
import com.pridatro.karta.cam.ui.base.error.getCommandExceptionMsgId
import com.pridatro.karta.cam.ui.base.error.getConnectErrorMsg
import com.pridatro.karta.cam.ui.base.error.getNetworkExceptionMsg
import com.pridatro.karta.cam.ui.base.rx.RxViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput
import com.pridatro.karta.cam.ui.utils.clearSpDeviceId
import com.pridatro.karta.cam.ui.utils.observeSettingsData
import com.pridatro.karta.cam.ui.utils.observeWifiStatusData
import com.pridatro.karta.cam.ui.utils.observeWorkStatusData
import com.pridatro.karta.cam.ui.utils.unbindSuccessHandler
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger

private const val TAG = "ConnectViewModel"

/**
 * Values stored in loadingType. Its initial 0 means no operation has started yet.
 */
const val LOADING_TYPE_CONNECT = 1
const val LOADING_TYPE_UNBIND = 2

class ConnectViewModel(
    application: Application,
    private val errorOutput: ErrorOutput,
    val deviceId: String,
    private val kartaCamManager: KartaCamManager = KartaCamManager,
    private val logger: Logger = LogUtils
) : RxViewModel(application) {

    val isLoading = ObservableField(false)
    val loadingType = ObservableField(0)
    /**
     * Both texts embed deviceId and are resolved once here, so onLocaleChanged must rebuild them
     * after a language change.
     */
    val connectTitle = ObservableField(getString(R.string.connect_title, deviceId))
    val unlinkText = ObservableField(getString(R.string.unlink_device, deviceId))

    /**
     * The previous connect failure, passed to getConnectErrorMsg alongside the new one.
     */
    private var lastConnectError: Throwable? = null

    fun connectToDevice(view: View) {
        connectToDevice(view.activity)
    }

    /**
     * The activity may be null; the connection still proceeds, but no settings screen is opened
     * when it becomes secure.
     */
    internal fun connectToDevice(activity: Activity?) {
        kartaCamManager.connectBle(deviceId)
            .doOnSuccess { observeState(activity, it) }
            .doOnError({
                // The message is built with the old lastConnectError before the next line replaces
                // it, so the two errors stay distinct.
                errorOutput.setError(getConnectErrorMsg(it, getApplication(), lastConnectError))
                lastConnectError = it
                logger.e(TAG, it.message.orEmpty())
            })
            .doAfterTerminate { isLoading.set(false) }
            .doOnSubscribe {
                // Runs before the connect work starts: it clears any earlier error and marks a
                // connect-type load.
                errorOutput.clearError()
                isLoading.set(true)
                loadingType.set(LOADING_TYPE_CONNECT)
            }
            .subscribe({}, {
                // already output in doOnError
            })
            .bind(this)
    }

    fun connectNewDevice(view: View) {
        view.activity?.let {
            // Only a ConnectActivity can show the camera-type fragment; with any other activity
            // nothing happens and the saved id is kept.
            if (it !is ConnectActivity) return
            clearSpDeviceId(it)
            it.showChooseCameraTypeFragment()
        }
    }

    fun unbindDevice(view: View) {
        kartaCamManager.unbindDevice(deviceId)
            .doOnSubscribe {
                errorOutput.clearError()
                isLoading.set(true)
                loadingType.set(LOADING_TYPE_UNBIND)
            }
            .doFinally { isLoading.set(false) }
            .subscribe({
                logger.d(TAG, "unbind success")
                unbindSuccessHandler(view.context)

                view.activity?.let {
                    // This returns only from the success lambda, after unbindSuccessHandler has
                    // already run.
                    if (it !is ConnectActivity) return@subscribe
                    it.showAddSingleDeviceFragment()
                }
            }, {
                logger.e(TAG, "unbind failed $it")
                // A network message is used when one exists; otherwise the command message is
                // used, with error_unbind as its fallback.
                errorOutput.setError(getNetworkExceptionMsg(it, getApplication())
                        ?: getString(getCommandExceptionMsgId(it, R.string.error_unbind)))
            }).bind(this)
    }

    private fun observeState(activity: Activity?, device: KartaCamDevice) {
        device.observeConnectState()
                .doOnNext { connectState ->
                    isLoading.set(connectState == KartaCamState.CONNECTING
                            || connectState == KartaCamState.CONNECTED_BLE)

                    when (connectState) {
                        // Only CONNECTED_SECURE navigates, and each emission of it calls
                        // startSettingsActivity again.
                        KartaCamState.CONNECTED_SECURE -> {
                            activity?.let {
                                startSettingsActivity(it, device.deviceId, device.cameraTypeData)
                            }
                        }
                        else -> {
                        }
                    }
                }.subscribe({}, {
                }).bind(this)
        // These observers start right after the state subscription, without waiting for a secure
        // connection.
        observeWorkStatusData(device)
        observeWifiStatusData(device)
        observeSettingsData(device)
    }

    private fun startSettingsActivity(activity: Activity, id: String,
                                      cameraTypeData: CameraTypeData?) {
        // Group opens group settings; any other type, including null, opens single settings.
        if (cameraTypeData is Group) {
            startGroupSettingsActivity(activity, id)
        } else {
            startSingleSettingsActivity(activity, id)
        }
        // The connect activity is finished once the settings screen starts.
        activity.finish()
    }

    fun onLocaleChanged() {
        connectTitle.set(getString(R.string.connect_title, deviceId))
        unlinkText.set(getString(R.string.unlink_device, deviceId))
    }
}
