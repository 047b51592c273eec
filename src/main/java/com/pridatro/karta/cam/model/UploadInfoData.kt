/*
 * Decodes an upload-info payload into an UploadInfoData, or null. The first byte picks the case.
 * STATUS_HAS_TASK needs the full 26-byte layout and gives the task id, the image counts and the
 * current job. STATUS_NO_TASK gives an empty marker whatever the length. Any other byte,
 * STATUS_WRONG included, gives null.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.iot.utils.convert2Int
import com.pridatro.karta.iot.utils.convert2Long

/**
 * These are offsets into the has-task payload: status at 0, task id at 1–8, total count at 9–12,
 * remaining count at 13–16, job id at 17–24 and job type at 25, so TOTAL_LENGTH is the last index
 * plus one.
 */
private const val STATUS_INDEX = 0
private const val STATUS_LENGTH = 1
private const val TASK_ID_INDEX = 1
private const val TASK_ID_LENGTH = 8
private const val TOTAL_IMG_NUMBER_INDEX = 9
private const val TOTAL_IMG_NUMBER_LENGTH = 4
private const val REMAIN_IMG_NUMBER_INDEX = 13
private const val REMAIN_IMG_NUMBER_LENGTH = 4
private const val JOB_ID_INDEX = 17
private const val JOB_ID_LENGTH = 8
private const val JOB_TYPE_INDEX = 25
private const val JOB_TYPE_LENGTH = 1
private const val TOTAL_LENGTH = 26

const val STATUS_HAS_TASK: Byte = 0
const val STATUS_NO_TASK: Byte = 1
const val STATUS_WRONG: Byte = 2

sealed class UploadInfoData constructor(status: Byte)

internal fun parseUploadInfoData(byteArray: ByteArray): UploadInfoData? {
    /**
     * An empty buffer has no status byte to switch on.
     */
    if (byteArray.isEmpty()) {
        return null
    }
    return when (byteArray[0]) {
        STATUS_HAS_TASK -> {
            // A shorter buffer, for example 20 bytes, would stop before the job fields, so the
            // result is null; longer buffers are accepted and their extra bytes are ignored.
            if (byteArray.size >= TOTAL_LENGTH) {
                HasUploadTaskData(
                    taskId = byteArray.convert2Long(TASK_ID_INDEX),
                    totalImgNumber = byteArray.convert2Int(TOTAL_IMG_NUMBER_INDEX),
                    remainImgNumber = byteArray.convert2Int(REMAIN_IMG_NUMBER_INDEX),
                    job = UploadJobData(
                        jobId = byteArray.convert2Long(JOB_ID_INDEX),
                        jobType = byteArray[JOB_TYPE_INDEX]
                    )
                )
            } else null
        }
        // No size check is made here, so a one-byte payload is enough.
        STATUS_NO_TASK -> {
            NoUploadTaskData()
        }
        else -> null
    }
}
