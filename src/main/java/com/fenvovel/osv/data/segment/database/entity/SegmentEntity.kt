package com.fenvovel.osv.data.segment.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A road segment of a task, as stored in the `segment` table. Type 0 is a road matched on the
 * task's roads, type 1 a stretch driven outside them; the segment's points are in the `location`
 * table.
 */
@Entity(tableName = "segment")
data class SegmentEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "task_id") val taskId: String?,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "length") val length: Double,
    @ColumnInfo(name = "campaign_id") val campaignId: Int?,
    @ColumnInfo(name = "timestamp") val timestamp: Long
) {
    /**
     * These values are written to and matched against the type column. The data source reads
     * points from the location table only for TYPE_UNMATCHED.
     */
    companion object {
        const val TYPE_MATCHED = 0
        const val TYPE_UNMATCHED = 1
    }
}
