/*
 * Holds the app and OS version strings of a hardware reply; DEFAULT gives both as "".
 */
package com.pridatro.karta.cam.dashcam.model

data class DashHardwareData(
    val appVersion: String,
    val osVersion: String
) {
    companion object {
        val DEFAULT = DashHardwareData(
            appVersion = "",
            osVersion = ""
        )
    }
}
