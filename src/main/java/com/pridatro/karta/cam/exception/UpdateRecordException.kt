package com.pridatro.karta.cam.exception

/**
 * After sending a UPDATE command to the shooting task, if you reply [UpdateRecordException],
 * errors correspond to different exception situations.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class UpdateRecordException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * Here 0x03 is OPERATION_FAILURE, whereas StopRecordException uses 0x03 for ALREADY_STOPPED
     * and 0x04 for failure.
     */
    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()

        /** The pauses in shooting are in passive mode, and this command cannot stop the tasks being executed.  */
        const val PASSIVE_MODE: Byte = 0x01
        /** Sending errors caused multiple stops and starts  */
        const val NOT_IN_RECORDING: Byte = 0x02
        /** Actual meaning: Camera is not in passive shooting mode  */
        const val OPERATION_FAILURE: Byte = 0x03

    }

}
