/*
 * Error callback that forwards the throwable unchanged to the wrapped handler, with no logging.
 */
package com.fenvovel.osv.kartacam

internal class GroupCameraDeviceGetGroupCreationTimeClosure3(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onError.invoke(error)
    }
}
