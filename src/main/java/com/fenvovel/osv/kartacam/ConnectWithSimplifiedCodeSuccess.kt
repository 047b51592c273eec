/*
 * Success callback for connecting with a simplified code: it logs the requested id, the connected
 * device's id and the code, which may be null, passes the device to KartaCamManager.resetDevice,
 * then calls the optional onSuccess.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.KartaCamDevice
import com.fenvovel.osv.utils.Log

private class ConnectWithSimplifiedCodeSuccess(
    private val deviceId: String,
    private val code: String?,
    private val onSuccess: (() -> Unit)?
) : (KartaCamDevice) -> Unit {
    override fun invoke(device: KartaCamDevice) {
        Log.d("KartaCamManager", "connectWithSimplifiedCode. deviceId: $deviceId Status: success. Message: Connected to device ${device.deviceId}. code: $code")
        KartaCamManager.resetDevice(device)
        onSuccess?.invoke()
    }
}
