/*
 * Turns a buffer of back-to-back record task entries into a list of RecordTaskData. Each entry is
 * a length byte, then a length-prefixed task id, then three 4-byte ints. parseRecordTasks calls
 * parseRecordTask at each offset, and gets back the entry and the offset of the next one:
 * startIndex + length + 1, because the length byte does not count itself. One bad entry makes the
 * whole list null.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.utils.getVariableLengthString
import com.pridatro.karta.iot.utils.convert2Int

private const val TASK_INFO_LENGTH_OFFSET = 0

private const val TASK_ID_LENGTH_OFFSET = TASK_INFO_LENGTH_OFFSET + 1

private const val TASK_ID_OFFSET = TASK_ID_LENGTH_OFFSET + 1

fun parseRecordTasks(byteArray: ByteArray): List<RecordTaskData>? {
    if (byteArray.size < (TASK_ID_LENGTH_OFFSET + 1)) {
        return null
    }

    var index = 0
    val recordTasks = mutableListOf<RecordTaskData>()
    while (index < byteArray.size) {
        // Stops once the next offset reaches or passes the buffer's end. Any entry that fails to
        // parse returns null for the whole buffer.
        val (recordTaskData, newIndex) = parseRecordTask(byteArray, index) ?: return null
        index = newIndex
        recordTasks.add(recordTaskData)
    }

    return recordTasks
}

fun parseRecordTask(byteArray: ByteArray, startIndex: Int): Pair<RecordTaskData, Int>? {
    if (byteArray.size < (startIndex + TASK_INFO_LENGTH_OFFSET + 1)) {
        return null
    }

    // The mask reads the byte as unsigned, 0 to 255, so lengths above 127 do not turn negative.
    val taskInfoLength = byteArray[startIndex + TASK_INFO_LENGTH_OFFSET].toInt() and 0xFF
    if (byteArray.size < (startIndex + taskInfoLength)) {
        return null
    }

    val taskId = byteArray.getVariableLengthString(startIndex + TASK_ID_LENGTH_OFFSET)

    if (taskId == null) {
        return null
    }

    // skip the length bytes and the task id
    var index = startIndex + TASK_ID_OFFSET + taskId.toByteArray().size
    // For example, id "AB" at startIndex 0 puts uploaded at 4, total at 8 and distance at 12. The
    // id's size is taken from its encoded bytes, not its character count.
    val uploadedImageNumberIndex = index
    index += 4
    val totalImageNumberIndex = index
    index += 4

    // Makes sure four bytes remain for the distance. The two ints before it sit below index, so
    // this check covers them as well.
    if ((byteArray.size - index) < 4) {
        return null
    }

    val uploadedImageNumber = byteArray.convert2Int(uploadedImageNumberIndex)
    val totalImageNumber = byteArray.convert2Int(totalImageNumberIndex)
    val distance = byteArray.convert2Int(index)

    // next task starts after the length byte and the task info
    return Pair(
            RecordTaskData(
                    taskId = taskId,
                    uploadedImageNumber = uploadedImageNumber,
                    totalImageNumber = totalImageNumber,
                    distance = distance
            ),
            startIndex + taskInfoLength + 1
    )
}
