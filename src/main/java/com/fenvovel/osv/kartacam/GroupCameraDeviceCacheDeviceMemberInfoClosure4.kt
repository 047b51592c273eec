/*
 * Error callback that logs the throwable's message under the device tag, then passes the same
 * throwable on to the wrapped handler.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

internal class GroupCameraDeviceCacheDeviceMemberInfoClosure4(
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Log.d(GroupCameraDevice.TAG, "getGroupState. Status: Error. Message: ${throwable.message}")
        onError.invoke(throwable)
    }

}
