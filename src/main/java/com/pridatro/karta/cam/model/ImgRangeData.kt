/*
 * Holds the start and end times that parseImgData decodes from a TYPE_RANGE payload.
 */
package com.pridatro.karta.cam.model

data class ImgRangeData(
    val startUtcTime: Long,
    val endUtcTime: Long,
) : ImgData()
