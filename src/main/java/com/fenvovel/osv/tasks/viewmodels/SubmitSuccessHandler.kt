package com.fenvovel.osv.tasks.viewmodels

import android.content.Context
import com.fenvovel.osv.tasks.model.Task
import com.fenvovel.osv.utils.Log
import kotlin.jvm.internal.Ref

/**
 * CallBack received when the submitting was a success
 *
 * @param successCount counter for the number of successful submissions
 * @param taskId the id of the task
 * @param failureCount counter for the number of failed submissions
 */
internal class SubmitSuccessHandler(
    private val successCount: Ref.IntRef,
    private val taskId: String,
    private val failureCount: Ref.IntRef,
    private val totalTasks: Int,
    private val viewModel: TasksViewModel,
    private val context: Context
) : (Task) -> Unit {
  /**
   * The counters are shared with SubmitFailureHandler so both can tell when the last submission of
   * the batch has completed.
   */
  override fun invoke(submitedTask: Task) {
    successCount.element++
    Log.d(TasksViewModel.TAG, "Task $taskId submitted successfully.")
    // Only the final callback, success or failure, publishes the result and refreshes once; with
    // totalTasks 3 and results 2+1 this fires on the third.
    if (successCount.element + failureCount.element == totalTasks) {
      viewModel.mutableSubmitSuccessCount.value = successCount.element
      viewModel.fetchAssignedTasks(context)
    }
  }
}
