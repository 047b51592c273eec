/*
 * Error callback for the first connect: it passes the throwable to the optional onError, then logs
 * the error's message.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

private class FirstTimeConnectError(
    private val onError: ((Throwable) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError?.invoke(error)
        Log.e("KartaCamManager", "firstTimeConnect. Status: error. Message: ${error.message}")
    }
}
