/*
 * Pairs a one-byte error value with a KartaCamException code, with named byte constants 100, 101,
 * 104 and -1.
 */
package com.pridatro.karta.cam.exception

data class GetImageInfoException(
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {

    companion object {
        const val NOT_A_GROUP: Byte = 101
        const val GROUP_NOT_READY: Byte = 104
        const val GROUP_BASE_ERROR: Byte = 100
        const val COMMAND_INVALID_EXCEPTION: Byte = -1
    }
}
