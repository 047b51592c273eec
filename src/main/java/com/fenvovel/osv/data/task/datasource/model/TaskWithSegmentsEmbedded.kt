/*
 * A Room query result that puts one task row together with its related segment rows.
 */
package com.fenvovel.osv.data.task.datasource.model

import androidx.room.Embedded
import androidx.room.Relation
import com.fenvovel.osv.data.segment.database.entity.SegmentEntity
import com.fenvovel.osv.data.task.database.entity.TaskEntity

data class TaskWithSegmentsEmbedded(
  @Embedded val task: TaskEntity,

  @Relation(
    parentColumn = "taskId",
    entityColumn = "segmentId"
  )
  val segments: List<SegmentEntity>
)
