package com.fenvovel.osv.data.task.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A task the user recorded on, as stored in the `task` table.
 */
@Entity(tableName = "task")
data class TaskEntity(
    @PrimaryKey @ColumnInfo(name = "id") val taskId: String,
    @ColumnInfo(name = "upload_job_id") val uploadJobId: Long?,
    @ColumnInfo(name = "uploaded_photos") val uploadedPhotos: Long,
    @ColumnInfo(name = "matching_timestamp") val matchingTimestamp: Long,
    @ColumnInfo(name = "preprocess_timestamp") val preprocessTimestamp: Long
)
