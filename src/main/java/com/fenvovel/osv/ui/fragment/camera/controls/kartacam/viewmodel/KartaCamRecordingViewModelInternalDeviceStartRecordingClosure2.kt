/*
 * Runs after the device has started recording for a task. It persists the task id and starts the
 * recorder internally with the device's trip id. Once the recorder reports its sequence, it resets
 * the recording figures and then runs onAction.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.pridatro.karta.cam.model.StartRecordState
import com.fenvovel.osv.data.sequence.model.LocalSequence
import com.fenvovel.osv.utils.Log

/**
 * callback from [KartaCamRecordingViewModel.internalDeviceStartRecording] to continue to recording state of recording, after kcam recorder starts.
 */
internal class KartaCamRecordingViewModelInternalDeviceStartRecordingClosure2(private val taskId: String, private val model: KartaCamRecordingViewModel, private val onAction: () -> Unit) : (StartRecordState) -> Unit {
    override fun invoke(recordState: StartRecordState) {
        Log.d(KartaCamRecordingViewModel.TAG, "setupTaskInProgress. startRecording for $taskId. kcam startRecording")
        model.taskDetailsRecordingUseCase.persistTask(taskId)
        // With no recorder, the safe call skips the start, so neither initRecordingDetails nor
        // onAction runs.
        model.recorder?.startInternally(recordState.tripId, fun(sequence: LocalSequence) {
            model.initRecordingDetails()
            Log.d(KartaCamRecordingViewModel.TAG, "setupTaskInProgress. startRecording for $sequence. recorder startInternally success")
            onAction()
        })
    }
}
