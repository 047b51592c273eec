/*
 * Per-position member state parsed from a group state response.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

data class GroupStateData(
    val stateMap: HashMap<GroupPosition, MemberStateData>
)
