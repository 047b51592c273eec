package com.pridatro.karta.cam.exception

/**
 * After sending a camera reset command, if you reply [ResetException],
 * The command cannot be executed in the results of different modes.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class ResetException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * Only code listed for reset; any other error byte has no named meaning here.
     */
    companion object {
        /**
         * 0xFF is -1 as a signed Byte.
         */
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()
    }
}
