package com.pridatro.karta.cam.model

/**
 * Result of a start-record request. status overrides the RecordStateData value, the RESULT codes
 * below name its known values, and the task and trip IDs default to null.
 */
data class StartRecordState(
        override val status: Byte,
        val taskId: String? = null,
        val tripId: String? = null
) : RecordStateData(status) {
        companion object {
                const val RESULT_SUCCESS = 0x00.toByte()
                const val RESULT_PASSIVE_MODE = 0x01.toByte()
                const val RESULT_ALREADY_RECORDING = 0x02.toByte()
                const val RESULT_FAILURE = 0x04.toByte()
        }
}
