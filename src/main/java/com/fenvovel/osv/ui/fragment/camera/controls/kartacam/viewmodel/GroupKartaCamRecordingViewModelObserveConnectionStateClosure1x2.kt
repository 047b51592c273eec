/*
 * Stateless error handler for connection-state observation; it only logs the throwable, which may
 * be null, and passes nothing onward.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import com.fenvovel.osv.utils.Log

/**
 * Logs errors from connection state observation.
 */
internal object GroupKartaCamRecordingViewModelObserveConnectionStateClosure1x2 : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        Log.d(GroupKartaCamRecordingViewModel.Companion.TAG, "observeConnectionState. Status: Error. Message: $throwable")
    }
}
