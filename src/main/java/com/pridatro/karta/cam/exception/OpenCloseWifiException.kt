package com.pridatro.karta.cam.exception

/**
 * After sending a command to turn on Wi-Fi, the camera will make the following replies:
 * Different errors correspond to different exception situations.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class OpenCloseWifiException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * The same byte value can mean different things per command, so codes are scoped to this reply
     * type rather than shared.
     */
    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()
        /**
         * Same value as in SwitchWifiException, also signalling live view; kept as its own
         * constant per command.
         */
        const val LIVE_VIEW_EXCEPTION: Byte = 0x89.toByte()
        /**
         * 0x84 becomes a negative Byte after toByte(), so compare against the raw reply byte, not
         * a widened unsigned Int.
         */
        const val NO_CONFIG_WIFI_EXCEPTION: Byte = 0x84.toByte()

    }
}
