package com.fenvovel.osv.data.task.datasource.model

/**
 * Represents a task as saved in database and contains useful data to manage it.
 *
 * @param id String id of the task
 * @param uploadJobId Long job if of the upload of this task (in case it was uploaded)
 * @param segmentsIds List of segment ids that are included in this task
 * @param uploadedPhotos Long count of uploaded photos in this task
 * @param matchingTimestamp Long timestamp of the task creation
 * @param preprocessTimestamp Long timestamp of the initial task preprocessing
 */
data class LocalTask(
  val id: String,
  var uploadJobId: Long? = null,
  var uploadedPhotos: Long = 0,
  var segmentsIds: List<String>? = null,
  var matchingTimestamp: Long,
  var preprocessTimestamp: Long
)
