package com.fenvovel.osv.tasks.viewmodels

import com.fenvovel.osv.tasks.model.Task

/**
 * Progress fields are mutable and updated in place. localUploadData defaults to null.
 */
data class TaskData(
    val task: Task,
    /**
     * The coverage area.
     */
    var coveredUkm: Double,
    var targetUkm: Double,
    /**
     * The completion percentage for the task.
     */
    var completionPercentage: Int,
    /**
     * The number of images uploaded.
     */
    var uploadedPhotoCount: Long,
    /**
     * The total number of images in the task.
     */
    var totalPhotoCount: Long,
    var localUploadData: LocalUploadData? = null
)
