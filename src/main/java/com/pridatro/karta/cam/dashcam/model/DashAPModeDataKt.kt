/*
 * Decodes an access-point mode reply into APModeData. Byte 0 is a status. A non-zero status
 * returns the defaults with only that status set. Status 0 is followed by a one-byte ssid length,
 * the ssid, a one-byte password length and the password, and both strings are decoded as UTF-8.
 */
package com.pridatro.karta.cam.dashcam.model

import com.pridatro.karta.cam.model.APModeData

private const val STATUS_INDEX = 0

private const val STATUS_LENGTH = 1

private const val SSID_LENGTH_LENGTH = 1
private const val PASSWORD_LENGTH_LENGTH = 1

fun parseDashAPModeData(byteArray: ByteArray): APModeData? {
    if (byteArray.size < 1) {
        return null
    }
    val status = byteArray[STATUS_INDEX]
    // only status 0 carries the ssid and password
    if (status != 0.toByte()) {
        return APModeData.DEFAULT.copy(
            status = status
        )
    }
    // Worked example: [0, 3, a, b, c, 2, x, y] gives ssid "abc" and password "xy". A length byte
    // of 128 or more reads as a negative Byte and yields null.
    var startIndex = 2 // status + ssid length
    if (byteArray.size < startIndex) return null
    val ssidLength = byteArray[startIndex - 1]
    // the ssid is followed by the password length byte
    if (ssidLength < 0 || startIndex + ssidLength + PASSWORD_LENGTH_LENGTH > byteArray.size) {
        return null
    }
    val ssid =
        if (ssidLength == 0.toByte()) "" else String(
            byteArray.copyOfRange(startIndex, startIndex + ssidLength),
            Charsets.UTF_8
        )
    startIndex += ssidLength + 1
    val passwordLength = byteArray[startIndex - 1]
    if (passwordLength < 0 || startIndex + passwordLength > byteArray.size) {
        return null
    }
    val password =
        if (passwordLength == 0.toByte()) "" else String(
            byteArray.copyOfRange(startIndex, startIndex + passwordLength),
            Charsets.UTF_8
        )
    return APModeData(
        status = status,
        ssid = ssid,
        password = password
    )
}
