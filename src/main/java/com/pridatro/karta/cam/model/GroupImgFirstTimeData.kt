/*
 * Result mapping each member position to a first image time.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

data class GroupImgFirstTimeData(
    val firstTimeMap: Map<GroupPosition, Long> /* valid utc time */
) : GroupImgData()
