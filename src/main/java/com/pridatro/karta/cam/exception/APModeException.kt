/*
 * Exception for AP mode failures that carries the raw error byte alongside the SDK error code
 * passed to KartaCamException.
 */
package com.pridatro.karta.cam.exception

data class APModeException(override val message: String, val error: Byte, @KartaCamErrorCode val kartaCamErrorCode: Int) : KartaCamException(message, kartaCamErrorCode) {

    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = -1
        const val AP_FAILURE: Byte = 1
            const val AP_WIFI_TESTING_EXCEPTION: Byte = -122
    }

}
