package com.pridatro.karta.cam.exception

data class BindAccountException(override val message: String, val error: Byte, @KartaCamErrorCode val kartaCamErrorCode: Int) : KartaCamException(message, kartaCamErrorCode) {

    companion object {
        /**
         * This byte value represents operation failure on KartaCam
         */
        const val OPERATION_FAILURE: Byte = 1

        /**
         * This byte value represents the payload format error on KartaCam
         */
        const val PAYLOAD_FORMAT_ERROR: Byte = 2

        /**
         * Same value as in the other exceptions for a rejected command.
         */
        const val COMMAND_INVALID_EXCEPTION: Byte = -1
    }

}
