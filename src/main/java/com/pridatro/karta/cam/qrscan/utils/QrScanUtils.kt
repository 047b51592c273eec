/*
 * Connects to a camera over BLE by its ID and then hands the result back. On success the ID is
 * saved to private preferences, a settings screen in this app is opened, and the calling activity
 * is closed. connect wraps the connection in Rx side effects that drive a progress flag and an
 * error output. Once the device is known, sendQrscanResult and then startSettingsActivity run in
 * that order.
 */
package com.pridatro.karta.cam.qrscan.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.edit
import androidx.databinding.ObservableBoolean

import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.ui.base.error.getConnectErrorMsg
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput

import io.reactivex.Single

const val QRSCAN_RESULT_SINGLE_ACTION = "com.pridatro.karta.cam.ui.single.setting"
const val QRSCAN_RESULT_GROUP_ACTION = "com.pridatro.karta.cam.ui.group.setting"
const val QRSCAN_EXTRA_DEVICE_ID = "deviceId"

fun sendQrscanResult(view: View, deviceId: String, cameraTypeData: CameraTypeData?) {
    // If no activity is behind the view, nothing is saved and nothing is started.
    val activity = view.activity() ?: return

    activity.getSharedPreferences(
        "com.pridatro.karta.cam.ui.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE
    ).edit {
        // Stores the device ID under a fixed key in the app's private preferences before the
        // settings screen opens.
        putString("l3UAoIFpEr94TRIt", deviceId)
    }

    startSettingsActivity(activity, deviceId, cameraTypeData)

}

private fun startSettingsActivity(
    activity: Activity, deviceId: String, cameraTypeData: CameraTypeData?
) {
    val intent = Intent(QRSCAN_RESULT_SINGLE_ACTION)

    // Limits the intent to components of this app's own package.
    intent.setPackage(activity.packageName)

    // Group data picks the group settings screen, and any other type, null included, picks the
    // single one.
    val action = when (cameraTypeData) {
        is Group -> QRSCAN_RESULT_GROUP_ACTION
        else -> QRSCAN_RESULT_SINGLE_ACTION
    }
    intent.action = action
    intent.putExtra(QRSCAN_EXTRA_DEVICE_ID, deviceId)
    activity.startActivity(intent)
    // Closes the activity that started the scan once the settings screen is launched.
    activity.finish()
}


@SuppressLint("CheckResult")
fun connect(
    deviceId: String,
    view: View,
    application: Application,
    isConnecting: ObservableBoolean,
    errorOutput: ErrorOutput,
    lastConnectError: Throwable?
): Single<KartaCamDevice> {
    // Nothing runs until the returned Single is subscribed. isConnecting is set on subscribe, and
    // doFinally clears it after success, error or disposal alike.
    return KartaCamManager.connectBle(deviceId).doOnSubscribe {
        isConnecting.set(true)
        errorOutput.clearError()
    }.doOnError { e ->
        errorOutput.setError(getConnectErrorMsg(e, application, lastConnectError))
    }.doOnSuccess {
        // Runs only after a successful connection and uses the device's own camera type to choose
        // the screen.
        sendQrscanResult(view, deviceId, it.cameraTypeData)
    }.doFinally {
        isConnecting.set(false)
    }


}
