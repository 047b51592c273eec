/*
 * Decodes a changed-work-status message: byte 0 says which status changed and the bytes after it
 * carry the new value. parseChangedWorkStateDataV2 checks the two-byte minimum and then switches
 * on the flag. Most branches wrap the single byte at index 1. IMSI slices a fixed 15-byte run, and
 * error codes go through getErrorCodeChangedWorkStatus and the shared getErrorCodes helper. An
 * unknown flag, or a payload too short for its branch, yields null rather than an exception.
 */
package com.pridatro.karta.cam.cam2.model

import com.pridatro.karta.cam.model.AntennaModeChangedWorkStatus
import com.pridatro.karta.cam.model.CameraChangedWorkStatus
import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.ChargeChangedWorkStatus
import com.pridatro.karta.cam.model.ErrorCodeChangedWorkStatus
import com.pridatro.karta.cam.model.ExternalSSDChangedWorkStatus
import com.pridatro.karta.cam.model.ImsiChangedWorkStatus
import com.pridatro.karta.cam.model.LidarChangedWorkStatus
import com.pridatro.karta.cam.model.MqttChangedWorkStatus
import com.pridatro.karta.cam.model.NetworkTypeChangedWorkStatus
import com.pridatro.karta.cam.model.SimCardChangedWorkStatus
import com.pridatro.karta.cam.model.UploadImageChangedWorkStatus
import com.pridatro.karta.cam.model.getErrorCodes
import com.pridatro.karta.iot.utils.getShowStr

/**
 * Values of byte 0 naming which status changed; each must be distinct, since the when in
 * parseChangedWorkStateDataV2 takes the first matching branch.
 */
private const val SIM_CARD_FLAG = 0x00.toByte()
private const val IMSI_FLAG = 0x01.toByte()
private const val CAMERA_WORK_STATUS_FLAG = 0x02.toByte()
private const val CHARGER_STATUS_FLAG = 0x03.toByte()
private const val MQTT_STATUS_FLAG = 0x04.toByte()
private const val UPLOAD_IMAGE_STATUS_FLAG = 0x05.toByte()
private const val NETWORK_TYPE_FLAG = 0x06.toByte()
private const val ANTENNA_MODE_FLAG = 0x07.toByte()
private const val ERROR_CODE_FLAG = 0x08.toByte()
private const val EXTERNAL_SSD_STATUS_FLAG = 0x09.toByte()
private const val LIDAR_STATUS_FLAG = 0x0A.toByte()

/**
 * Byte 0 is the flag and byte 1 the value, so no branch can read anything from fewer than two
 * bytes.
 */
private const val CHANGE_FLAG_INDEX = 0
private const val CHANGE_INFORMATION_INDEX = 1
private const val BYTE_INFORMATION_TOTAL_LENGTH = 2

/**
 * One flag byte plus IMSI_LENGTH (15) IMSI bytes; copyOfRange(1, 16) takes exactly those 15 bytes.
 */
private const val IMSI_TOTAL_LENGTH = 16
/**
 * Error codes start after the flag byte and the length byte at index 1.
 */
private const val ERROR_CODE_INDEX = 2

fun parseChangedWorkStateDataV2(byteArray: ByteArray): ChangedWorkStatusData? {
    if (byteArray.size < BYTE_INFORMATION_TOTAL_LENGTH) return null
    return when (byteArray[CHANGE_FLAG_INDEX]) {
        SIM_CARD_FLAG -> SimCardChangedWorkStatus(status = byteArray[CHANGE_INFORMATION_INDEX])

        // IMSI is the only branch that needs more than two bytes, so a 10-byte payload passes the
        // first check but returns null here.
        IMSI_FLAG -> if (byteArray.size >= IMSI_TOTAL_LENGTH) {
            ImsiChangedWorkStatus(
                imsi = byteArray.copyOfRange(CHANGE_INFORMATION_INDEX, IMSI_TOTAL_LENGTH).getShowStr()
            )
        } else null

        CAMERA_WORK_STATUS_FLAG -> CameraChangedWorkStatus(
            status = byteArray[CHANGE_INFORMATION_INDEX],
            position = null
        )

        CHARGER_STATUS_FLAG -> ChargeChangedWorkStatus(
            status = byteArray[CHANGE_INFORMATION_INDEX],
            position = null
        )

        MQTT_STATUS_FLAG -> MqttChangedWorkStatus(
            status = byteArray[CHANGE_INFORMATION_INDEX],
            position = null
        )

        UPLOAD_IMAGE_STATUS_FLAG -> UploadImageChangedWorkStatus(
            status = byteArray[CHANGE_INFORMATION_INDEX],
            position = null
        )

        NETWORK_TYPE_FLAG -> NetworkTypeChangedWorkStatus(
            status = byteArray[CHANGE_INFORMATION_INDEX],
            position = null
        )

        ANTENNA_MODE_FLAG -> AntennaModeChangedWorkStatus(
            status = byteArray[CHANGE_INFORMATION_INDEX]
        )

        EXTERNAL_SSD_STATUS_FLAG -> ExternalSSDChangedWorkStatus(
            status = byteArray[CHANGE_INFORMATION_INDEX]
        )

        LIDAR_STATUS_FLAG -> LidarChangedWorkStatus(
            status = byteArray[CHANGE_INFORMATION_INDEX]
        )

        ERROR_CODE_FLAG -> getErrorCodeChangedWorkStatus(byteArray)

        else -> null
    }
}

/**
 * Byte 1 gives the error-code length, which is multiplied by 8 and passed as errorCodeByteNumber;
 * for example, a length byte of 2 passes 16. The set created here is given to getErrorCodes and
 * then to the result, and a negative return from getErrorCodes makes the parse null.
 */
private fun getErrorCodeChangedWorkStatus(byteArray: ByteArray): ErrorCodeChangedWorkStatus? {
    val errorCodeLength = byteArray[CHANGE_INFORMATION_INDEX].toInt()
    val errorCodes = mutableSetOf<Int>()
    if (getErrorCodes(
            byteArray = byteArray,
            errorCodes = errorCodes,
            errorCodeByteNumber = errorCodeLength * 8,
            errorCodeStartIndex = ERROR_CODE_INDEX
        ) < 0
    ) return null
    return ErrorCodeChangedWorkStatus(errorCodes)
}
