package com.fenvovel.osv.data.sequence.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * A recorded sequence, as stored in the `sequence` table.
 */
@Entity(tableName = "sequence")
data class SequenceEntity(
    @PrimaryKey @ColumnInfo(name = "id") val sequenceId: String,
    @ColumnInfo(name = "obd") val isObd: Boolean?,
    @ColumnInfo(name = "lat") val latitude: Double,
    @ColumnInfo(name = "lon") val longitude: Double,
    @ColumnInfo(name = "address_name") val addressName: String?,
    @ColumnInfo(name = "distance") val distance: Double,
    @ColumnInfo(name = "app_version") val appVersion: String?,
    @ColumnInfo(name = "timestamp") val creationTime: DateTime?,
    @ColumnInfo(name = "frame_count") val locationsCount: Int,
    @ColumnInfo(name = "video_count") val videoCount: Int?,
    @ColumnInfo(name = "disk_size") val diskSize: Long,
    @ColumnInfo(name = "file_path") val filePath: String?,
    @ColumnInfo(name = "online_id") val onlineID: Long?,
    @ColumnInfo(name = "consistency_status") val consistencyStatus: Int,
    @ColumnInfo(name = "compression_type") val compressionType: Int,
    @ColumnInfo(name = "bounding_north_lat") val boundingNorthLat: Double?,
    @ColumnInfo(name = "bounding_south_lat") val boundingSouthLat: Double?,
    @ColumnInfo(name = "bounding_west_lon") val boundingWestLon: Double?,
    @ColumnInfo(name = "bounding_east_lon") val boundingEastLon: Double?,
    @ColumnInfo(name = "task_id") val taskID: String?,
    @ColumnInfo(name = "end_timestamp") val endTime: DateTime?,
    @ColumnInfo(name = "external_image_count") val externalImageCount: Int,
    @ColumnInfo(name = "campaignId") val campaignId: Int?
)
