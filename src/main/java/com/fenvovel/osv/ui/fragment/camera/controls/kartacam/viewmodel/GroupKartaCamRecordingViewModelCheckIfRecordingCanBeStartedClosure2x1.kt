package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the group connection before group KartaCam recording can begin.
 * Reports false when no group device is available or the connection check fails.
 */
internal class GroupKartaCamRecordingViewModelCheckIfRecordingCanBeStartedClosure2x1(
    private val model: GroupKartaCamRecordingViewModel,
    private val onResult: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val groupCameraDevice = model.kartaCamDevice
        // A missing device ends the check at once with false, so callers always get exactly one
        // answer without a connection attempt.
        if (groupCameraDevice == null) {
            onResult(false)
            return
        }
        // Success is handed to the nested closure; on failure the error is posted for the UI
        // before reporting false.
        groupCameraDevice.getGroupConnection(
            GroupKartaCamRecordingViewModelCheckIfRecordingCanBeStartedClosure2x1x1(model, onResult),
            { exception ->
                model.mutableRecordingError.postValue(KartaCamRecordingEvent.getRecordingError(exception))
                onResult(false)
            }
        )
    }
}
