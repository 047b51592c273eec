/*
 * Decodes a version-2 work status packet into WorkStatusData. The image count and battery level
 * sit at fixed positions. A count byte at index 5 then sizes a variable error-code block.
 * getErrorCodesV2 fills the error set and returns an offset, and every later field is read
 * relative to that offset. Packets that lack the last three fields still parse, with those values
 * left null.
 */
package com.pridatro.karta.cam.cam2.model

import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.model.getErrorCodes
import com.pridatro.karta.iot.utils.convert2Int

private const val TOTAL_IMAGE_NUM_INDEX = 0
private const val TOTAL_IMAGE_NUM_LENGTH = 4

private const val BATTERY_LEVEL_INDEX = 4
private const val BATTERY_LEVEL_LENGTH = 1

/**
 * From here on, offsets are added to the offset returned by getErrorCodesV2 rather than counted
 * from the start of the array.
 */
private const val NETWORK_TYPE_OFFSET = 0
private const val NETWORK_TYPE_LENGTH = 1

private const val CAMERA_WORK_STATUS_OFFSET = 1
private const val CAMERA_WORK_STATUS_LENGTH = 1

private const val SIM_CARD_STATUS_OFFSET = 2
private const val SIM_CARD_STATUS_LENGTH = 1

private const val SIM_CARD_SIGNAL_LEVEL_OFFSET = 3
private const val SIM_CARD_SIGNAL_LEVEL_LENGTH = 1

private const val GPS_STATUS_OFFSET = 4
private const val GPS_STATUS_LENGTH = 1

private const val GPS_SIGNAL_LEVEL_OFFSET = 5
private const val GPS_SIGNAL_LEVEL_LENGTH = 1

private const val DEVICE_ERROR_CODE_LENGTH_INDEX = 5

private const val DEVICE_ERROR_CODE_INDEX = 6

private const val CHARGE_STATUS_OFFSET = 10
private const val CHARGE_STATUS_LENGTH = 1

private const val MQTT_STATUS_OFFSET = 11
private const val MQTT_STATUS_LENGTH = 1

private const val UPLOAD_IMAGE_STATUS_OFFSET = 12
private const val UPLOAD_IMAGE_STATUS_LENGTH = 1

private const val DEVICE_FREE_STORAGE_OFFSET = 13
private const val DEVICE_FREE_STORAGE_LENGTH = 4

private const val SSD_FREE_STORAGE_OFFSET = 6
private const val SSD_FREE_STORAGE_LENGTH = 4

private const val ANTENNA_MODE_OFFSET = 17
private const val ANTENNA_MODE_LENGTH = 1

private const val EXTERNAL_SSD_STATUS_OFFSET = 18
private const val EXTERNAL_SSD_STATUS_LENGTH = 1

private const val LIDAR_STATUS_OFFSET = 19
private const val LIDAR_STATUS_LENGTH = 1

private const val WIFI_SIGNAL_LEVEL_OFFSET = 20
private const val WIFI_SIGNAL_LEVEL_LENGTH = 1

/**
 * Length past the error block of a full packet; minus 3 it gives 18, which is enough for every
 * field up to antenna mode.
 */
private const val VERSION2_TOTAL_LENGTH = 21

fun parseWorkStatusDataV2(byteArray: ByteArray): WorkStatusData? {
    val errorCodes = mutableSetOf<Int>()
    val totalOffset = getErrorCodesV2(byteArray, errorCodes)
    // A negative offset means the error block could not be read.
    if (totalOffset < 0) {
        return null
    }
    // Example: if getErrorCodes returns 10, antenna mode is at index 27, so 28 bytes are required.
    // With 31 or more bytes, external SSD, lidar and Wi-Fi are read at indexes 28 to 30; otherwise
    // they are null.
    if (byteArray.size < VERSION2_TOTAL_LENGTH + totalOffset - 3) {
        return null
    }

    return WorkStatusData(
        convert2Int(byteArray, TOTAL_IMAGE_NUM_INDEX),
        byteArray[BATTERY_LEVEL_INDEX],
        errorCodes,
        byteArray[NETWORK_TYPE_OFFSET + totalOffset],
        byteArray[CAMERA_WORK_STATUS_OFFSET + totalOffset],
        byteArray[SIM_CARD_STATUS_OFFSET + totalOffset],
        byteArray[SIM_CARD_SIGNAL_LEVEL_OFFSET + totalOffset],
        byteArray[GPS_STATUS_OFFSET + totalOffset],
        byteArray[GPS_SIGNAL_LEVEL_OFFSET + totalOffset],
        convert2Int(byteArray, SSD_FREE_STORAGE_OFFSET + totalOffset),
        byteArray[CHARGE_STATUS_OFFSET + totalOffset],
        byteArray[MQTT_STATUS_OFFSET + totalOffset],
        byteArray[UPLOAD_IMAGE_STATUS_OFFSET + totalOffset],
        byteArray[ANTENNA_MODE_OFFSET + totalOffset],
        if (byteArray.size < VERSION2_TOTAL_LENGTH + totalOffset) null else byteArray[EXTERNAL_SSD_STATUS_OFFSET + totalOffset],
        if (byteArray.size < VERSION2_TOTAL_LENGTH + totalOffset) null else byteArray[LIDAR_STATUS_OFFSET + totalOffset],
        if (byteArray.size < VERSION2_TOTAL_LENGTH + totalOffset) null else byteArray[WIFI_SIGNAL_LEVEL_OFFSET + totalOffset]
    )
}

private fun getErrorCodesV2(byteArray: ByteArray, errorCodes: MutableSet<Int>): Int {
    // Index 5 must exist before the count byte is read; otherwise -1 makes the caller return null.
    // The count times 8 and start index 6 are passed to the shared getErrorCodes.
    return if (byteArray.size < DEVICE_ERROR_CODE_LENGTH_INDEX + 1) {
        -1
    } else getErrorCodes(
        byteArray,
        errorCodes,
        byteArray[DEVICE_ERROR_CODE_LENGTH_INDEX] * 8,
        DEVICE_ERROR_CODE_INDEX
    )
}
