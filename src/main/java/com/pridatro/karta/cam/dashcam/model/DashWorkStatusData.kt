/*
 * Holds the dash-only work status fields: video count, upload status and both camera statuses;
 * DEFAULT sets all four to zero.
 */
package com.pridatro.karta.cam.dashcam.model

data class DashWorkStatusData(
    val totalVideoNum: Int,
    val uploadVideoStatus: Byte,
    val outwardCameraStatus: Byte,
    val inwardCameraStatus: Byte
) {
    companion object {
        val DEFAULT = DashWorkStatusData(
            totalVideoNum = 0,
            uploadVideoStatus = 0,
            outwardCameraStatus = 0,
            inwardCameraStatus = 0
        )
    }
}
