/*
 * Exception for APN configuration failures. The error byte tells an invalid command apart from APN
 * format and save failures.
 */
package com.pridatro.karta.cam.exception

data class ConfigureApnException(override val message: String, val error: Byte, @KartaCamErrorCode val kartaCamErrorCode: Int) : KartaCamException(message, kartaCamErrorCode) {

    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = -1
        const val APN_FORMAT_EXCEPTION: Byte = -127
            const val APN_SAVED_EXCEPTION: Byte = -126
    }

}
