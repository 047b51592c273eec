/*
 * Success callback for the first connect: it logs the connected device's id with the stored id,
 * which may be null, gives the device to KartaCamManager.resetDevice, then calls the optional
 * onSuccess.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.KartaCamDevice
import com.fenvovel.osv.utils.Log

private class FirstTimeConnectSuccess(
    private val deviceId: String?,
    private val onSuccess: (() -> Unit)?
) : (KartaCamDevice) -> Unit {
    override fun invoke(device: KartaCamDevice) {
        Log.d("KartaCamManager", "firstTimeConnect. Status: success. Message: Connected to device ${device.deviceId}. lastKartaCamDeviceId: $deviceId")
        KartaCamManager.resetDevice(device)
        onSuccess?.invoke()
    }
}
