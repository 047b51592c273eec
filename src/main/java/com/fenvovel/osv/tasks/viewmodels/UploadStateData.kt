package com.fenvovel.osv.tasks.viewmodels

/**
 * Defaults give an idle state with zero percent.
 */
data class UploadStateData(
    val uploadState: UploadState = UploadState.IDLE,
    val uploadProgress: Int = 0
)
