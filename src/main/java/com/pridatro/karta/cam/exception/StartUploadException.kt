package com.pridatro.karta.cam.exception

/**
 * After sending the upload image task command, if you reply [StartUploadException],
 * the camera cannot execute the command, generally because the image has not been found.
 * Data is waiting for uploading.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class StartUploadException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * Codes split into two ranges: 0x01 to 0x06 for upload state and 0x65 to 0x69 for group admin
     * checks.
     */
    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()
        /**
         * An upload already running returns this, so a repeated start need not be treated as a new
         * failure.
         */
        const val ERROR_ALREADY_IN_UPLOADING: Byte = 0x01
        const val ERROR_NO_IMAGE: Byte = 0x02
        /** Actual meaning "When the passive shooting task is running and has not been closed "  */
        const val ERROR_LAST_TASK_IS_ENDING: Byte = 0x03

        /** When the camera is shooting or in live view mode, it cannot execute the command  */
        const val ERROR_OPERATION_FAILURE: Byte = 0x04
        /**
         * 0x05 and 0x06 are distinct from the mode codes; both fit in a positive Byte without
         * conversion.
         */
        const val ERROR_NO_INTERNET: Byte = 0x05
        const val ERROR_STORAGE_ERROR: Byte = 0x06

        /* error in Group Admin Operation*/
        const val GROUP_START_TIME_EARLIER_THAN_UPDATED_TIME: Byte = 0x65
        /**
         * Group codes start at 0x65 and are contiguous up to 0x69; keep new group codes in that
         * range to avoid clashing with 0x01 to 0x06.
         */
        const val GROUP_INFO_NOT_MATCH: Byte = 0x66
        /**
         * Positive Byte values, so no toByte() is needed for this range.
         */
        const val GROUP_MEMBER_INFO_LOST: Byte = 0x67
        const val NOT_GROUP_CAMERA: Byte = 0x68 /* camera not belong to any group */
        const val GROUP_JOB_TIME_OVERLAPPED: Byte = 0x69 /* group job time overlapped */

    }

}
