/*
 * Builds an AddTaskNoteViewModel from the use case, task id and error handler given to the
 * factory.
 */
package com.fenvovel.osv.tasks.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase

class AddTaskNoteViewModelFactory(
    private val taskDetailsUseCase: TaskDetailsUseCase,
    private val taskId: String,
    private val genericJarvisApiErrorHandler: GenericJarvisApiErrorHandler,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not inspected; every call returns a new AddTaskNoteViewModel cast to T.
        return AddTaskNoteViewModel(taskDetailsUseCase, taskId, genericJarvisApiErrorHandler) as T
    }
}
