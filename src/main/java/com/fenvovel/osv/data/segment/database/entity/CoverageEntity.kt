package com.fenvovel.osv.data.segment.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * A covered range of a road, as stored in the `coverage` table (created by the 8 to 9
 * migration); deleted with its road segment.
 */
@Entity(
    tableName = "coverage",
    primaryKeys = ["road_id", "min_index", "max_index"],
    foreignKeys = [ForeignKey(entity = SegmentEntity::class, parentColumns = ["id"], childColumns = ["road_id"], onDelete = ForeignKey.CASCADE)]
)
/**
 * The key is the road together with its index range, so two ranges of one road may share a start
 * or an end. The length column is what the covered distance queries sum.
 */
data class CoverageEntity(
    @ColumnInfo(name = "road_id") val roadId: String,
    @ColumnInfo(name = "min_index") val minIndex: Int,
    @ColumnInfo(name = "max_index") val maxIndex: Int,
    @ColumnInfo(name = "min_location_lat") val minLocationLat: Double,
    @ColumnInfo(name = "min_location_lon") val minLocationLon: Double,
    @ColumnInfo(name = "max_location_lat") val maxLocationLat: Double,
    @ColumnInfo(name = "max_location_lon") val maxLocationLon: Double,
    @ColumnInfo(name = "length") val length: Double
)
