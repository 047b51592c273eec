/*
 * Exception carrying a raw byte error plus a KartaCam error code; the companion names the byte
 * values that error can be compared against.
 */
package com.pridatro.karta.cam.exception

data class UpgradeException(override val message: String, val error: Byte, val kartaCamErrorCode: Int) :
    KartaCamException(message, kartaCamErrorCode) {

    companion object {
        const val OPERATION_FAILURE = 1.toByte()
        const val NO_NEW_FIRMWARE_FAILURE = 2.toByte()
        const val LOW_POWER_FAILURE = 3.toByte()
        const val NO_INTERNET_FAILURE = 4.toByte()
        const val TEMPERATURE_PROTECTION_FAILURE = 5.toByte()
        /**
         * The only negative value; the parentheses are needed because unary minus on a Byte gives
         * an Int.
         */
        const val COMMAND_INVALID_EXCEPTION = (-1).toByte()
    }
}
