/*
 * Failure callback for the charging check: logs the throwable under the view model's TAG and
 * reports false, so a failure never counts as charging.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

/**
 * Handles failures during charging check and logs the error.
 */
internal class GroupKartaCamRecordingViewModelIsKartaCamChargingClosure3(
    private val onResult: (Boolean) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Log.d(GroupKartaCamRecordingViewModel.Companion.TAG, "isKartaCamCharging. Status: failed. Message: $exception")
        onResult(false)
    }
}
