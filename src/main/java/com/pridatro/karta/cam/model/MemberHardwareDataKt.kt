/*
 * Decodes a fixed-layout byte record of at least 100 bytes into MemberHardwareData, returning null
 * when the record is too short or its first byte is not a known group position. Each field spans
 * from its index constant up to the next one.
 */
@file:JvmName("MemberHardwareDataKt")

package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.parsePosition
import com.pridatro.karta.iot.utils.convert2UInt
import com.pridatro.karta.iot.utils.getShowStr

private const val TOTAL_LENGTH = 100
private const val POSITION_INDEX = 0
private const val NORMAL_VERSION_INDEX = 1
/**
 * Each index also ends the previous field, so moving one resizes two fields; for example, the
 * recovery version spans bytes 25 until 49, which is 24 bytes.
 */
private const val RECOVERY_VERSION_INDEX = 25
private const val WIFI_MAC_ADDRESS_INDEX = 49
private const val IMEI_INDEX = 66
private const val IMSI_INDEX = 81
private const val TOTAL_STORAGE_INDEX = 96

fun parseMemberHardwareData(byteArray: ByteArray): MemberHardwareData? {
    if (byteArray.size < TOTAL_LENGTH) {
        return null
    }

    val positionByte = byteArray[POSITION_INDEX]
    val position = parsePosition(positionByte) ?: return null

    // String(ByteArray) uses the platform default charset and keeps every byte of the range,
    // including any padding.
    val normalVersion = String(byteArray.copyOfRange(NORMAL_VERSION_INDEX, RECOVERY_VERSION_INDEX))

    val recoveryVersion = String(byteArray.copyOfRange(RECOVERY_VERSION_INDEX, WIFI_MAC_ADDRESS_INDEX))

    val wifiMacAddress = String(byteArray.copyOfRange(WIFI_MAC_ADDRESS_INDEX, IMEI_INDEX))

    val imei = byteArray.copyOfRange(IMEI_INDEX, IMSI_INDEX).getShowStr()

    val imsi = byteArray.copyOfRange(IMSI_INDEX, TOTAL_STORAGE_INDEX).getShowStr()

    val totalStorage = byteArray.convert2UInt(TOTAL_STORAGE_INDEX)

    return MemberHardwareData(position, normalVersion, recoveryVersion, wifiMacAddress, imei, imsi, totalStorage)
}
