package com.fenvovel.osv.tasks.viewmodels

import android.content.Context
import com.fenvovel.osv.utils.Log
import kotlin.jvm.internal.Ref

/**
 * CallBack received when the submitting of a task failed
 *
 * @param failureCount counter for the number of failed submissions
 * @param taskId the id of the task
 * @param successCount counter for the number of successful submissions
 */
internal class SubmitFailureHandler(
    private val failureCount: Ref.IntRef,
    private val taskId: String,
    private val successCount: Ref.IntRef,
    private val totalTasks: Int,
    private val viewModel: TasksViewModel,
    private val context: Context
) : (Throwable) -> Unit {
  /**
   * Shares its counters with SubmitSuccessHandler; a failure still counts towards the batch being
   * complete.
   */
  override fun invoke(throwable: Throwable) {
    failureCount.element++
    Log.d(TasksViewModel.TAG, "Task $taskId submission error: ${throwable.message}")
    // Whichever callback lands last publishes the success count and refetches, so a batch of 2
    // failures and 1 success reports 1.
    if (successCount.element + failureCount.element == totalTasks) {
      viewModel.mutableSubmitSuccessCount.value = successCount.element
      viewModel.fetchAssignedTasks(context)
    }
  }
}
