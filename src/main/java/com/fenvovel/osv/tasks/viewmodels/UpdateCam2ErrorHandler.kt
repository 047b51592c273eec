package com.fenvovel.osv.tasks.viewmodels

import com.fenvovel.osv.utils.Log

/**
 * Error callback of the img size
 *
 * @param item the current task item
 */
internal class UpdateCam2ErrorHandler(
    private val item: TaskData
) : (Throwable) -> Unit {
  /**
   * Only logs; the task keeps its previous counts and the batch carries on.
   */
  override fun invoke(throwable: Throwable) {
    Log.d(TasksViewModel.TAG, "updateKartaCam2TaskData. task:${item.task.id}. error: ${throwable.message}")
  }
}
