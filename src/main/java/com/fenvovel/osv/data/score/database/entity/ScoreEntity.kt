/*
 * Maps the score table into Room: one row per score id, tied by sequence_id to a sequence row
 * through a cascading foreign key whose lookups use the sequence_id index.
 */
package com.fenvovel.osv.data.score.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity

/**
 * The score of a sequence, as stored in the `score` table; deleted with its sequence.
 */
@Entity(
    tableName = "score",
    foreignKeys = [ForeignKey(entity = SequenceEntity::class, parentColumns = ["id"], childColumns = ["sequence_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("sequence_id")]
)
/**
 * Only scoreId is required; a score with a null sequenceID belongs to no sequence and is untouched
 * by that cascade.
 */
data class ScoreEntity(
    @PrimaryKey @ColumnInfo(name = "id") val scoreId: String,
    @ColumnInfo(name = "obd_frame_count") val obdFrameCount: Int?,
    @ColumnInfo(name = "frame_count") val frameCount: Int?,
    @ColumnInfo(name = "coverage") val coverage: Int?,
    @ColumnInfo(name = "sequence_id") val sequenceID: String?
)
