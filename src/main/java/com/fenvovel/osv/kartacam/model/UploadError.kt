/*
 * Reasons an upload can fail, passed to onUploadFailed with an optional numeric code.
 */
package com.fenvovel.osv.kartacam.model

enum class UploadError {
    SEQUENCE_NOT_FINISHED,
    SUBMIT_FOR_REVIEW_FAILED,
    KARTACAM_NOT_CONNECTED,
    KARTACAM_NO_INTERNET,
    START_UPLOAD_FAILED,
    START_UPLOAD_NO_IMAGES,
    GENERIC_ERROR
}
