/*
 * Decodes a Wi-Fi status payload made of a status byte, optionally followed by a length-prefixed
 * SSID. A lone status byte gives a status with a null SSID. Otherwise the buffer must be exactly
 * the length plus 2 bytes, or the result is null. The parser never passes an access-point state,
 * so apStatus is always APStatusData.DEFAULT.
 */
package com.pridatro.karta.cam.model

data class WifiStatusData(
    val status: Byte,
    val ssid: String?,
    val apStatus: APStatusData = APStatusData.DEFAULT
) {
    companion object {
        const val WIFI_STATUS_CLOSED : Byte = 0
        const val WIFI_STATUS_SCANNING : Byte = 1
        const val WIFI_STATUS_SLEEP : Byte = 2
        const val WIFI_STATUS_CONNECTING : Byte = 3
        const val WIFI_STATUS_CONNECTING_FAILURE : Byte = 4
        const val WIFI_STATUS_CONNECTED : Byte = 5
        const val AP_STATUS_TURN_OFF : Byte = 0
        const val AP_STATUS_TURN_ON : Byte = 1
    }
}

private const val STATUS_INDEX = 0
private const val STATUS_LENGTH = 1
private const val SSID_LENGTH_INDEX = 1
private const val SSID_LENGTH = 1
private const val SSID_INDEX = 2

internal fun parseWifiStatusData(byteArray: ByteArray): WifiStatusData? {
    if (byteArray.size < STATUS_LENGTH) return null
    val status = byteArray[STATUS_INDEX]

    if (byteArray.size == STATUS_LENGTH) {
        return WifiStatusData(status, null)
    }
    val ssidLength = byteArray[SSID_LENGTH_INDEX]
    // For example, [5, 3, 'a', 'b', 'c'] has size 5 = 3 + 2 and gives SSID "abc", while the same
    // prefix in 6 bytes gives null; a length byte of 0x80 or more is negative and never matches.
    return if (byteArray.size == ssidLength + SSID_INDEX) {

        // The SSID bytes are decoded with the platform default charset.
        val ssid = String(byteArray.copyOfRange(SSID_INDEX, byteArray.size))

        WifiStatusData(status, ssid)
    } else null
}
