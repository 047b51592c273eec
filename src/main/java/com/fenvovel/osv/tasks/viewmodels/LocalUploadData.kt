/*
 * Tracks a task's local upload job, preprocessing time and state.
 */
package com.fenvovel.osv.tasks.viewmodels

/**
 * uploadJobId may be null; state starts at WAITING_TO_UPLOAD unless another is given.
 */
data class LocalUploadData(
    var uploadJobId: Long?,
    var preprocessTimeStamp: Long,
    var state: UploadItemState = UploadItemState.WAITING_TO_UPLOAD
)
