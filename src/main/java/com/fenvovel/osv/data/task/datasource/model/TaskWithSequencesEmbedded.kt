/*
 * A Room query result that puts one task row together with its related sequence rows.
 */
package com.fenvovel.osv.data.task.datasource.model

import androidx.room.Embedded
import androidx.room.Relation
import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity
import com.fenvovel.osv.data.task.database.entity.TaskEntity

data class TaskWithSequencesEmbedded(
  @Embedded val task: TaskEntity,

  @Relation(
    parentColumn = "taskId",
    entityColumn = "sequenceId"
  )
  val sequences: List<SequenceEntity>
)
