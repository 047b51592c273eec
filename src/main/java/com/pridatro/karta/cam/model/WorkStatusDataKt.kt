@file:JvmName("WorkStatusDataKt")

package com.pridatro.karta.cam.model

import com.pridatro.karta.iot.utils.convert2Short

/**
 * Shortest payload accepted: bytes 0..14, ending with the two free-storage bytes at 13..14.
 */
const val STATE_DATA_VERSION1_TOTAL_LENGTH = 15
/**
 * Three more single bytes at 15, 16 and 17 for charge, MQTT and upload-image status.
 */
const val STATE_DATA_VERSION4_TOTAL_LENGTH = 18

private const val TOTAL_IMAGE_NUM_INDEX = 0
private const val TOTAL_IMAGE_NUM_LENGTH = 2

private const val BATTERY_LEVEL_INDEX = 2
private const val BATTERY_LEVEL_LENGTH = 1

/**
 * Byte 3 holds codes 1..8, byte 4 codes 9..16, and so on up to 32.
 */
private const val DEVICE_ERROR_CODE_INDEX = 3 // 3 - 6, error code (4 bytes)
private const val DEVICE_ERROR_CODE_LENGTH = 4

private const val NETWORK_TYPE_INDEX = 7
private const val NETWORK_TYPE_LENGTH = 1

private const val CAMERA_WORK_STATUS_INDEX = 8
private const val CAMERA_WORK_STATUS_LENGTH = 1

private const val SIM_CARD_STATUS_INDEX = 9
private const val SIM_CARD_STATUS_LENGTH = 1

private const val SIM_CARD_SIGNAL_LEVEL_INDEX = 10
private const val SIM_CARD_SIGNAL_LEVEL_LENGTH = 1

private const val GPS_STATUS_INDEX = 11
private const val GPS_STATUS_LENGTH = 1

private const val GPS_SIGNAL_LEVEL_INDEX = 12
private const val GPS_SIGNAL_LEVEL_LENGTH = 1

/**
 * The offsets from here on chain from the previous field, so each new field must be appended after
 * the last one for the offsets to stay right.
 */
private const val FREE_STORAGE_INDEX = GPS_SIGNAL_LEVEL_INDEX + GPS_SIGNAL_LEVEL_LENGTH
private const val FREE_STORAGE_LENGTH = 2

private const val CHARGE_STATUS_INDEX = FREE_STORAGE_INDEX + FREE_STORAGE_LENGTH
private const val CHARGE_STATUS_LENGTH = 1

private const val MQTT_STATUS_INDEX = CHARGE_STATUS_INDEX + CHARGE_STATUS_LENGTH
private const val MQTT_STATUS_LENGTH = 1

private const val UPLOAD_IMAGE_STATUS_INDEX = MQTT_STATUS_INDEX + MQTT_STATUS_LENGTH
private const val UPLOAD_IMAGE_STATUS_LENGTH = 1

/**
 * Parses the device work status payload.
 * Returns null when the payload is shorter than [STATE_DATA_VERSION1_TOTAL_LENGTH];
 * charge, MQTT and upload image status are only read when the payload holds
 * [STATE_DATA_VERSION4_TOTAL_LENGTH] bytes.
 */
internal fun parseWorkStatusDataV1(byteArray: ByteArray): WorkStatusData? {
    // check
    if (byteArray.size < STATE_DATA_VERSION1_TOTAL_LENGTH) {
        // This check comes first because every index read below, up to byte 14, relies on it.
        return null
    }

    // error code
    val errorCodes: MutableSet<Int> = mutableSetOf()
    // The -1 result is not checked: the length check above already covers bytes 3..6.
    getErrorCodes(
        byteArray = byteArray,
        errorCodes = errorCodes,
        errorCodeByteNumber = DEVICE_ERROR_CODE_LENGTH,
        errorCodeStartIndex = DEVICE_ERROR_CODE_INDEX
    )

    // start to parse
    val totalImageQuantity = convert2Short(byteArray, TOTAL_IMAGE_NUM_INDEX) // start index of totalImageQuantity
    val batteryPercentage = byteArray[BATTERY_LEVEL_INDEX] // start index of batteryLevel
    val networkType = byteArray[NETWORK_TYPE_INDEX]
    val cameraWorkStatus = byteArray[CAMERA_WORK_STATUS_INDEX]
    val simCardStatus = byteArray[SIM_CARD_STATUS_INDEX]
    val simCardSignalLevel = byteArray[SIM_CARD_SIGNAL_LEVEL_INDEX]
    val gpsStatus = byteArray[GPS_STATUS_INDEX]
    val gpsSignalLevel = byteArray[GPS_SIGNAL_LEVEL_INDEX]
    // The mask reads the two bytes as unsigned, 0..65535, so a raw short of -1 becomes 65535
    // instead of a negative amount.
    val freeStorageValue = convert2Short(byteArray, FREE_STORAGE_INDEX).toInt() and 0xffff
    // A 15..17 byte payload yields null for all three trailing fields together; no single field is
    // read from a partial tail.
    val chargeMode = if (byteArray.size < STATE_DATA_VERSION4_TOTAL_LENGTH) {
        null
    } else {
        byteArray[CHARGE_STATUS_INDEX]
    }
    val mqttStatus = if (byteArray.size < STATE_DATA_VERSION4_TOTAL_LENGTH) {
        null
    } else {
        byteArray[MQTT_STATUS_INDEX]
    }
    val uploadImageStatus = if (byteArray.size < STATE_DATA_VERSION4_TOTAL_LENGTH) {
        null
    } else {
        byteArray[UPLOAD_IMAGE_STATUS_INDEX]
    }

    return WorkStatusData(
        totalImageNum = totalImageQuantity.toInt(),
        batteryLevel = batteryPercentage,
        deviceErrorCodes = errorCodes,
        networkType = networkType,
        cameraWorkStatus = cameraWorkStatus,
        simCardStatus = simCardStatus,
        simCardSignalLevel = simCardSignalLevel,
        gpsStatus = gpsStatus,
        gpsSignalLevel = gpsSignalLevel,
        freeStorage = freeStorageValue,
        chargeStatus = chargeMode,
        mqttStatus = mqttStatus,
        uploadImageStatus = uploadImageStatus
    )
}

/**
 *
 *  Convert device error code high and low bits to a continuous number sequence list
 *  @param byteArray error byte array
 *  @param errorCodes Parse out error code list
 *  @param errorCodeByteNumber The number of bytes occupied by the error code
 *  @param errorCodeStartIndex The index position of the start bit of the error code in the array
 If the array is too short to hold the error code, return -1
 If the error code array has been parsed completely, return tail index
 */
internal fun getErrorCodes(byteArray: ByteArray, errorCodes: MutableSet<Int>, errorCodeByteNumber: Int, errorCodeStartIndex: Int): Int {
    // This is one past the last error byte, e.g. start 3 plus 4 bytes gives 7.
    val errorCodeTailIndex = errorCodeByteNumber + errorCodeStartIndex
    // Nothing is added to errorCodes when this returns -1.
    if (byteArray.size < errorCodeTailIndex) {
        return -1
    }
    // Codes are numbered from 1 across bytes: bit k (0 = lowest) of byte n gives n * 8 + k + 1.
    for (byteIndex in 0 until errorCodeByteNumber) {
        val errorCodeByte = byteArray[errorCodeStartIndex + byteIndex].toInt()
        //byte to 0~255
        var tempB = errorCodeByte and 0xff

        //从byte的最低位循环到最高位
        var i = 1
        // The loop stops once the remaining bits are zero, so a zero byte adds no codes. Example:
        // 0x05 in byte 0 adds 1 and 3; 0x01 in byte 1 adds 9.
        while (tempB != 0) {
            if (tempB and 1 != 0) {
                // Adding to a set means a caller that reuses errorCodes across calls keeps each
                // code only once.
                errorCodes.add(byteIndex * 8 + i)
            }
            tempB = tempB shr 1
            i++
        }
    }
    // Returning the tail index lets a caller continue parsing right after the error bytes.
    return errorCodeTailIndex
}
