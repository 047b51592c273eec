/*
 * Validates a scanned device against the allowed communication version range, then caches it in
 * KartaIot.deviceMap and persists its Bluetooth address under the serial number.
 */
package com.pridatro.karta.iot

import com.pridatro.karta.iot.exception.createVersionIncompatibleException

/**
 * Checks the scanned device's communication version, then remembers the device and its address.
 */
internal class KartaIotStartScanDeviceClosure(
    private val scanSettings: ScanSettings,
    private val serialNumber: String
) : (KartaIotDevice) -> Unit {
    override operator fun invoke(device: KartaIotDevice) {
        val communicationVersion = device.kartaIotScanRecord.communicationVersion
        // Both bounds are inclusive: with min 2 and max 4, version 4 passes and 5 throws before
        // anything is cached or saved.
        if (communicationVersion < scanSettings.minCommunicationVersion
            || communicationVersion > scanSettings.maxCommunicationVersion
        ) {
            throw createVersionIncompatibleException(device.kartaIotScanRecord.communicationVersion)
        }
        KartaIot.deviceMap[serialNumber] = device
        KartaIot.spUtils.saveDeviceAddress(serialNumber, device.bluetoothDevice.address)
    }
}
