/*
 * Decodes the reply to a start or stop record command. Byte 0 is the operate type and byte 1 the
 * status. A length-prefixed task id and then a length-prefixed path follow; a stop with status 0
 * may also carry a 20-byte job summary after the path. parseOperateRecordDataV2 dispatches on byte
 * 0, and each branch re-checks that byte, so either branch can also be called directly.
 */
package com.pridatro.karta.cam.cam2.model

import com.pridatro.karta.cam.model.RecordJobData
import com.pridatro.karta.cam.model.RecordStateData
import com.pridatro.karta.cam.model.StartRecordState
import com.pridatro.karta.cam.model.StopRecordState
import com.pridatro.karta.cam.utils.getVariableLengthString
import com.pridatro.karta.iot.utils.convert2Int
import com.pridatro.karta.iot.utils.convert2Long

private const val OPERATE_TYPE_INDEX = 0

// Operate types, as in the first KartaCam's record responses: 1 start, 0 stop.
private const val START_RECORD_OPERATE_TYPE: Byte = 1
private const val STOP_RECORD_OPERATE_TYPE: Byte = 0
private const val OPERATE_STATUS_INDEX = 1
/**
 * Index of the task id length byte; getVariableLengthString is given this index, and the next
 * field begins after that byte and the task id.
 */
private const val TASK_ID_LENGTH_INDEX = 2

private const val RECORD_JOB_UTC_START_TIME_OFFSET = 0
private const val RECORD_JOB_UTC_END_TIME_OFFSET = LONG_LENGTH
private const val RECORD_JOB_IMAGE_NUMBER_OFFSET = LONG_LENGTH * 2

/**
 * Start time and end time as eight-byte longs, then a four-byte image count: 8 + 8 + 4 = 20 bytes.
 */
private const val RECORD_JOB_TOTAL_LENGTH =
    LONG_LENGTH * 2 + INT_LENGTH

fun parseStartRecordDataV2(byteArray: ByteArray): StartRecordState? {
    if (byteArray.size < SHORT_LENGTH) return null
    // Returns null when byte 0 is not the start type, so a stop reply is never parsed as a start.
    if (byteArray[OPERATE_TYPE_INDEX] != START_RECORD_OPERATE_TYPE) return null
    val operateStatus: Byte = byteArray[OPERATE_STATUS_INDEX]

    val taskIdStartIndex = TASK_ID_LENGTH_INDEX
    val taskId = byteArray.getVariableLengthString(taskIdStartIndex) ?: return null
    val taskIdTotalLength = byteArray[taskIdStartIndex]
    // For a task id length of 5, the id occupies bytes 3 to 7 and the path length byte sits at 2 +
    // 5 + 1 = 8.
    val pathStartIndex = taskIdStartIndex + taskIdTotalLength + BYTE_LENGTH

    // A missing path does not fail the parse; tripId is then null.
    val path = byteArray.getVariableLengthString(pathStartIndex)

    return StartRecordState(
        status = operateStatus,
        taskId = taskId,
        tripId = path
    )
}

fun parseStopRecordDataV2(byteArray: ByteArray): StopRecordState? {
    if (byteArray.size < SHORT_LENGTH) return null
    if (byteArray[OPERATE_TYPE_INDEX] != STOP_RECORD_OPERATE_TYPE) return null
    val operateStatus: Byte = byteArray[OPERATE_STATUS_INDEX]

    val taskIdStartIndex = TASK_ID_LENGTH_INDEX
    val taskId = byteArray.getVariableLengthString(taskIdStartIndex) ?: return null
    val taskIdTotalLength = byteArray[taskIdStartIndex]
    val pathStartIndex = taskIdStartIndex + taskIdTotalLength + BYTE_LENGTH
    val path = byteArray.getVariableLengthString(pathStartIndex)
    val jobData: RecordJobData?
    if (operateStatus == 0.toByte()) {
        // The path length is recomputed as the UTF-8 byte count of the decoded string, and a null
        // path counts as zero. Using the example above with a 10-byte path, jobIndex is 8 + 1 + 10
        // = 19 and the job data needs at least 39 bytes.
        val pathTotalLength = path?.toByteArray()?.size ?: 0
        val jobIndex = pathStartIndex + BYTE_LENGTH + pathTotalLength
        // A payload too short for the job data still gives a StopRecordState, with null job data.
        jobData = if (byteArray.size >= jobIndex + RECORD_JOB_TOTAL_LENGTH) {
            RecordJobData(
                startUtcTimeStamp = byteArray.convert2Long(jobIndex + RECORD_JOB_UTC_START_TIME_OFFSET),
                endUtcTimeStamp = byteArray.convert2Long(jobIndex + RECORD_JOB_UTC_END_TIME_OFFSET),
                imageNumber = byteArray.convert2Int(jobIndex + RECORD_JOB_IMAGE_NUMBER_OFFSET)
            )
        } else null
    } else {
        jobData = null
    }

    return StopRecordState(
        status = operateStatus,
        taskId = taskId,
        tripId = path,
        recordJobData = jobData
    )
}

fun parseOperateRecordDataV2(byteArray: ByteArray): RecordStateData? {
    if (byteArray.size < SHORT_LENGTH) return null
    return when (byteArray[OPERATE_TYPE_INDEX]) {
        START_RECORD_OPERATE_TYPE -> parseStartRecordDataV2(byteArray)
        STOP_RECORD_OPERATE_TYPE -> parseStopRecordDataV2(byteArray)
        else -> null
    }
}
