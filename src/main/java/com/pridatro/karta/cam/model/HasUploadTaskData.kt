/*
 * Reports a pending upload task with its image counts and job, passing 0 to UploadInfoData.
 */
package com.pridatro.karta.cam.model

data class HasUploadTaskData(
    val taskId: Long,
    val totalImgNumber: Int,
    val remainImgNumber: Int,
    val job: UploadJobData,
) : UploadInfoData(0)
