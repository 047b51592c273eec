/*
 * Stateless error handler that only logs the throwable's message at debug level; the error is not
 * forwarded anywhere.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

internal object GroupCameraDeviceInitializeClosure3 : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.d(GroupCameraDevice.TAG, "getGroupState. Status: failed. Message: ${error.message}")
    }
}
