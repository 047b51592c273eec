/*
 * Identifies one upload job by its id and a raw type byte, whose named values are JOB_TYPE_CMT and
 * JOB_TYPE_USER.
 */
package com.pridatro.karta.cam.model

const val JOB_TYPE_CMT : Byte = 0
const val JOB_TYPE_USER : Byte = 1

data class UploadJobData(
    val jobId: Long,
    val jobType: Byte
)
