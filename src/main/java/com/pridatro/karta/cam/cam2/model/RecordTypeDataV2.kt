/*
 * Decodes the current recording type, with byte 0 picking passive or active. Passive carries
 * nothing more. Active reads a status at byte 1 and, only while recording, reads a length-prefixed
 * task id at byte 2 followed by a length-prefixed location. An unknown value or a missing string
 * returns null.
 */
package com.pridatro.karta.cam.cam2.model

import com.pridatro.karta.cam.model.ActiveRecordTypeData
import com.pridatro.karta.cam.model.PassiveRecordTypeData
import com.pridatro.karta.cam.model.RecordTypeData
import com.pridatro.karta.cam.utils.getVariableLengthString

private const val RECORD_TYPE_INDEX = 0
private const val RECORD_STATUS_INDEX = 1
private const val TASK_ID_LENGTH_INDEX = 2
private const val TASK_ID_INDEX = 3

private const val PASSIVE_RECORD_TYPE = 0x00.toByte()
private const val ACTIVE_RECORD_TYPE = 0x01.toByte()

fun parseRecordTypeDataV2(byteArray: ByteArray): RecordTypeData? {
    if (byteArray.size < 1) return null
    return when (byteArray[RECORD_TYPE_INDEX]) {
        PASSIVE_RECORD_TYPE -> PassiveRecordTypeData
        ACTIVE_RECORD_TYPE -> parseActiveRecordTypeData(byteArray)
        else -> null
    }
}

private fun parseActiveRecordTypeData(byteArray: ByteArray): ActiveRecordTypeData? {
    if (byteArray.size < 2) return null
    return when (val status = byteArray[RECORD_STATUS_INDEX]) {
        ActiveRecordTypeData.STATUS_RECORDING -> parseActiveRecordingStatus(byteArray)
        // A stopped active recording carries no task id or trip id.
        ActiveRecordTypeData.STATUS_STOPPED -> ActiveRecordTypeData(status = status, taskId = null, tripId = null)
        else -> null
    }
}

private fun parseActiveRecordingStatus(byteArray: ByteArray): ActiveRecordTypeData? {
    if (byteArray.size < 3) return null
    val idLength = byteArray[TASK_ID_LENGTH_INDEX]

    // Both strings are required here, unlike the start and stop record parsers, where the path may
    // be null. With idLength 4, the location length byte is at 2 + 4 + 1 = 7.
    val taskId = byteArray.getVariableLengthString(TASK_ID_LENGTH_INDEX) ?: return null
    val location =
        byteArray.getVariableLengthString(TASK_ID_LENGTH_INDEX + idLength + 1) ?: return null
    return ActiveRecordTypeData(
        status = ActiveRecordTypeData.STATUS_RECORDING,
        tripId = location,
        taskId = taskId,
    )
}
