/*
 * Fetches the current state of a KartaCam device and publishes it to the view model's kartaCamData
 * as settings data. Single-camera and group devices use different query methods and converters. A
 * single camera passes its id, connection flag, total storage and device type, while a group
 * passes its member info and total storage. Failures are only logged, so kartaCamData keeps its
 * previous value, and a device of any other kind is ignored.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.SingleCameraDevice
import com.fenvovel.osv.utils.Log

import kotlinx.coroutines.CoroutineScope

internal class KartaCamSettingsViewModelGetStatsClosure1x1(
    private val device: KartaDevice,
    private val model: KartaCamSettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The smart cast on device works because it is a read-only private property of this class.
        if (device is SingleCameraDevice) {
            device.getKartaCamState(
                { stats ->
                    model.kartaCamData.value = model.convertKartaCamStatsToSettingsData(
                        (device as SingleCameraDevice).deviceId,
                        device.isKartaCamConnected(),
                        device.hardwareData.totalStorage.toInt(),
                        stats,
                        KartaCamManager.getDeviceType((device).type)
                    )
                },
                { throwable ->
                    Log.d("KartaCamSettingsViewModel", "getStats single. Status: error. Message: ${throwable.message}")
                }
            )
        } else if (device is GroupCameraDevice) {
            device.getGroupState(
                { stats ->
                    model.kartaCamData.value = model.convertKartaCamStatsToSettingsData(
                        (device as GroupCameraDevice).memberInfo,
                        stats,
                        device.hardwareData.totalStorage.toInt()
                    )
                },
                { throwable ->
                    Log.d("KartaCamSettingsViewModel", "getStats group. Status: error. Message: ${throwable.message}")
                }
            )
        }
    }
}
