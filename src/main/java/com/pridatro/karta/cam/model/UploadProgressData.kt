/*
 * Holds one upload-progress snapshot: a nullable status byte whose named values are the STATUS
 * constants, a progress byte, the total and uploaded image counts, an optional record task and an
 * optional type byte.
 */
package com.pridatro.karta.cam.model

data class UploadProgressData(
    val status: Byte?,
    val uploadProgress: Byte,
    val totalImageNumber: Int,
    val uploadedImageNumber: Int,
    val recordTaskData: RecordTaskData?,
    val type: Byte?
) {
    companion object {
        const val STATUS_NO_UPLOAD: Byte = 0
        const val STATUS_UPLOADING: Byte = 1
        const val STATUS_UPLOAD_FINISH: Byte = 2
        const val STATUS_NO_INTERNET: Byte = 3
        const val STATUS_EXPORT_ERROR: Byte = 4
        /**
         * As a signed Byte, -1 is the raw byte 0xFF.
         */
        const val STATUS_NOT_FOUND: Byte = -1
    }
}
