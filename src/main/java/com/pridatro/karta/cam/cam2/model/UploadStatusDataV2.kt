/*
 * Decodes an upload progress reply: status and progress bytes, overall image counts, a per-task
 * RecordTaskData block and an optional trailing type byte. The type byte's offset depends on the
 * task id length. The task block is built first, and the whole parse returns null if its task id
 * cannot be read.
 */
package com.pridatro.karta.cam.cam2.model

import com.pridatro.karta.cam.model.RecordTaskData
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.utils.getVariableLengthString
import com.pridatro.karta.iot.utils.convert2Int

private const val STATUS_INDEX = 0
private const val UPLOAD_PROGRESS_INDEX = 1
private const val TOTAL_IMAGE_NUMBER_INDEX = 2
private const val UPLOADED_IMAGE_NUMBER_INDEX = 6
/**
 * The task block lists uploaded before total, the reverse of the overall counts at 2 and 6.
 */
private const val TASK_UPLOADED_IMAGE_NUMBER_INDEX = 10
private const val TASK_TOTAL_IMAGE_NUMBER_INDEX = 14
private const val TASK_ID_LENGTH_INDEX = 18

fun parseUploadProgressDataV2(byteArray: ByteArray): UploadProgressData? {
    if (byteArray.size < 18) return null
    val taskData = parseTaskUploadProgressData(byteArray) ?: return null
    // statusIndex is the offset just past the task id; with a task id length of 6 it is 18 + 6 + 1
    // = 25. type is read only if the payload is longer than that, and is null otherwise.
    val statusIndex = 18 + byteArray[18] + 1
    return UploadProgressData(
        status = byteArray[STATUS_INDEX],
        uploadProgress = byteArray[UPLOAD_PROGRESS_INDEX],
        totalImageNumber = byteArray.convert2Int(TOTAL_IMAGE_NUMBER_INDEX),
        uploadedImageNumber = byteArray.convert2Int(UPLOADED_IMAGE_NUMBER_INDEX),
        recordTaskData = taskData,
        type = if (byteArray.size > statusIndex) byteArray[statusIndex] else null
    )
}

private fun parseTaskUploadProgressData(byteArray: ByteArray): RecordTaskData? {
    return RecordTaskData(
        taskId = byteArray.getVariableLengthString(TASK_ID_LENGTH_INDEX) ?: return null,
        uploadedImageNumber = byteArray.convert2Int(TASK_UPLOADED_IMAGE_NUMBER_INDEX),
        totalImageNumber = byteArray.convert2Int(TASK_TOTAL_IMAGE_NUMBER_INDEX),
        distance = null
    )
}
