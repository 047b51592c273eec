package com.pridatro.karta.iot

/**
 * Function that returns the serial number of a [KartaIotDevice]
 */
internal object KartaIotStartScanDevicesClosure : (KartaIotDevice) -> String {
    /**
     * Maps a device to its serial number, the key used for deviceMap.
     */
    override fun invoke(it: KartaIotDevice): String {
        return it.serialNumber
    }
}
