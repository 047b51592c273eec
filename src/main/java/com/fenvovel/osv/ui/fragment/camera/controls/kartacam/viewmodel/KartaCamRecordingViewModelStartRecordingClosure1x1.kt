package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus

/**
 * Handles the result of the request to start the recording.
 */
internal class KartaCamRecordingViewModelStartRecordingClosure1x1(
        private val viewModel: KartaCamRecordingViewModel
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // A false result posts NotRecording, so the status shown never stays on a start that did
        // not happen.
        when (result) {
            // Ready to record.
            true -> {
                // An absent preference is expected to read as false here, in which case normal
                // recording is started.
                when (viewModel.appPrefs.getBooleanPreference("taskMapMapEfficientCollection")) {
                    true -> viewModel.initiateEfficientRecording()
                    else -> viewModel.initiateRecording()
                }
            }
            // Could not start. Reset the recording status.
            else -> viewModel.recordingStatus.postValue(KartaCamRecordingStatus.NotRecording)
        }
    }
}
