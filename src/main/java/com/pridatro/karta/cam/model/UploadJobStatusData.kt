/*
 * Decodes a job-status notification into a task status byte, a task id and the UploadJobData it
 * refers to. The layout is the upload-info one without the image counts, so the job id starts at
 * index 9 and the job type is at 17.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.iot.utils.convert2Long

private const val TASK_STATUS_INDEX = 0
private const val TASK_STATUS_LENGTH = 1
private const val TASK_ID_INDEX = 1
private const val TASK_ID_LENGTH = 8
private const val JOB_ID_INDEX = 9
private const val JOB_ID_LENGTH = 8
private const val JOB_TYPE_INDEX = 17
private const val JOB_TYPE_LENGTH = 1
private const val TOTAL_LENGTH = 18

data class UploadJobStatusData(
    val taskStatus: Byte,
    val taskId: Long,
    val job: UploadJobData
) {
    companion object {
        const val TASK_STATUS_START: Byte = 0
        const val TASK_STATUS_FINISH: Byte = 1
        const val TASK_STATUS_CANCEL: Byte = 2
    }
}

internal fun parseUploadJobStatusData(byteArray: ByteArray): UploadJobStatusData? {
    // Any buffer of 18 bytes or more is parsed and its trailing bytes are ignored; the status byte
    // is kept raw, so values outside the TASK_STATUS constants pass through.
    if (byteArray.size < TOTAL_LENGTH) return null
    return UploadJobStatusData(
        byteArray[TASK_STATUS_INDEX],
        byteArray.convert2Long(TASK_ID_INDEX),
        UploadJobData(
            byteArray.convert2Long(JOB_ID_INDEX),
            byteArray[JOB_TYPE_INDEX]
        )
    )
}
