package com.pridatro.karta.cam.model

/**
 * Result of a stop-record request, like StartRecordState but with RESULT_ALREADY_STOPPED 0x03 and
 * an optional RecordJobData. Every field except status defaults to null.
 */
data class StopRecordState(
        override val status: Byte,
        val taskId: String? = null,
        val tripId: String? = null,
        val recordJobData: RecordJobData? = null
) : RecordStateData(status) {
        companion object {
                const val RESULT_SUCCESS = 0x00.toByte()
                const val RESULT_PASSIVE_MODE = 0x01.toByte()
                const val RESULT_ALREADY_STOPPED = 0x03.toByte()
                const val RESULT_FAILURE = 0x04.toByte()
        }
}
