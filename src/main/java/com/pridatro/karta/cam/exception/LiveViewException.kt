package com.pridatro.karta.cam.exception

/**
 * After sending a liveview data transmission command, if you reply [LiveViewException],
 * the transmission failed.
 * Different errors correspond to different exception situations.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class LiveViewException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * Codes below are compared with the error byte of the camera reply. Hex literals above 0x7F
     * need toByte() because Kotlin Byte is signed, so 0xFF is stored as -1.
     */
    companion object {

        /** The command cannot be executed in the results of different modes.*/
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()
        /**
         * Stored as a negative Byte, like the other values above 0x7F; compare against error as
         * Byte, not as an Int.
         */
        const val LIVE_VIEW_TESTING_EXCEPTION: Byte = 0x86.toByte()

    }

}
