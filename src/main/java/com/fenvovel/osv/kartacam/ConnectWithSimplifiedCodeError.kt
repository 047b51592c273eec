/*
 * Error callback for connecting with a simplified code: onError, if given, gets the throwable
 * before the failure is logged with the requested device id.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

/**
 * Connect with simplified code error.
 */
private class ConnectWithSimplifiedCodeError(
    private val onError: ((Throwable) -> Unit)?,
    private val deviceId: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError?.invoke(error)
        Log.e("KartaCamManager", "connectWithSimplifiedCode. deviceId: $deviceId Status: error. Message: ${error.message}")
    }
}
