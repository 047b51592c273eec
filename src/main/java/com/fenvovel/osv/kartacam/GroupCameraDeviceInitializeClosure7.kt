/*
 * Stateless error handler that logs the throwable's message under an observeGroupState failure
 * line and does not forward the error.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

internal object GroupCameraDeviceInitializeClosure7 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Log.d(GroupCameraDevice.TAG, "observeGroupState. Status: failed. Message: ${throwable.message}")
    }

}
