package com.pridatro.karta.cam.model

/**
 * No valid APN
 *
 * @property status 1: No valid APN
 *                  2: No SIM card
 *                  0x81: APN error
 */
data class NoApnState(
    val status: Byte,
) : ApnStateData(status) {
    companion object {
        const val APN_STATUS_NO_APN: Byte = 1
        const val APN_STATUS_NO_SIM_CARD: Byte = 2
        /**
         * 0x81 is outside the signed Byte range, so it is stored as a negative value.
         */
        const val APN_STATUS_ERROR: Byte = 0x81.toByte()
    }
}
