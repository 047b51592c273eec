/*
 * Logs a failed stop and sorts the error: two kinds are treated as a finished stop, while any
 * other kind is reported and the status is set back to Recording.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus
import com.fenvovel.osv.utils.Log

/**
 * Handles the error emitted if there is an exception with the stop recording process.
 */
internal class KartaCamRecordingViewModelStopRecordingClosure1x2(
        private val viewModel: KartaCamRecordingViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d(KartaCamRecordingViewModel.TAG, "stopRecording. Status: failed. Message: ${error.message}")
        // getRecordingError maps the throwable to an error kind, and an already stopped recording
        // ends in handleStoppingRecording, the same call the success handler makes.
        when (KartaCamRecordingEvent.getRecordingError(error)) {
            KartaCamRecordingEvent.Error.STOP_RECORDING_ERROR,
            KartaCamRecordingEvent.Error.RECORDING_ALREADY_STOPPED -> viewModel.handleStoppingRecording()
            else -> {
                viewModel.onRecordingError(error)
                // Stopping failed. Keep the recording status.
                viewModel.recordingStatus.postValue(KartaCamRecordingStatus.Recording)
            }
        }
    }
}
