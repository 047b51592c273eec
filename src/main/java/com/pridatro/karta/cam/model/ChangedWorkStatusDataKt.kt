/*
 * Decodes a status-change payload by its type byte (0 to 6) into the matching
 * ChangedWorkStatusData subtype. Byte 1 holds the status value, and byte 2, when present, holds a
 * group position. SIM card and IMSI records ignore the position byte. The IMSI record treats
 * everything from byte 1 onward as text.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.parsePosition

private const val TYPE_INDEX = 0
private const val STATUS_INDEX = 1
private const val POSITION_INDEX = 2

const val SIM_CARD_TYPE: Byte = 0
const val IMSI_TYPE: Byte = 1
const val CAMERA_TYPE: Byte = 2
const val CHARGER_TYPE: Byte = 3
const val MQTT_TYPE: Byte = 4
const val UPLOAD_IMAGE_TYPE: Byte = 5
const val NETWORK_TYPE_TYPE: Byte = 6

fun parseChangedWorkStatusDataV1(byteArray: ByteArray): ChangedWorkStatusData? {
    // A payload needs at least a type byte and a status byte, so arrays of size 0 or 1 give null.
    if (byteArray.size <= STATUS_INDEX) {
        return null
    }

    val type = byteArray[TYPE_INDEX]

    return when {
        type == SIM_CARD_TYPE -> SimCardChangedWorkStatus(byteArray[STATUS_INDEX])
        // For IMSI, byte 1 is not a status but the first byte of the string.
        type == IMSI_TYPE -> ImsiChangedWorkStatus(byteArray.getImsiString())
        else -> byteArray.getChangedStatusWithPosition(type)
    }
}

private fun ByteArray.getChangedStatusWithPosition(type: Byte): ChangedWorkStatusData? {
    // A two-byte payload is still accepted. Its position is simply null. An unparsable position
    // byte also leaves the position null.
    val position = if (size > POSITION_INDEX) parsePosition(this[POSITION_INDEX]) else null
    return when (type) {
        CAMERA_TYPE -> CameraChangedWorkStatus(this[STATUS_INDEX], position)
        CHARGER_TYPE -> ChargeChangedWorkStatus(this[STATUS_INDEX], position)
        MQTT_TYPE -> MqttChangedWorkStatus(this[STATUS_INDEX], position)
        UPLOAD_IMAGE_TYPE -> UploadImageChangedWorkStatus(this[STATUS_INDEX], position)
        NETWORK_TYPE_TYPE -> NetworkTypeChangedWorkStatus(this[STATUS_INDEX], position)
        else -> null
    }
}

private fun ByteArray.getImsiString(): String {
    return String(copyOfRange(STATUS_INDEX, this.size))
}
