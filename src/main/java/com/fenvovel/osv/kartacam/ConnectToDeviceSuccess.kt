/*
 * Success callback for a BLE connect: it logs the connected device's id beside the stored id,
 * which may be null, hands the device to KartaCamManager.resetDevice, then calls the optional
 * onSuccess.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.KartaCamDevice
import com.fenvovel.osv.utils.Log

private class ConnectToDeviceSuccess(
    private val deviceId: String?,
    private val onSuccess: (() -> Unit)?
) : (KartaCamDevice) -> Unit {
    override fun invoke(device: KartaCamDevice) {
        Log.d("KartaCamManager", "connectBle. Status: success. Message: Connected to device ${device.deviceId}. lastKartaCamDeviceId: $deviceId")
        KartaCamManager.resetDevice(device)
        onSuccess?.invoke()
    }
}
