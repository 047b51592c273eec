package com.fenvovel.osv.data.location.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recorded position, as stored in the `location` table: of a sequence, and of the road
 * segment it was matched to or recorded on.
 */
@Entity(tableName = "location")
data class LatLonEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "lat") val lat: Double,
    @ColumnInfo(name = "lon") val lon: Double,
    @ColumnInfo(name = "sequence_id") val sequenceId: String?,
    @ColumnInfo(name = "segment_id") val segmentId: String?,
    @ColumnInfo(name = "task_id") val taskId: String?,
    @ColumnInfo(name = "timestamp") val timestamp: Long
)
