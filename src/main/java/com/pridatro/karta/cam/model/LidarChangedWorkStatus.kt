/*
 * Reports a changed lidar status byte, passing null to ChangedWorkStatusData.
 */
package com.pridatro.karta.cam.model

data class LidarChangedWorkStatus(
    val status: Byte,
) : ChangedWorkStatusData(null)
