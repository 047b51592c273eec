package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent

/**
 * Checks the remaining working hours interval and either stops the recording or schedules the next check.
 */
internal class KartaCamRecordingViewModelScheduleWorkingHoursIntervalCheckClosure1x1(
        private val viewModel: KartaCamRecordingViewModel
) : suspend (Long) -> Unit {
    override suspend fun invoke(until: Long) {
        // A value of 1 or less counts as outside working hours. For example, 1 stops recording and
        // 2 schedules another check.
        if (until <= 1L) {
            // Out of working hours. Stop recording if needed.
            viewModel.stopRecording()
            // The error is posted after stopRecording is called, so the stop is requested before
            // observers see the event.
            viewModel.mutableRecordingError.postValue(KartaCamRecordingEvent.Error.CAMERA_OUTSIDE_WORKING_HOURS)
        } else {
            // Within working hours. Keep scheduling a check.
            viewModel.scheduleWorkingHoursIntervalCheck(until)
        }
    }
}
