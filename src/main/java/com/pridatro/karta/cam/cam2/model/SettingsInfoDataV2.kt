/*
 * Decodes the fixed-layout V2 settings block into SettingInfoData. After one size check, each
 * field is read from a fixed offset: single bytes directly, two-byte fields with convert2Short and
 * four-byte fields with convert2Int. The offset and length tables below describe the same layout
 * and must stay in step.
 */
package com.pridatro.karta.cam.cam2.model

import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.iot.utils.convert2Int
import com.pridatro.karta.iot.utils.convert2Short

/**
 * Offsets run back to back, each the previous offset plus its width: the 4-byte version at 0, then
 * 4 + 1 = 5, 5 + 4 = 9, 9 + 2 = 11, and so on.
 */
private const val SETTING_VERSION_NUMBER_INDEX = 0
private const val TAKE_PHOTO_MODE_INDEX = 4
private const val TAKE_PHOTO_INTERVAL_INDEX = 5
private const val TAKE_PHOTO_DISTANCE_INDEX = 9
private const val ZONE_INDEX = 11
private const val WORK_START_HOUR_INDEX = 12
private const val WORK_START_MINUTE_INDEX = 13
private const val WORK_END_HOUR_INDEX = 14
private const val WORK_END_MINUTE_INDEX = 15
private const val IMAGE_RESOLUTION_INDEX = 16
private const val VIDEO_RESOLUTION_INDEX = 17
private const val IMAGE_UPLOAD_FORMAT_INDEX = 18
private const val IMAGE_UPLOAD_METHOD_INDEX = 19
private const val GPS_UPLOAD_INTERVAL_INDEX = 20
private const val IMU_UPLOAD_INTERVAL_INDEX = 22
private const val POWER_SAVE_INDEX = 24
private const val AI_MODEL_ENABLE_INDEX = 25
private const val IMAGE_QUALITY_INDEX = 26
private const val AI_REPHOTOGRAPH_INDEX = 27
private const val REPHOTOGRAPH_MAX_TIMES_INDEX = 28
private const val REPHOTOGRAPH_TYPE_INDEX = 29
private const val AI_DELETE_ORIGIN_IMAGE_INDEX = 30
private const val INDOOR_DELETE_INDEX = 31
/**
 * The layout continues in hex: 31 + 1 = 0x20 (32), 0x20 + 4 = 0x24 (36), then 0x25 (37), the last
 * byte.
 */
private const val SETTINGS_VERSION_INDEX = 0x20
private const val CAMERA_TYPE_INDEX = 0x24
private const val RECORD_TYPE_INDEX = 0x25

/**
 * These are the widths the offsets above assume, so changing one means shifting every later
 * offset. The parser reads only RECORD_TYPE_LENGTH, in its size check.
 */
private const val SETTING_VERSION_NUMBER_LENGTH = 4
private const val TAKE_PHOTO_MODE_LENGTH = 1
private const val TAKE_PHOTO_INTERVAL_LENGTH = 4
private const val TAKE_PHOTO_DISTANCE_LENGTH = 2
private const val ZONE_LENGTH = 1
private const val WORK_START_HOUR_LENGTH = 1
private const val WORK_START_MINUTE_LENGTH = 1
private const val WORK_END_HOUR_LENGTH = 1
private const val WORK_END_MINUTE_LENGTH = 1
private const val IMAGE_RESOLUTION_LENGTH = 1
private const val VIDEO_RESOLUTION_LENGTH = 1
private const val IMAGE_UPLOAD_FORMAT_LENGTH = 1
private const val IMAGE_UPLOAD_METHOD_LENGTH = 1
private const val GPS_UPLOAD_INTERVAL_LENGTH = 2
private const val IMU_UPLOAD_INTERVAL_LENGTH = 2
private const val POWER_SAVE_LENGTH = 1
private const val AI_MODEL_ENABLE_LENGTH = 1
private const val IMAGE_QUALITY_LENGTH = 1
private const val AI_REPHOTOGRAPH_LENGTH = 1
private const val REPHOTOGRAPH_MAX_TIMES_LENGTH = 1
private const val REPHOTOGRAPH_TYPE_LENGTH = 1
private const val AI_DELETE_ORIGIN_IMAGE_LENGTH = 1
private const val INDOOR_DELETE_LENGTH = 1
private const val SETTINGS_VERSION_LENGTH = 4
private const val CAMERA_TYPE_LENGTH = 1
private const val RECORD_TYPE_LENGTH = 1

fun parseSettingsInfoDataV2(byteArray: ByteArray): SettingInfoData? {
    // 0x25 + 1 = 38 bytes. Record type is the last field, so this one check covers every read, and
    // any bytes after it are ignored.
    if (byteArray.size < RECORD_TYPE_INDEX + RECORD_TYPE_LENGTH) return null

    // settingVersionNumber (offset 0) and settingsVersion (offset 0x20) are separate four-byte
    // fields. rephotographMaxTimes is widened to UByte, so a byte of 0xFF becomes 255, while every
    // other single-byte field keeps its signed Byte value.
    return SettingInfoData(
        settingVersionNumber = byteArray.convert2Int(SETTING_VERSION_NUMBER_INDEX),
        takePhotoMode = byteArray[TAKE_PHOTO_MODE_INDEX],
        takePhotoInterval = byteArray.convert2Int(TAKE_PHOTO_INTERVAL_INDEX),
        takePhotoDistance = byteArray.convert2Short(TAKE_PHOTO_DISTANCE_INDEX),
        zone = byteArray[ZONE_INDEX],
        workStartHour = byteArray[WORK_START_HOUR_INDEX],
        workStartMinute = byteArray[WORK_START_MINUTE_INDEX],
        workEndHour = byteArray[WORK_END_HOUR_INDEX],
        workEndMinute = byteArray[WORK_END_MINUTE_INDEX],
        imageResolution = byteArray[IMAGE_RESOLUTION_INDEX],
        videoResolution = byteArray[VIDEO_RESOLUTION_INDEX],
        imageUploadFormat = byteArray[IMAGE_UPLOAD_FORMAT_INDEX],
        imageUploadMethod = byteArray[IMAGE_UPLOAD_METHOD_INDEX],
        gpsUploadInterval = byteArray.convert2Short(GPS_UPLOAD_INTERVAL_INDEX),
        imuUploadInterval = byteArray.convert2Short(IMU_UPLOAD_INTERVAL_INDEX),
        powerSave = byteArray[POWER_SAVE_INDEX],
        aiModelEnable = byteArray[AI_MODEL_ENABLE_INDEX],
        imageQuality = byteArray[IMAGE_QUALITY_INDEX],
        aiRephotograph = byteArray[AI_REPHOTOGRAPH_INDEX],
        rephotographMaxTimes = byteArray[REPHOTOGRAPH_MAX_TIMES_INDEX].toUByte(),
        rephotographType = byteArray[REPHOTOGRAPH_TYPE_INDEX],
        aiDeleteOriginImage = byteArray[AI_DELETE_ORIGIN_IMAGE_INDEX],
        indoorDelete = byteArray[INDOOR_DELETE_INDEX],
        settingsVersion = byteArray.convert2Int(SETTINGS_VERSION_INDEX),
        cameraType = byteArray[CAMERA_TYPE_INDEX],
        recordType = byteArray[RECORD_TYPE_INDEX]
    )
}
