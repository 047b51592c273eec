/*
 * Handles a failed task-details fetch by logging the task id and error message, then clearing the
 * isTaskSwitchingInProgress flag.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

class KartaCamRecordingViewModelFetchTaskDetailsClosure2(val taskId: String,
                                                         val viewModel: KartaCamRecordingViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.d(KartaCamRecordingViewModel.TAG, "setupTaskInProgress. fetchTaskDetails for $taskId error: ${e.message}")
        viewModel.isTaskSwitchingInProgress.set(false)
    }
}
