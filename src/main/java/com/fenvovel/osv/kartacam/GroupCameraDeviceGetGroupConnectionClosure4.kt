/*
 * Error callback that forwards the throwable to the wrapped handler without logging it.
 */
package com.fenvovel.osv.kartacam

internal class GroupCameraDeviceGetGroupConnectionClosure4(private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        this.onError.invoke(error)
    }
}
