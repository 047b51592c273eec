package com.fenvovel.osv.kartacam

import androidx.datastore.preferences.core.edit

import com.pridatro.karta.cam.device.KartaCamDevice
import com.fenvovel.osv.utils.Log

import kotlinx.coroutines.CoroutineScope

/**
 * Switches to the new device and, when a connected camera is given, stores it and restarts the observers.
 */
internal class KartaCamManagerResetDeviceClosure(
    private val newDevice: KartaDevice, private val device: KartaCamDevice?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The new device is set before the connected-camera check, so it is switched even when
        // device is null.
        KartaCamManager.setNewDevice(newDevice)
        device?.run {
            Log.d(
                "KartaCamManager", "resetDevice. Status: Success. Message: new device connected $deviceId."
            )
            // The camera is stored before the observers restart, and only when one is connected.
            KartaCamManager.dataStore.edit(KartaCamManagerResetDeviceClosure1x1x1(this))
            KartaCamManager.observeAutoReconnect(deviceId)
            KartaCamManager.observeConnectionState()
        }
    }
}
