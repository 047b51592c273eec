package com.pridatro.karta.cam.model

/**
 * Record state
 *
 * @property status Stop: 0, Start: 1
 */
sealed class RecordStateData(open val status: Byte) {
    companion object {
        /**
         * Raw status byte values for stopped and started recording.
         */
        const val TYPE_STOP: Byte = 0
        const val TYPE_START: Byte = 1
    }
}
