/*
 * Stateless error handler that logs the throwable's message under an initialize error line;
 * nothing is rethrown or forwarded.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

internal object GroupCameraDeviceInitializeClosure5 : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        Log.d(GroupCameraDevice.TAG, "initialize. Status: error. Message: ${exception.message}")
    }
}
