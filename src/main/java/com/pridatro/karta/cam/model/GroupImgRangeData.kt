/*
 * Result mapping each member position to a start/end time range.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

data class GroupImgRangeData(
    val rangeMap: Map<GroupPosition, ImgRangeData>
) : GroupImgData()
