/*
 * Camera type for a grouped camera. It holds this device's position byte, the master's position
 * byte, and the member IDs keyed by position. It can check those IDs against member info from a
 * GroupInfoResult.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.parsePosition
import com.pridatro.karta.cam.network.response.GroupInfoResult

data class Group(
        val currentPosition: Byte,
        val masterPosition: Byte,
        val memberIds: Map<GroupPosition, String>
) : CameraTypeData() {

    /**
     * Returns false if the member counts differ, if any listed position cannot be parsed, or if
     * the device ID stored at that position differs. A missing key gives null, which then fails
     * the comparison. Otherwise it returns true.
     */
    fun matchGroupInfo(groupInfoResult: GroupInfoResult): Boolean {
        if (memberIds.size != groupInfoResult.memberInfoList.size) {
            return false
        }
        groupInfoResult.memberInfoList.forEach { memberInfo ->
            val groupPosition = parsePosition(memberInfo.position.toByte()) ?: return false
            val deviceId = memberIds[groupPosition]
            if (deviceId != memberInfo.deviceId) {
                return false
            }
        }
        return true
    }
}
