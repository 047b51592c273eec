/*
 * Decodes a work status reply into WorkStatusData. The frame starts with a 4-byte video count at
 * index 0 and a device error-code length byte at index 4. getDashErrorCodes hands the codes to
 * getErrorCodes, which fills a set and returns a start offset. Every later field sits at a fixed
 * *_OFFSET added to that start offset, so the block after the error codes moves with their length.
 * WorkStatusData fields that this frame does not carry are filled with zero constants.
 */
package com.pridatro.karta.cam.dashcam.model

import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.model.getErrorCodes
import com.pridatro.karta.iot.utils.convert2Int

private const val TOTAL_VIDEO_NUM_INDEX = 0 // total image num is skip
private const val TOTAL_VIDEO_NUM_LENGTH = 4

/**
 * The *_OFFSET chain runs: network type 0, outward camera 1, inward camera 2, SIM status 3, SIM
 * signal 4, GPS status 5, GPS signal 6, MQTT 7, upload video 8, antenna 9, external SSD status 10,
 * free storage 11 to 14 and external SSD free storage 15 to 18. Each offset is the previous one
 * plus its length, so inserting a field shifts all later ones.
 */
private const val NETWORK_TYPE_OFFSET = 0
private const val NETWORK_TYPE_LENGTH = 1

private const val OUTWARD_CAMERA_WORK_STATUS_OFFSET = NETWORK_TYPE_OFFSET + NETWORK_TYPE_LENGTH
private const val OUTWARD_CAMERA_WORK_STATUS_LENGTH = 1

private const val INWARD_CAMERA_WORK_STATUS_OFFSET =
    OUTWARD_CAMERA_WORK_STATUS_OFFSET + OUTWARD_CAMERA_WORK_STATUS_LENGTH
private const val INWARD_CAMERA_WORK_STATUS_LENGTH = 1

private const val SIM_CARD_STATUS_OFFSET =
    INWARD_CAMERA_WORK_STATUS_OFFSET + INWARD_CAMERA_WORK_STATUS_LENGTH
private const val SIM_CARD_STATUS_LENGTH = 1

private const val SIM_CARD_SIGNAL_LEVEL_OFFSET = SIM_CARD_STATUS_OFFSET + SIM_CARD_STATUS_LENGTH
private const val SIM_CARD_SIGNAL_LEVEL_LENGTH = 1

private const val GPS_STATUS_OFFSET =
    SIM_CARD_SIGNAL_LEVEL_OFFSET + SIM_CARD_SIGNAL_LEVEL_LENGTH
private const val GPS_STATUS_LENGTH = 1

private const val GPS_SIGNAL_LEVEL_OFFSET = GPS_STATUS_OFFSET + GPS_STATUS_LENGTH
private const val GPS_SIGNAL_LEVEL_LENGTH = 1

private const val MQTT_STATUS_OFFSET = GPS_SIGNAL_LEVEL_OFFSET + GPS_SIGNAL_LEVEL_LENGTH
private const val MQTT_STATUS_LENGTH = 1

private const val UPLOAD_VIDEO_STATUS_OFFSET = MQTT_STATUS_OFFSET + MQTT_STATUS_LENGTH
private const val UPLOAD_VIDEO_STATUS_LENGTH = 1

private const val ANTENNA_MODE_OFFSET = UPLOAD_VIDEO_STATUS_OFFSET + UPLOAD_VIDEO_STATUS_LENGTH
private const val ANTENNA_MODE_LENGTH = 1

private const val EXTERNAL_SSD_STATUS_OFFSET = ANTENNA_MODE_OFFSET + ANTENNA_MODE_LENGTH
private const val EXTERNAL_SSD_STATUS_LENGTH = 1

private const val FREE_STORAGE_OFFSET = EXTERNAL_SSD_STATUS_OFFSET + EXTERNAL_SSD_STATUS_LENGTH
private const val FREE_STORAGE_LENGTH = 4
/**
 * These indices are absolute: the length byte follows the 4-byte video count at index 4, and the
 * codes begin at index 5.
 */
private const val DEVICE_ERROR_CODE_LENGTH_INDEX = TOTAL_VIDEO_NUM_INDEX + TOTAL_VIDEO_NUM_LENGTH
private const val DEVICE_ERROR_CODE_INDEX = DEVICE_ERROR_CODE_LENGTH_INDEX + 1
private const val ERROR_CODE_LENGTH = 1

private const val EXTERNAL_SSD_FREE_STORAGE_OFFSET =
    FREE_STORAGE_OFFSET + FREE_STORAGE_LENGTH
private const val EXTERNAL_SSD_FREE_STORAGE_LENGTH = 4

private const val TOTAL_IMAGE_NUM: Int = 0
private const val UPLOAD_IMAGE_STATUS: Byte = 0
private const val CAMERA_WORK_STATUS: Byte = 0
private const val CHARGE_STATUS: Byte = 0
private const val BATTERY_LEVEL: Byte = 0

fun parseDashWorkStatusData(byteArray: ByteArray): WorkStatusData? {

    // Filled by getErrorCodes through getDashErrorCodes; because it is a set, repeated codes
    // appear once.
    val errorCodes = mutableSetOf<Int>()
    // offsets below are relative to the end of the error code block
    val startOffset = getDashErrorCodes(byteArray, errorCodes)
    // A negative start offset, such as -1 from a frame of 4 bytes or fewer, gives null.
    if (startOffset < 0) return null
    // The last field ends at the start offset plus 19, so with a start offset of 6 the frame needs
    // at least 25 bytes.
    if (byteArray.size < startOffset + EXTERNAL_SSD_FREE_STORAGE_OFFSET + EXTERNAL_SSD_FREE_STORAGE_LENGTH) return null

    val dashWorkStatusData = DashWorkStatusData(
        totalVideoNum = convert2Int(byteArray, TOTAL_VIDEO_NUM_INDEX),
        uploadVideoStatus = byteArray[UPLOAD_VIDEO_STATUS_OFFSET + startOffset],
        outwardCameraStatus = byteArray[OUTWARD_CAMERA_WORK_STATUS_OFFSET + startOffset],
        inwardCameraStatus = byteArray[INWARD_CAMERA_WORK_STATUS_OFFSET + startOffset]
    )
    val simCardStatus = byteArray[SIM_CARD_STATUS_OFFSET + startOffset]
    val networkSignalLevel = byteArray[SIM_CARD_SIGNAL_LEVEL_OFFSET + startOffset]
    val gpsStatus = byteArray[GPS_STATUS_OFFSET + startOffset]
    val gpsSignalLevel = byteArray[GPS_SIGNAL_LEVEL_OFFSET + startOffset]
    val mqttStatus = byteArray[MQTT_STATUS_OFFSET + startOffset]
    val networkType =
        byteArray[NETWORK_TYPE_OFFSET + startOffset]
    val antennaMode = byteArray[ANTENNA_MODE_OFFSET + startOffset]

    val storageDeviceIndex = FREE_STORAGE_OFFSET + startOffset
    val freeStorage =
        convert2Int(byteArray, storageDeviceIndex)
    val externalStorageSsdIndex = EXTERNAL_SSD_FREE_STORAGE_OFFSET + startOffset
    val externalSsdStorage =
        convert2Int(byteArray, externalStorageSsdIndex)
    return WorkStatusData(
        totalImageNum = TOTAL_IMAGE_NUM,
        deviceErrorCodes = errorCodes,
        uploadImageStatus = UPLOAD_IMAGE_STATUS,
        cameraWorkStatus = CAMERA_WORK_STATUS,
        simCardStatus = simCardStatus,
        simCardSignalLevel = networkSignalLevel,
        chargeStatus = CHARGE_STATUS,
        batteryLevel = BATTERY_LEVEL,
        gpsStatus = gpsStatus,
        gpsSignalLevel = gpsSignalLevel,
        mqttStatus = mqttStatus,
        networkType = networkType,
        antennaMode = antennaMode,
        freeStorage = freeStorage,
        freeExternStorage = externalSsdStorage,
        externalSSDStatus = byteArray[EXTERNAL_SSD_STATUS_OFFSET + startOffset],
        dashWorkStatusData = dashWorkStatusData
    )

}

/**
 * Returns -1 when the frame has no byte at index 4. Otherwise it passes the length byte times 8 as
 * the count for getErrorCodes, starting at index 5, so a length byte of 2 becomes 16. It returns
 * whatever that call returns.
 */
private fun getDashErrorCodes(byteArray: ByteArray, errorCodes: MutableSet<Int>): Int {
    if (byteArray.size <= DEVICE_ERROR_CODE_LENGTH_INDEX) return -1

    val devErrCodeLength = byteArray[DEVICE_ERROR_CODE_LENGTH_INDEX]
    return getErrorCodes(
        byteArray,
        errorCodes,
        devErrCodeLength * 8,
        DEVICE_ERROR_CODE_INDEX
    )
}
