package com.fenvovel.osv.data.sequence.database.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.fenvovel.osv.data.score.database.entity.ScoreEntity

/**
 * A sequence with the scores recorded for it.
 */
data class SequenceWithRewardEntity(
    @Embedded val sequenceEntity: SequenceEntity,
    @Relation(parentColumn = "id", entityColumn = "sequence_id")
    val scoreList: List<ScoreEntity>
)
