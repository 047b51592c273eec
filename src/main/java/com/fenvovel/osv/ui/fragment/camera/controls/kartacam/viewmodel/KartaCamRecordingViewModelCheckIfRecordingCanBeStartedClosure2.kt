/*
 * Decides whether a recording may start once the camera's remaining working minutes are known,
 * reporting the answer through onResult and, when outside hours, also posting an error to the view
 * model.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent

class KartaCamRecordingViewModelCheckIfRecordingCanBeStartedClosure2(private val viewModel: KartaCamRecordingViewModel,
                                                                     private val onResult: (Boolean) -> Unit) : suspend (Long) -> Unit {
    override suspend fun invoke(remainingWorkingMinutes: Long) {
        // One minute or less counts as outside working hours, so 1 fails here and 2 goes on to the
        // charging check.
        if (remainingWorkingMinutes <= 1) {
            viewModel.mutableRecordingError.postValue(KartaCamRecordingEvent.Error.CAMERA_OUTSIDE_WORKING_HOURS)
            onResult.invoke(false)
        } else {
            // recording can be started only while the camera is not charging
            viewModel.isKartaCamCharging { isCharging ->
                onResult.invoke(!isCharging)
            }
        }
    }
}
