package com.pridatro.karta.cam.exception

/**
 * After sending a command to stop the shooting task, if you reply [StopRecordException],
 * errors correspond to different exception situations.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class StopRecordException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * 0xFF and 0xFE become -1 and -2 as signed Byte values.
     */
    companion object {

        /** Command not executed due to different mode  */
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()
        /**
         * Same value and name as in StartRecordException, where 0xFE means the taskId does not
         * exist.
         */
        const val NO_TASK_ID: Byte = 0xFE.toByte()
        /**
         * 0x02 is not defined for stop; the listed codes are 0x01, 0x03 and 0x04.
         */
        const val PASSIVE_MODE: Byte = 0x01
        /** Due to error sending repeatedly,
         * since the release of the shutter, the camera does not receive this command, so the [OPERATION_FAILURE] was returned.  */
        const val ALREADY_STOPPED: Byte = 0x03
        /** Camera shutter pressed unsuccessfully.  */
        const val OPERATION_FAILURE: Byte = 0x04

    }

}
