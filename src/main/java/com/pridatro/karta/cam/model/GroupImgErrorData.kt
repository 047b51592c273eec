/*
 * Result carrying a nonzero group image status byte.
 */
package com.pridatro.karta.cam.model

data class GroupImgErrorData(
    val status: GroupImgResultError
) : GroupImgData()
