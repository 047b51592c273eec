/*
 * Error callback that logs the throwable's message at debug level under the device tag, then
 * forwards the same throwable to the wrapped handler.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

internal class GroupCameraDeviceGetGroupStateClosure4(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.d(GroupCameraDevice.TAG, "getGroupState. Status: Error. Message: ${error.message}")
        onError.invoke(error)
    }


}
