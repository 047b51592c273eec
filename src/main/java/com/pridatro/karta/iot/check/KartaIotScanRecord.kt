/*
 * Holds the device name and the two version bytes read from a device's advertisement.
 */
package com.pridatro.karta.iot.check

data class KartaIotScanRecord(
    val deviceName: String,
    val featureVersion: Byte,
    val communicationVersion: Byte
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as KartaIotScanRecord

        if (featureVersion != other.featureVersion) return false
        if (communicationVersion != other.communicationVersion) return false
        if (deviceName != other.deviceName) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, so equal records hash alike. For example,
     * versions 1 and 1 give 31*1+1 = 32, and the name then adds in as 31*32 + its hash.
     */
    override fun hashCode(): Int {
        var result = featureVersion.toInt()
        result = 31 * result + communicationVersion
        result = 31 * result + deviceName.hashCode()
        return result
    }
}
