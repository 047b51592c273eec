/*
 * Pairs a status byte with a password and SSID, and collects the byte codes plus a failure
 * default.
 */
package com.pridatro.karta.cam.model

data class APModeData(
    val status: Byte,
    val password: String,
    val ssid: String,
) {
    companion object {
        @Suppress("unused")
        const val RESULT_SUCCESS: Byte = 0

        @Suppress("unused")
        const val RESULT_FAILURE: Byte = 1

        const val RESULT_FAILURE_WIFI_TESTING: Byte = -122

        @Suppress("unused")
        const val TURN_OFF_AP: Byte = 0

        @Suppress("unused")
        const val TURN_ON_AP: Byte = 1

        /**
         * Fallback value: failure status with empty password and SSID.
         */
        val DEFAULT = APModeData(
            status = RESULT_FAILURE,
            password = "",
            ssid = "",
        )
    }
}
