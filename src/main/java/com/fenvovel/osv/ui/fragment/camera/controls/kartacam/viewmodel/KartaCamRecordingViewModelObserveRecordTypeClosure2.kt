package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

/**
 * Handles the error emitted if there is an exception with getting updates regarding the recording
 */
internal object KartaCamRecordingViewModelObserveRecordTypeClosure2 : (Throwable) -> Unit {
    /**
     * Only logs at debug level. The message names observeRecordState, not the record type, and no
     * status is changed.
     */
    override fun invoke(error: Throwable) {
        Log.d(KartaCamRecordingViewModel.TAG,
                "observeRecordState. Status: error. Message: ${error.message}")
    }
}
