package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

/**
 * Handles the error emitted if there is an exception with getting updates regarding the coverage
 * state while recording.
 */
internal object KartaCamRecordingViewModelObserveCoverageChangesClosure1x2 : (Throwable) -> Unit {
    /**
     * Only logs the error at error level. It does not stop recording or change any status, so
     * coverage updates simply end for this subscription.
     */
    override fun invoke(error: Throwable) {
        Log.e(KartaCamRecordingViewModel.TAG,
                "observeCoverageChanges. Message: error ${error.message}")
    }
}
