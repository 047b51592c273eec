/*
 * Handles a failed device start during a task switch by logging it and clearing the model's task
 * switching flag, so the flag does not stay set after the failure.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

/**
 * callback from [KartaCamRecordingViewModel.internalDeviceStartRecording] after kcam recorder error.
 */
internal class KartaCamRecordingViewModelInternalDeviceStartRecordingClosure3(private val taskId: String, private val model: KartaCamRecordingViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Log.d(KartaCamRecordingViewModel.TAG, "setupTaskInProgress. startRecording for $taskId. kcam startRecording error: ${throwable.message}")
        model.isTaskSwitchingInProgress.set(false)
    }
}
