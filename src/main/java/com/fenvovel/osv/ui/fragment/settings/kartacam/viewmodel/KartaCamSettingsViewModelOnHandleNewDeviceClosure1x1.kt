/*
 * Runs when a new device is handled: it requests the device's Wi-Fi status and, separately, makes
 * sure hardware data is cached before the view model resets its device data.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.utils.Log

import kotlinx.coroutines.CoroutineScope

internal class KartaCamSettingsViewModelOnHandleNewDeviceClosure1x1(
    private val device: KartaDevice,
    private val model: KartaCamSettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        device.getWifiStatusData(
            { wifiStatus ->
                Log.d("KartaCamSettingsViewModel", "getWifiStatusData. Status: ${wifiStatus.status}. Message: ${wifiStatus.ssid}")
                // The status is converted through the view model's getKCamWifiState extension
                // before it is stored.
                model.wifiState.value = with(model) { wifiStatus.getKCamWifiState() }
                // Observing Wi-Fi changes starts only when the converted state reports isOpen; the
                // !! relies on the value assigned on the line above being non-null.
                if (model.wifiState.value!!.isOpen) {
                    model.observeWifiStatusChanges()
                }
            },
            { throwable ->
                Log.d("KartaCamSettingsViewModel", "getWifiStatusData. Status: error. Message: ${throwable.message}")
            }
        )
        // Hardware data is fetched only once; afterwards the device data is reset directly.
        if (!device.isHardwareDataSet()) {
            device.cacheHardwareDataAsync(
                { model.resetDeviceData(device) },
                { throwable ->
                    Log.d("KartaCamSettingsViewModel", "cacheHardwareDataAsync. Status: error. Message: ${throwable.message}")
                }
            )
        } else {
            model.resetDeviceData(device)
        }
    }
}
