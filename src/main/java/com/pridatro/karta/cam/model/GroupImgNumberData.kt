/*
 * Result mapping each member position to an image number.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

data class GroupImgNumberData(
    val numberMap: Map<GroupPosition, Int>
) : GroupImgData()
