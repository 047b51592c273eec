/*
 * Handles a failed settings read for the remaining-working-minutes query by logging the message
 * and still calling the suspending callback on the IO dispatcher.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.viewModelScope

import com.fenvovel.osv.utils.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KartaCamRecordingViewModelGetCameraRemainingWorkingMinutesClosure1x2(private val viewModel: KartaCamRecordingViewModel,
                                                                           private val onRemainingWorkingMinutes: suspend (Long) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Log.d(KartaCamRecordingViewModel.TAG, "getCameraRemainingWorkingMinutes. Status: failed. Message: ${it.message}")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // One minute is reported instead of the error, so a caller that treats one minute or
            // less as outside working hours refuses to start when the read fails.
            onRemainingWorkingMinutes(1)
        }
    }
}
