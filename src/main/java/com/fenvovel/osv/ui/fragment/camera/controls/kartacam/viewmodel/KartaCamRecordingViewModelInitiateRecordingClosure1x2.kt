/*
 * Handles a failed dashcam start. It posts NotRecording, logs the failure and passes it to the
 * model's error handling. If the failure maps to RECORDING_ALREADY_STARTED, it asks the device on
 * the IO dispatcher whether it is recording and resumes with the reported sequence.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.viewModelScope
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus
import com.fenvovel.osv.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * error callback of start recording, resumes the recording if it was already started.
 */
internal class KartaCamRecordingViewModelInitiateRecordingClosure1x2(private val model: KartaCamRecordingViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.recordingStatus.postValue(KartaCamRecordingStatus.NotRecording)
        Log.d(KartaCamRecordingViewModel.TAG, "startRecording. Status: failed. Message: ${it.message}")
        model.onRecordingError(it)
        if (KartaCamRecordingEvent.getRecordingError(it) == KartaCamRecordingEvent.Error.RECORDING_ALREADY_STARTED) {
            model.viewModelScope.launch(Dispatchers.IO) {
                // The isRecording flag in the callback is ignored. The sequence id, which may be
                // null, is passed straight to resumeRecording.
                model.device.isRecording(fun(isRecording: Boolean, sequenceId: String?) {
                    model.resumeRecording(sequenceId)
                })
            }
        }
    }
}
