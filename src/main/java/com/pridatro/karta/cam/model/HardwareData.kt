/*
 * Holds the camera's hardware identity and storage size, and decodes them from a fixed 99-byte V1
 * record. Each offset constant starts where the previous field ends, so the record reads: version
 * 0–23, recovery version 24–47, Wi-Fi MAC 48–64, IMEI 65–79, IMSI 80–94 and storage 95–98.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.dashcam.model.DashHardwareData
import com.pridatro.karta.cam.utils.checkString
import com.pridatro.karta.iot.utils.convert2UInt
import com.pridatro.karta.iot.utils.getShowStr

/**
 * parseHardwareDataV1 sets only the first six fields, so totalExternStorage and dashHardwareData
 * keep their defaults.
 */
data class HardwareData(
    val normalVersion: String,
    val recoveryVersion: String?,
    val wifiMacAddress: String?,
    val imei: String?,
    val imsi: String?,
    val totalStorage: UInt,
    val totalExternStorage: UInt = 0u,
    val dashHardwareData: DashHardwareData = DashHardwareData.DEFAULT,
) {}

const val NORMAL_VERSION_LENGTH = 24
const val RECOVERY_VERSION_LENGTH = 24
const val WIFI_MAC_ADDRESS_LENGTH = 17
const val IMEI_LENGTH = 15
const val IMSI_LENGTH = 15
const val TOTAL_STORAGE_LENGTH = 4

private const val NORMAL_VERSION_INDEX = 0
private const val RECOVERY_VERSION_INDEX = NORMAL_VERSION_INDEX + NORMAL_VERSION_LENGTH
private const val WIFI_MAC_ADDRESS_INDEX = RECOVERY_VERSION_INDEX + RECOVERY_VERSION_LENGTH
private const val IMEI_INDEX = WIFI_MAC_ADDRESS_INDEX + WIFI_MAC_ADDRESS_LENGTH
private const val IMSI_INDEX = IMEI_INDEX + IMEI_LENGTH
private const val STORAGE_INDEX = IMSI_INDEX + IMSI_LENGTH
private const val TOTAL_LENGTH = STORAGE_INDEX + TOTAL_STORAGE_LENGTH

fun parseHardwareDataV1(byteArray: ByteArray): HardwareData? {
    // Input shorter than 99 bytes returns null before copyOfRange can throw, and any bytes after
    // offset 98 are ignored.
    if (byteArray.size < TOTAL_LENGTH) {
        return null
    }

    // Both version strings are decoded as plain UTF-8 with no cleanup step, unlike the three text
    // fields after them.
    val normalVersion =
        String(byteArray.copyOfRange(NORMAL_VERSION_INDEX, RECOVERY_VERSION_INDEX), Charsets.UTF_8)
    val recoveryVersion =
        String(byteArray.copyOfRange(RECOVERY_VERSION_INDEX, WIFI_MAC_ADDRESS_INDEX), Charsets.UTF_8)
    val wifiMacAddress =
        String(byteArray.copyOfRange(WIFI_MAC_ADDRESS_INDEX, IMEI_INDEX), Charsets.UTF_8)
            .checkString()
    val imei = byteArray.copyOfRange(IMEI_INDEX, IMSI_INDEX).getShowStr()
    val imsi = byteArray.copyOfRange(IMSI_INDEX, STORAGE_INDEX).getShowStr()
    // Reads the four bytes starting at offset 95.
    val totalStorage = byteArray.convert2UInt(STORAGE_INDEX)

    return HardwareData(
        normalVersion = normalVersion,
        recoveryVersion = recoveryVersion,
        wifiMacAddress = wifiMacAddress,
        imei = imei,
        imsi = imsi,
        totalStorage = totalStorage,
    )
}
