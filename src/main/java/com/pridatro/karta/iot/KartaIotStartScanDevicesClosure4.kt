/*
 * Maps a device to its serial number, for use as a key.
 */
package com.pridatro.karta.iot

internal object KartaIotStartScanDevicesClosure4 : (KartaIotDevice) -> String {
    override fun invoke(it: KartaIotDevice): String = it.serialNumber
}
