/*
 * Holds a task's id and optional upload job id with its sequences, null until assigned.
 */
package com.fenvovel.osv.data.task.datasource.model

import com.fenvovel.osv.data.sequence.model.LocalSequence

data class LocalTaskWithSequences(
  val id: String,
  val uploadJobId: Long?,
  var sequences: List<LocalSequence>? = null)
