package com.fenvovel.osv.tasks.viewmodels

/**
 * Defaults give a disconnected state with zero percent.
 */
data class UploadStateData(
    val state: UploadState = UploadState.DISCONNECTED,
    val totalPercentage: Int = 0
)
