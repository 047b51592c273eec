/*
 * Decodes the fixed-layout V2 hardware info block into HardwareData. Each text field is sliced out
 * with copyOfRange and decoded as UTF-8. The four-byte storage total is read with convert2UInt.
 */
package com.pridatro.karta.cam.cam2.model

import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.utils.checkString
import com.pridatro.karta.iot.utils.convert2UInt

/**
 * Offsets run back to back at 0, 24, 48, 65, 0x50 (80), 0x5F (95) and 0x63 (99); each one is the
 * previous offset plus that field's width.
 */
private const val NORMAL_VERSION_INDEX = 0
private const val RECOVERY_VERSION_INDEX = 24
private const val WIFI_MAC_ADDRESS_INDEX = 48
private const val IMEI_INDEX = 65
private const val IMSI_INDEX = 0x50
private const val DEVICE_TOTAL_STORAGE_INDEX = 0x63
private const val SSD_TOTAL_STORAGE_INDEX = 0x5F

private const val NORMAL_VERSION_LENGTH = 24
private const val RECOVERY_VERSION_LENGTH = 24
private const val WIFI_MAC_ADDRESS_LENGTH = 17
private const val IMEI_LENGTH = 15
/**
 * 24 + 24 + 17 + 15 + 15 + 4 × 2 = 103, exactly where the four bytes at 0x63 end, so the size
 * check covers every read.
 */
const val HARDWARE_DATA_V2_TOTAL_LENGTH =
    NORMAL_VERSION_LENGTH + RECOVERY_VERSION_LENGTH + WIFI_MAC_ADDRESS_LENGTH + IMEI_LENGTH + IMSI_LENGTH + INT_LENGTH * 2

/**
 * recoveryVersion is left null even though its bytes lie inside the checked length, and
 * totalStorage comes from the 0x5F field. Only wifiMacAddress and imsi pass through checkString.
 */
fun parseHardwareDataV2(byteArray: ByteArray): HardwareData? {
    if (byteArray.size < HARDWARE_DATA_V2_TOTAL_LENGTH) return null
    return HardwareData(
        normalVersion = String(
            byteArray.copyOfRange(NORMAL_VERSION_INDEX, NORMAL_VERSION_INDEX + NORMAL_VERSION_LENGTH),
            Charsets.UTF_8
        ),
        recoveryVersion = null,
        wifiMacAddress = String(
            byteArray.copyOfRange(WIFI_MAC_ADDRESS_INDEX, WIFI_MAC_ADDRESS_INDEX + WIFI_MAC_ADDRESS_LENGTH),
            Charsets.UTF_8
        ).checkString(),
        imei = String(byteArray.copyOfRange(IMEI_INDEX, IMEI_INDEX + IMEI_LENGTH), Charsets.UTF_8),
        imsi = String(byteArray.copyOfRange(IMSI_INDEX, IMSI_INDEX + IMSI_LENGTH), Charsets.UTF_8).checkString(),
        totalStorage = byteArray.convert2UInt(SSD_TOTAL_STORAGE_INDEX)
    )
}
