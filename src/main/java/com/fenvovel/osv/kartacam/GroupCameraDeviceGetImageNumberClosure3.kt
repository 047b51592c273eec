/*
 * Error callback that logs the failed query's start and end times in seconds with the throwable's
 * message, then forwards the same throwable to the wrapped handler.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

internal class GroupCameraDeviceGetImageNumberClosure3(
    private val startTimeInSeconds: Long,
    private val endTimeInSeconds: Long,
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Log.d(
            GroupCameraDevice.TAG,
            "getImageNumber. Status: Error. Message: time start ${startTimeInSeconds}, end time ${endTimeInSeconds} ${throwable.message}"
        )
        onError.invoke(throwable)
    }
}
