/*
 * Caches a scanned device under its serial number and persists its Bluetooth address for that
 * serial.
 */
package com.pridatro.karta.iot

internal object KartaIotStartScanDevicesClosure2 : (KartaIotDevice) -> Unit {
    override fun invoke(device: KartaIotDevice) {
        KartaIot.deviceMap[device.serialNumber] = device
        KartaIot.spUtils.saveDeviceAddress(device.serialNumber, device.bluetoothDevice.address)
    }
}
