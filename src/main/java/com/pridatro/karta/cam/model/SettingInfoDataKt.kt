/*
 * Decodes a fixed-layout camera settings payload into SettingInfoData and declares the byte codes
 * its single-byte settings use. parseSettingInfoData reads each field at a fixed offset given by
 * the private INDEX constants, once it has checked that the array holds at least the 24-byte base
 * layout. A payload of 34 bytes or more also carries seven newer fields, which are read through
 * the tryObtain helpers. The LENGTH constants exist only to add up those two size limits, so each
 * INDEX must stay equal to the sum of the lengths that come before it.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.iot.utils.convert2Int
import com.pridatro.karta.iot.utils.convert2Short
import com.pridatro.karta.iot.utils.tryObtainByte
import com.pridatro.karta.iot.utils.tryObtainInt
import com.pridatro.karta.iot.utils.tryObtainUByte

/**
 * Returns null for arrays shorter than 24 bytes, so every fixed-index read below stays in bounds;
 * any bytes past the known layout are ignored. Multi-byte fields go through convert2Int and
 * convert2Short, which set the byte order, and only takePhotoInterval is widened to Int.
 */
fun parseSettingInfoData(byteArray: ByteArray) : SettingInfoData? {
    if (byteArray.size < SETTING_INFO_TOTAL_LENGTH) return null
    // True for 34 bytes or more. A payload of 24 to 33 bytes still parses, and this flag is passed
    // to each tryObtain helper so that the helper decides what the seven newer fields get.
    val hasRephotograph = byteArray.size >= SETTING_INFO_VERSION_6_TOTAL_LENGTH
    return SettingInfoData(
        settingVersionNumber = convert2Int(byteArray, SETTING_VERSION_NUMBER_INDEX),
        takePhotoMode = byteArray[TAKE_PHOTO_MODE_INDEX],
        takePhotoInterval = convert2Short(byteArray, TAKE_PHOTO_INTERVAL_INDEX).toInt(),
        takePhotoDistance = convert2Short(byteArray, TAKE_PHOTO_DISTANCE_INDEX),
        zone = byteArray[ZONE_INDEX],
        workStartHour = byteArray[WORK_START_HOUR_INDEX],
        workStartMinute = byteArray[WORK_START_MINUTE_INDEX],
        workEndHour = byteArray[WORK_END_HOUR_INDEX],
        workEndMinute = byteArray[WORK_END_MINUTE_INDEX],
        imageResolution = byteArray[IMAGE_RESOLUTION_INDEX],
        videoResolution = byteArray[VIDEO_RESOLUTION_INDEX],
        imageUploadFormat = byteArray[IMAGE_UPLOAD_FORMAT_INDEX],
        imageUploadMethod = byteArray[IMAGE_UPLOAD_METHOD_INDEX],
        gpsUploadInterval = convert2Short(byteArray, GPS_UPLOAD_INTERVAL_INDEX),
        imuUploadInterval = convert2Short(byteArray, IMU_UPLOAD_INTERVAL_INDEX),
        powerSave = byteArray[POWER_SAVE_INDEX],
        aiModelEnable = byteArray[AI_MODEL_ENABLE_INDEX],
        imageQuality = tryObtainByte(byteArray, hasRephotograph, IMAGE_QUALITY_INDEX),
        aiRephotograph = tryObtainByte(byteArray, hasRephotograph, AI_REPHOTOGRAPH_INDEX),
        rephotographMaxTimes = tryObtainUByte(byteArray, hasRephotograph, REPHOTOGRAPH_MAX_TIMES_INDEX),
        rephotographType = tryObtainByte(byteArray, hasRephotograph, REPHOTOGRAPH_TYPE_INDEX),
        aiDeleteOriginImage = tryObtainByte(byteArray, hasRephotograph, AI_DELETE_ORIGIN_IMAGE_INDEX),
        indoorDelete = tryObtainByte(byteArray, hasRephotograph, INDOOR_DELETE_INDEX),
        settingsVersion = tryObtainInt(byteArray, hasRephotograph, SETTINGS_VERSION_INDEX)
    )
}

/**
 * Base layout: each INDEX is the running sum of the LENGTHs before it, for example
 * TAKE_PHOTO_DISTANCE_INDEX 7 = 4 + 1 + 2. Inserting or resizing a field means shifting every
 * later INDEX.
 */
private const val SETTING_VERSION_NUMBER_INDEX = 0
private const val SETTING_VERSION_NUMBER_LENGTH = 4
private const val TAKE_PHOTO_MODE_INDEX = 4
private const val TAKE_PHOTO_MODE_LENGTH = 1
private const val TAKE_PHOTO_INTERVAL_INDEX = 5
private const val TAKE_PHOTO_INTERVAL_LENGTH = 2
private const val TAKE_PHOTO_DISTANCE_INDEX = 7
private const val TAKE_PHOTO_DISTANCE_LENGTH = 2
private const val ZONE_INDEX = 9
private const val ZONE_LENGTH = 1
private const val WORK_START_HOUR_INDEX = 10
private const val WORK_START_HOUR_LENGTH = 1
private const val WORK_START_MINUTE_INDEX = 11
private const val WORK_START_MINUTE_LENGTH = 1
private const val WORK_END_HOUR_INDEX = 12
private const val WORK_END_HOUR_LENGTH = 1
private const val WORK_END_MINUTE_INDEX = 13
private const val WORK_END_MINUTE_LENGTH = 1
private const val IMAGE_RESOLUTION_INDEX = 14
private const val IMAGE_RESOLUTION_LENGTH = 1
private const val VIDEO_RESOLUTION_INDEX = 15
private const val VIDEO_RESOLUTION_LENGTH = 1
private const val IMAGE_UPLOAD_FORMAT_INDEX = 16
private const val IMAGE_UPLOAD_FORMAT_LENGTH = 1
private const val IMAGE_UPLOAD_METHOD_INDEX = 17
private const val IMAGE_UPLOAD_METHOD_LENGTH = 1
private const val GPS_UPLOAD_INTERVAL_INDEX = 18
private const val GPS_UPLOAD_INTERVAL_LENGTH = 2
private const val IMU_UPLOAD_INTERVAL_INDEX = 20
private const val IMU_UPLOAD_INTERVAL_LENGTH = 2
private const val POWER_SAVE_INDEX = 22
private const val POWER_SAVE_LENGTH = 1
private const val AI_MODEL_ENABLE_INDEX = 23
private const val AI_MODEL_ENABLE_LENGTH = 1

/**
 * 4 + 1 + 2 + 2, then nine 1-byte fields, then 2 + 2 + 1 + 1, gives 24, one past
 * AI_MODEL_ENABLE_INDEX 23.
 */
private const val SETTING_INFO_TOTAL_LENGTH =
        SETTING_VERSION_NUMBER_LENGTH +
        TAKE_PHOTO_MODE_LENGTH +
        TAKE_PHOTO_INTERVAL_LENGTH +
        TAKE_PHOTO_DISTANCE_LENGTH +
        ZONE_LENGTH +
        WORK_START_HOUR_LENGTH +
        WORK_START_MINUTE_LENGTH +
        WORK_END_HOUR_LENGTH +
        WORK_END_MINUTE_LENGTH +
        IMAGE_RESOLUTION_LENGTH +
        VIDEO_RESOLUTION_LENGTH +
        IMAGE_UPLOAD_FORMAT_LENGTH +
        IMAGE_UPLOAD_METHOD_LENGTH +
        GPS_UPLOAD_INTERVAL_LENGTH +
        IMU_UPLOAD_INTERVAL_LENGTH +
        POWER_SAVE_LENGTH +
        AI_MODEL_ENABLE_LENGTH

/**
 * The newer fields start exactly where the base layout ends, at offset 24, and are read only
 * through the tryObtain helpers.
 */
private const val IMAGE_QUALITY_INDEX = 24
private const val IMAGE_QUALITY_LENGTH = 1
private const val AI_REPHOTOGRAPH_INDEX = 25
private const val AI_REPHOTOGRAPH_LENGTH = 1
private const val REPHOTOGRAPH_MAX_TIMES_INDEX = 26
private const val REPHOTOGRAPH_MAX_TIMES_LENGTH = 1
private const val REPHOTOGRAPH_TYPE_INDEX = 27
private const val REPHOTOGRAPH_TYPE_LENGTH = 1
private const val AI_DELETE_ORIGIN_IMAGE_INDEX = 28
private const val AI_DELETE_ORIGIN_IMAGE_LENGTH = 1
private const val INDOOR_DELETE_INDEX = 29
private const val INDOOR_DELETE_LENGTH = 1
private const val SETTINGS_VERSION_INDEX = 30
private const val SETTINGS_VERSION_LENGTH = 4

/**
 * 24 + six 1-byte fields + 4 = 34, which equals SETTINGS_VERSION_INDEX 30 plus its 4 bytes. The
 * terms are listed out of offset order, which does not change the sum.
 */
private const val SETTING_INFO_VERSION_6_TOTAL_LENGTH =
        SETTING_INFO_TOTAL_LENGTH +
        IMAGE_QUALITY_LENGTH +
        REPHOTOGRAPH_MAX_TIMES_LENGTH +
        REPHOTOGRAPH_TYPE_LENGTH +
        AI_DELETE_ORIGIN_IMAGE_LENGTH +
        AI_REPHOTOGRAPH_LENGTH +
        INDOOR_DELETE_LENGTH +
        SETTINGS_VERSION_LENGTH

/**
 * Byte codes for single-byte settings. Within each group the values start at 0x00 and rise by one.
 */
const val TAKE_PHOTO_MODE_TIME = 0x00.toByte()
const val TAKE_PHOTO_MODE_DISTANCE = 0x01.toByte()

const val IMAGE_RESOLUTION_2MP = 0x00.toByte()
const val IMAGE_RESOLUTION_5MP = 0x01.toByte()
const val IMAGE_RESOLUTION_8MP = 0x02.toByte()
const val IMAGE_RESOLUTION_12MP = 0x03.toByte()
const val IMAGE_RESOLUTION_33MP = 0x04.toByte()

const val CAMERA_2WHEELS = 0x00.toByte()
const val CAMERA_4WHEELS = 0x01.toByte()

const val IMAGE_UPLOAD_FORMAT_JPG = 0x00.toByte()
const val IMAGE_UPLOAD_FORMAT_H265 = 0x01.toByte()

const val IMAGE_UPLOAD_METHOD_4G = 0x00.toByte()
const val IMAGE_UPLOAD_METHOD_WIFI = 0x01.toByte()
const val IMAGE_UPLOAD_METHOD_4G_WIFI = 0x02.toByte()
const val IMAGE_UPLOAD_METHOD_4G_WIFI_ETH = 0x03.toByte()

const val POWER_SAVE_MODE_OFF = 0x00.toByte()

const val MODE_OFF = 0x00.toByte()
const val MODE_ON = 0x01.toByte()

const val RECORD_PASSIVE = 0x00.toByte()
const val RECORD_ACTIVE = 0x01.toByte()

const val VIDEO_RESOLUTION_720P = 0x00.toByte()
const val VIDEO_RESOLUTION_1080P = 0x01.toByte()
const val VIDEO_RESOLUTION_2_7K = 0x02.toByte()
const val VIDEO_RESOLUTION_4K = 0x03.toByte()

/**
 * Quality bounds stored as signed bytes: 50 is the minimum, 85 starts standard, 95 starts high,
 * and 99 is the maximum. All are below 127, so toByte keeps their values.
 */
const val IMAGE_QUALITY_MAX = 99.toByte()
const val IMAGE_QUALITY_STANDARD_MIN = 85.toByte()
const val IMAGE_QUALITY_HIGH_MIN = 95.toByte()
const val IMAGE_QUALITY_MIN = 50.toByte()
