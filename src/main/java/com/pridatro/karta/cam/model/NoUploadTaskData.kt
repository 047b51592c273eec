package com.pridatro.karta.cam.model

/**
 * No upload task
 *
 * @property status Upload status
 */
data class NoUploadTaskData(
    val status: Byte = 1
) : UploadInfoData(status)
