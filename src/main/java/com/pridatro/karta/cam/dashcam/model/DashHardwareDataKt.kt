/*
 * Decodes a fixed-layout hardware reply into HardwareData: a 24-byte app version, a 24-byte OS
 * version, a 15-byte IMEI, a 15-byte IMSI, then two 4-byte storage totals. The two version strings
 * go into a nested DashHardwareData. The recovery, normal and wifi MAC fields come from the file
 * constants, not from the frame.
 */
package com.pridatro.karta.cam.dashcam.model

import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.iot.utils.convert2UInt

private const val APP_VERSION_INDEX = 0
private const val APP_VERSION_LENGTH = 24
private const val OS_VERSION_INDEX = 24
private const val OS_VERSION_LENGTH = 24
private const val IMEI_INDEX = 48
private const val IMEI_LENGTH = 15
/**
 * The IMSI has no length constant; it runs up to SSD_TOTAL_STORAGE_INDEX, so it covers bytes 63 to
 * 77.
 */
private const val IMSI_INDEX = 63
private const val SSD_TOTAL_STORAGE_INDEX = 78
private const val EXTERN_SSD_TOTAL_STORAGE_INDEX = 82
private const val RECOVERY_VERSION = ""
private const val NORMAL_VERSION = ""
private const val WIFI_MAC_ADDRESS = ""

const val HARDWARE_DATA_TOTAL_LENGTH = EXTERN_SSD_TOTAL_STORAGE_INDEX + 4

fun parseDashHardwareData(byteArray: ByteArray): HardwareData? {
    // Frames shorter than 86 bytes give null; longer ones are accepted and any bytes after 86 are
    // ignored.
    if (byteArray.size < HARDWARE_DATA_TOTAL_LENGTH) return null
    // String(bytes) uses the platform default charset and trims nothing, so any padding bytes in a
    // fixed-width field stay in the result.
    val dashHardwareData = DashHardwareData(
        appVersion = String(
            byteArray.copyOfRange(
                APP_VERSION_INDEX,
                APP_VERSION_INDEX + APP_VERSION_LENGTH
            )
        ),
        osVersion = String(
            byteArray.copyOfRange(
                OS_VERSION_INDEX,
                OS_VERSION_INDEX + OS_VERSION_LENGTH
            )
        )
    )
    return HardwareData(
        recoveryVersion = RECOVERY_VERSION,
        normalVersion = NORMAL_VERSION,
        wifiMacAddress = WIFI_MAC_ADDRESS,
        imei = String(
            byteArray.copyOfRange(
                IMEI_INDEX,
                IMEI_INDEX + IMEI_LENGTH
            )
        ),
        imsi = String(
            byteArray.copyOfRange(
                IMSI_INDEX,
                SSD_TOTAL_STORAGE_INDEX
            )
        ),
        totalStorage = convert2UInt(byteArray, SSD_TOTAL_STORAGE_INDEX),
        totalExternStorage = convert2UInt(byteArray, EXTERN_SSD_TOTAL_STORAGE_INDEX),
        dashHardwareData = dashHardwareData
    )
}
