/*
 * Maps a device type to the view model class the factory builds for it, so callers can request the
 * matching class.
 */
@file:JvmName("KartaCamViewRecordingModelFactoryKt")

package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.kartacam.DeviceType

fun getViewModelType(deviceType: DeviceType): Class<out KartaCamRecordingViewModel> {
    return when (deviceType) {
        DeviceType.KARTA_CAM_360 -> GroupKartaCamRecordingViewModel::class.java
        DeviceType.KARTA_CAM_2 -> KartaCam2RecordingViewModel::class.java
        else -> SingleKartaCamRecordingViewModel::class.java
    }
}
