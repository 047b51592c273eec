/*
 * Decides whether charging blocks recording from a map of per-position camera stats. It reports
 * true and posts CAMERA_IN_CHARGING_MODE when any camera is charging and the remote-config flag
 * recordingWhileCharging is false; otherwise it reports false.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pridatro.karta.cam.device.GroupPosition
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import com.fenvovel.osv.kartacam.model.KartaCamStats

/**
 * Reports true and posts a charging error when a camera is charging and recording while charging is not allowed.
 */
internal class GroupKartaCamRecordingViewModelIsKartaCamChargingClosure2(
    private val onResult: (Boolean) -> Unit,
    private val model: GroupKartaCamRecordingViewModel
) : (HashMap<GroupPosition, KartaCamStats>) -> Unit {
    override fun invoke(stats: HashMap<GroupPosition, KartaCamStats>) {
        val anyDeviceIsCharging = stats.entries.any { it.value.isCharging }
        // Example: two positions, one charging, with the flag false gives true plus the error; an
        // empty map gives false.
        if (anyDeviceIsCharging &&
                !FirebaseRemoteConfig.getInstance().getBoolean("recordingWhileCharging")) {
            onResult(true)
            model.mutableRecordingError.postValue(KartaCamRecordingEvent.Error.CAMERA_IN_CHARGING_MODE)
        } else {
            onResult(false)
        }
    }
}
