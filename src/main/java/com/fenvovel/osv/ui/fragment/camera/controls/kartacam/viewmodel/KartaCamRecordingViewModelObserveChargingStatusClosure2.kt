/*
 * Error handler for the charging status observation. It logs the message at error level and takes
 * no other action.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

/**
 * error callback delegate, from observeChargingStatus
 */
internal object KartaCamRecordingViewModelObserveChargingStatusClosure2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.e(KartaCamRecordingViewModel.TAG, "observeChargingStatus. Message: error ${e.message}")
    }
}
