/*
 * Record-type variant with a status byte and optional task and trip IDs, null unless given.
 */
package com.pridatro.karta.cam.model

data class ActiveRecordTypeData(
    val status: Byte,
    val taskId: String? = null,
    val tripId: String? = null,
) : RecordTypeData() {

    companion object {
        @Suppress("unused")
        const val STATUS_STOPPED: Byte = 0x00

        const val STATUS_RECORDING: Byte = 0x01
    }
}
