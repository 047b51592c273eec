/*
 * Error callback for a BLE connect: the optional onError receives the throwable first, then the
 * device id and message are logged.
 */
package com.fenvovel.osv.kartacam

import com.fenvovel.osv.utils.Log

private class ConnectToDeviceError(
    private val onError: ((Throwable) -> Unit)?,
    private val deviceId: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError?.invoke(error)
        Log.e("KartaCamManager", "connectBle. deviceId: $deviceId. Status: error. Message: ${error.message}")
    }
}
