package com.pridatro.karta.cam.exception

/**
 * After running the Wi-Fi switch command, the camera will exit from the previous
 * Wi-Fi connection and reply if it encounters errors of different results.
 *
 * @property message reply message string of the camera
 * @property error Error code
 * @property kartaCamErrorCode Errors are classified according to whether the commands are the same.
 * @see KartaCamException
 */
data class SwitchWifiException (
    override val message: String,
    val error: Byte,
    val kartaCamErrorCode: Int
) : KartaCamException(message, kartaCamErrorCode) {
    /**
     * 0x01 here means no such network, unlike 0x01 in upload or record replies.
     */
    companion object {
        const val COMMAND_INVALID_EXCEPTION: Byte = 0xFF.toByte()
        const val NO_SUCH_WIFI_EXCEPTION: Byte = 0x01
        /**
         * 0x89 is negative after toByte(); same value as the live view code in
         * OpenCloseWifiException.
         */
        const val LIVE_VIEW_EXCEPTION: Byte = 0x89.toByte()

    }

}
