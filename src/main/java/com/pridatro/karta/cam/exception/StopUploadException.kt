package com.pridatro.karta.cam.exception

/**
 * Before stopping the photo upload task, after sending the photo upload task command,
 * if you reply [StopUploadException], the camera cannot execute the command.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class StopUploadException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * Only two codes are named; other reply bytes have no constant here.
     */
    companion object {

        /**
         * 0xFF is -1 as a signed Byte.
         */
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()
        /**
         * 0x01 is reused with different meanings across reply types, so check which exception
         * class carries it.
         */
        const val ALREADY_STOPPED: Byte = 0x01

    }

}
