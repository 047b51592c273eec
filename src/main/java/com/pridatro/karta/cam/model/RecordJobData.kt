package com.pridatro.karta.cam.model

/**
 * Current record job information.
 */
data class RecordJobData(
    val startUtcTimeStamp: Long,
    val endUtcTimeStamp: Long,
    val imageNumber: Int
)
