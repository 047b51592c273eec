package com.pridatro.karta.cam.exception

/**
 * After sending a command to start the shooting task, if you reply [StartRecordException],
 * errors correspond to different exception situations.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class StartRecordException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * Low codes are small positives while 0xFF and 0xFE are negative after toByte(); both ranges
     * share one Byte field.
     */
    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()

        /** taskId does not exist  */
        const val NO_TASK_ID: Byte = 0xFE.toByte()
        /**
         * 0x01 also appears in StopRecordException with the same name, but meanings are scoped per
         * command.
         */
        const val PASSIVE_MODE: Byte = 0x01
        /** App receiving long click on record for starting recording again.  */
        const val ALREADY_RECORDING: Byte = 0x02

        /**
         * 0x03 is not defined for start, so the listed values skip from 0x02 to 0x04.
         */
        const val OPERATION_FAILURE: Byte = 0x04

    }

}
