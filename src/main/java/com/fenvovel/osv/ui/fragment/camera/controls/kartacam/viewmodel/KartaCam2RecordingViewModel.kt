/*
 * Recording view model for KartaCam2 hardware, built on the single-camera base. updateDevice keeps
 * a device only when it is a KartaCam2Device, and the task methods cast kartaCamDevice to reach
 * KartaCam2-specific calls.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaCam2Device
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.tasks.usecases.TaskRecordingUseCase

/**
 * Implementation of kartacam recording manager for sdk kartacam2
 */
class KartaCam2RecordingViewModel(
        kartaCam: KartaCam,
        userRepository: UserRepository,
        recorder: KartaCamRecorderManager?,
        segmentLocalDataSource: SegmentLocalDataSource,
        locationLocalDataSource: LocationLocalDataSource,
        taskRecordingUseCase: TaskRecordingUseCase,
        appPrefs: ApplicationPreferences
) : SingleKartaCamRecordingViewModel(kartaCam, userRepository, recorder, segmentLocalDataSource, locationLocalDataSource,
        taskRecordingUseCase, appPrefs) {

    /**
     * Ask KartaCam2 to update the record task
     *
     * @param timestampInSeconds timestamp in seconds
     * @param taskId id of the task
     */
    suspend fun updateRecordTask(timestampInSeconds: Long, taskId: String) {
        // A null device makes this a no-op; both callbacks are empty, so the device's success or
        // failure is discarded.
        kartaCamDevice?.apply {
            (this as KartaCam2Device).updateRecordTask(timestampInSeconds, taskId, { }, { })
        }
    }

    override fun updateDevice(device: KartaDevice) {
        // Any other KartaDevice type clears the field rather than keeping the previous device.
        kartaCamDevice = if (device is KartaCam2Device) {
            device
        } else {
            null
        }
    }

    /**
     * Unlike updateRecordTask, this reports through onError when no KartaCam2Device is set.
     */
    override suspend fun getTaskImageNumber(taskId: String, onResult: (Int) -> Unit, onError: (Throwable) -> Unit) {
        // The safe cast yields null both when no device is set and when the device is another
        // type, and both cases go to onError.
        val device = kartaCamDevice as? KartaCam2Device
        if (device == null) {
            onError(IllegalStateException("No KartaCam2 device set"))
        } else {
            device.getTaskImgNumber(taskId, onResult, onError)
        }
    }

    /**
     * Reports true at once, without querying the device for connection or charging state.
     */
    override suspend fun checkIfRecordingCanBeStarted(onResult: (Boolean) -> Unit) {
        onResult(true)
    }
}
