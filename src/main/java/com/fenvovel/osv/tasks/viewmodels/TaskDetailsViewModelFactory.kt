/*
 * Builds a TaskDetailsViewModel from the use case, task id and error handler it was given.
 */
package com.fenvovel.osv.tasks.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase

class TaskDetailsViewModelFactory(
    private val taskDetailsUseCase: TaskDetailsUseCase,
    private val taskId: String,
    private val genericJarvisApiErrorHandler: GenericJarvisApiErrorHandler
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * create ignores modelClass, so the unchecked cast matches T only when TaskDetailsViewModel is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TaskDetailsViewModel(taskDetailsUseCase, taskId, genericJarvisApiErrorHandler) as T
    }
}
