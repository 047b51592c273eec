/*
 * Exception for Wi-Fi configuration failures. The error byte tells an invalid command apart from
 * an over-long SSID and an over-long payload.
 */
package com.pridatro.karta.cam.exception

data class ConfigureWifiException(override val message: String, val error: Byte, @KartaCamErrorCode val kartaCamErrorCode: Int) : KartaCamException(message, kartaCamErrorCode) {

    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = -1
        const val SSID_TOO_LONG_EXCEPTION: Byte = -127
            const val PAYLOAD_TOO_LONG_EXCEPTION: Byte = -126
    }

}
