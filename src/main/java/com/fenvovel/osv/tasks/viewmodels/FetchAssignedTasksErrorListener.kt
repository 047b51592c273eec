/*
 * Translates the error handler's three outcomes into TasksViewModel actions: a refreshed token
 * retries the fetch with the same context, a plain error is logged and reported, and a re-login
 * request hides the loader and raises the re-login flag.
 */
package com.fenvovel.osv.tasks.viewmodels

import android.content.Context
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandlerListener
import com.fenvovel.osv.utils.Log

/**
 * Implements the Jarvis specific error handler.
 */
class FetchAssignedTasksErrorListener internal constructor(
    private val viewModel: TasksViewModel,
    private val context: Context,
    private val throwable: Throwable
) : GenericJarvisApiErrorHandlerListener {
  override fun onRefreshTokenSuccess() {
    viewModel.fetchAssignedTasks(context)
  }

  override fun onError() {
    // Only the throwable's message is logged, not its stack trace.
    Log.d(TasksViewModel.TAG, "fetchAssignedTasks. error: ${throwable.message}")
    viewModel.onFetchAssignedTasksError()
  }

  override fun reLogin() {
    viewModel.mutableIsLoaderVisible.value = false
    viewModel.mutableShouldReLogin.value = true
  }
}
