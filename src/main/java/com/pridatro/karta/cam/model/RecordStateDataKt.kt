/*
 * Turns a camera's start or stop record response bytes into RecordStateData.
 * parseRecordStateDataV1 picks a parser from the first byte, and each parser checks that byte and
 * the length again, so it also works when called on its own. A stop response may carry a job
 * summary at fixed offsets.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.iot.utils.convert2Int
import com.pridatro.karta.iot.utils.convert2Long

private const val TYPE_LENGTH = 1

private const val TYPE_INDEX = 0

private const val RESULT_LENGTH = 1

private const val RESULT_INDEX = 1

private const val START_UTC_LENGTH = 8

private const val START_UTC_INDEX = 2

private const val END_UTC_LENGTH = 8

private const val END_UTC_INDEX = 10

private const val IMAGE_NUMBER_LENGTH = 4

private const val IMAGE_NUMBER_INDEX = 18

/**
 * Adds up to 22 bytes (1 + 1 + 8 + 8 + 4). A shorter stop response still parses, but only its
 * status is kept.
 */
const val STOP_RECORD_JOB_TOTAL_LENGTH = (TYPE_LENGTH
        + RESULT_LENGTH
        + START_UTC_LENGTH
        + END_UTC_LENGTH
        + IMAGE_NUMBER_LENGTH)

// Response type byte: 1 = start record, 0 = stop record
fun parseRecordStateDataV1(byteArray: ByteArray): RecordStateData? {
    if (byteArray.isEmpty()) {
        return null
    }

    return when (byteArray[TYPE_INDEX]) {
        1.toByte() -> parseStartRecordResponseV1(byteArray)
        0.toByte() -> parseStopRecordResponseV1(byteArray)
        else -> null
    }
}

fun parseStartRecordResponseV1(byteArray: ByteArray): StartRecordState? {
    if (byteArray.size < (TYPE_LENGTH + RESULT_LENGTH)) {
        return null
    }
    if (byteArray[TYPE_INDEX] != 1.toByte()) {
        return null
    }

    return StartRecordState(
            status = byteArray[RESULT_INDEX]
    )
}

fun parseStopRecordResponseV1(byteArray: ByteArray): StopRecordState? {
    // At least two bytes are needed so that RESULT_INDEX can be read. A one-byte array returns
    // null.
    if (byteArray.size <= TYPE_LENGTH) {
        return null
    }
    if (byteArray[TYPE_INDEX] != 0.toByte()) {
        return null
    }

    val result = byteArray[RESULT_INDEX]
    // For example, a 2-byte array [0, status] gives a StopRecordState with only the status and no
    // recordJobData.
    if (byteArray.size < STOP_RECORD_JOB_TOTAL_LENGTH) {
        return StopRecordState(status = result)
    }

    // Reads the start time, end time and image count at offsets 2, 10 and 18, back to back as the
    // constants set them out.
    return StopRecordState(
            status = result,
            recordJobData = RecordJobData(
                    startUtcTimeStamp = byteArray.convert2Long(START_UTC_INDEX),
                    endUtcTimeStamp = byteArray.convert2Long(END_UTC_INDEX),
                    imageNumber = byteArray.convert2Int(IMAGE_NUMBER_INDEX)
            )
    )
}
