/*
 * Decodes a wifi status reply into WifiStatusData by walking a running index. Byte 0 is the
 * status, and statuses 3, 4 and 5 add a length-prefixed network ssid. Next comes an AP status
 * byte; a non-zero AP status adds a connected count, a length-prefixed AP ssid and a
 * length-prefixed AP password. Any length that is negative or runs past the end gives null.
 */
package com.pridatro.karta.cam.dashcam.model

import com.pridatro.karta.cam.model.APStatusData
import com.pridatro.karta.cam.model.WifiStatusData

private const val STATUS_INDEX = 0

private const val STATUS_LENGTH = 1

private const val SSID_LENGTH_INDEX = STATUS_INDEX + STATUS_LENGTH
private const val SSID_LENGTH = 1

private const val SSID_INDEX = SSID_LENGTH_INDEX + SSID_LENGTH

//apModeData
private const val AP_CONNECTED_NUMBER_LENGTH = 1

private const val AP_STATUS_LENGTH = 1
private const val AP_SSID_LENGTH = 1
private const val AP_PASSWORD_LENGTH = 1


fun parseDashWifiStatusData(byteArray: ByteArray): WifiStatusData? {
    if (byteArray.size < 1) return null
    var index = STATUS_INDEX
    val status = byteArray[index++]
    // A one-byte frame is accepted as status only, before any AP data is required.
    if (byteArray.size == 1) {
        return WifiStatusData(status = status, ssid = null)
    }
    var ssid: String? = null
    // statuses 3, 4 and 5 are followed by the connected network ssid
    if (status == 3.toByte()
        || status == 4.toByte()
        || status == 5.toByte()
    ) {
        //network
        val ssidLength = byteArray[index++]
        if (ssidLength < 0 || index + ssidLength > byteArray.size) return null
        // A zero-length network ssid leaves ssid null, whereas zero-length AP strings below become
        // "".
        if (ssidLength != 0.toByte())
            ssid = String(
                byteArray.copyOfRange(
                    index,
                    index + ssidLength
                )
            )
        index += ssidLength
    }

    // Example: [3, 2, h, i, 1, 2, 1, A, 1, p] gives ssid "hi", AP status 1, a connected count of
    // 2, AP ssid "A" and password "p". For other statuses, the byte right after the status is the
    // AP status.
    if (index >= byteArray.size) return null
    val apDataStatus = byteArray[index++]
    val apData =
        if (apDataStatus == 0.toByte())
            // With AP status 0, the other AP fields keep their defaults and any bytes left in the
            // frame are ignored.
            APStatusData.DEFAULT.copy(apStatus = apDataStatus)
        else {
            if (index + AP_CONNECTED_NUMBER_LENGTH + AP_SSID_LENGTH > byteArray.size) return null
            val apConnectedNumber = byteArray[index++]
            val apSsidLength = byteArray[index++]
            // the ap ssid is followed by the ap password length byte
            if (apSsidLength < 0 || index + apSsidLength + AP_PASSWORD_LENGTH > byteArray.size) return null
            val apSsid: String = String(
                byteArray.copyOfRange(
                    index,
                    index + apSsidLength
                )
            )
            index += apSsidLength
            val apPasswordLength = byteArray[index++]
            if (apPasswordLength < 0 || index + apPasswordLength > byteArray.size) return null
            val apPassword: String = String(
                byteArray.copyOfRange(
                    index,
                    index + apPasswordLength
                )
            )
            APStatusData(
                apStatus = apDataStatus,
                connectedNumber = apConnectedNumber,
                ssid = apSsid,
                password = apPassword
            )
        }
    return WifiStatusData(
        status = status,
        ssid = ssid,
        apStatus = apData
    )
}
