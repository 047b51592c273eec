/*
 * Callbacks an upload reports through: progress, start, an already active upload, stop, success or
 * failure.
 */
package com.fenvovel.osv.kartacam.model

interface KartaCamUploadResponse {
    fun onUploadProgress(totalImageNumber: Int = 0, uploadedImageNumber: Int = 0, currentUploadData: CurrentUploadData)
    fun onNewUploadStarted()
    fun onActiveUploadFound(isRelatedToCurrentTask: Boolean)
    fun onUploadStopped()
    fun onUploadSuccess(isRelatedToCurrentTask: Boolean)
    /**
     * errorCode may be omitted and then defaults to null.
     */
    fun onUploadFailed(error: UploadError, errorCode: Int? = null)
}
