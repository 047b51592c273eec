/*
 * Exception raised when a function is used on the wrong camera type or on a camera outside a
 * group. The companion factories pair each message with its error byte and SDK error code.
 */
package com.pridatro.karta.cam.exception

data class CameraTypeException(override val message: String, val error: Byte, @KartaCamErrorCode val kartaCamErrorCode: Int) : KartaCamException(message, kartaCamErrorCode) {

    companion object {
        const val NO_KARTACAM1_EXCEPTION: Byte = 1
        const val NO_GROUP_EXCEPTION: Byte = 2
        const val NO_KARTACAM2_EXCEPTION: Byte = 3
        const val NO_KARTADASHCAM_EXCEPTION: Byte = 4

        fun createNoKartaCam1Exception() = CameraTypeException("This camera is not KartaCam1 and could not use this function.", NO_KARTACAM1_EXCEPTION, 10025)

        fun createNoGroupException() = CameraTypeException("This camera is not in a group and could not use this function.", NO_GROUP_EXCEPTION, 10034)

        /**
         * The KartaCam1, KartaCam2 and KartaDashCam factories share SDK code 10025, so callers
         * must read error to tell them apart. Only the group case uses 10034.
         */
        fun createNoKartaCam2Exception() = CameraTypeException("This camera is not KartaCam2 and could not use this function.", NO_KARTACAM2_EXCEPTION, 10025)

        fun createNoKartaDashCamException() = CameraTypeException("This camera is not KartaDashCam and could not use this function.", NO_KARTADASHCAM_EXCEPTION, 10025)
    }

}
