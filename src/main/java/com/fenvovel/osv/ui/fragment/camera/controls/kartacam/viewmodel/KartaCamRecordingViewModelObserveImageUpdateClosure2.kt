package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

/**
 * Handles the error emitted if there is an exception with getting updates regarding the image
 * info.
 */
internal object KartaCamRecordingViewModelObserveImageUpdateClosure2 : (Throwable) -> Unit {
    /**
     * Only logs at debug level. Recording state is untouched, so a failed image info stream leaves
     * recording running.
     */
    override fun invoke(error: Throwable) {
        Log.d(KartaCamRecordingViewModel.TAG,
                "observeImageUpdate. Status: error. Message: ${error.message}")
    }
}
