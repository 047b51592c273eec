/*
 * Caches the device by serial number, replacing any earlier entry for that serial, then persists
 * its Bluetooth address.
 */
package com.pridatro.karta.iot

internal object KartaIotStartScanDevicesClosure5 : (KartaIotDevice) -> Unit {
    override fun invoke(it: KartaIotDevice) {
        KartaIot.deviceMap[it.serialNumber] = it
        KartaIot.spUtils.saveDeviceAddress(it.serialNumber, it.bluetoothDevice.address)
    }
}
