/*
 * Pairs a one-byte error value with the message and KartaCamException code, naming -1 as an
 * invalid command.
 */
package com.pridatro.karta.cam.exception

data class ForgetWifiException(
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {

    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = -1
    }
}
