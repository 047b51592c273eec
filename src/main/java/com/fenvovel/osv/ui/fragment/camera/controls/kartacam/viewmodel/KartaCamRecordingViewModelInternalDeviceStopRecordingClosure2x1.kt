/*
 * Runs once the device has stopped for a task. In order, it closes out the recorder's current
 * sequence for that task, releases the recorder and clears the figures and current task data, and
 * only then calls onAction.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine launched from [KartaCamRecordingViewModel.internalDeviceStopRecording]
 */
internal class KartaCamRecordingViewModelInternalDeviceStopRecordingClosure2x1(private val taskId: String, private val model: KartaCamRecordingViewModel, private val onAction: () -> Unit) : suspend (CoroutineScope) -> Unit {
    // finishes the sequence update, then releases the recorder and resets the recording details.
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d(KartaCamRecordingViewModel.TAG, "setupTaskInProgress. stopRecording for $taskId success")
        // Read before releaseInternally below. It is null when there is no recorder.
        val sequenceId: String? = model.recorder?.currentSequenceId
        model.finishUpdateSequence(sequenceId, taskId)
        model.recorder?.releaseInternally()
        model.resetRecordingDetails()
        model.currentTaskData = null
        onAction()
    }
}
