/*
 * Creates the tasks-list TasksViewModel and hands it the two task use cases, the currency helper,
 * the API error handler and the four local data sources this factory holds. Every model it creates
 * receives these same dependency instances.
 */
package com.fenvovel.osv.tasks.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.CoverageLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.tasks.usecases.FetchAssignedTasksUseCase
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.tasks.utils.CurrencyUtil

/**
 * Builds the [TasksViewModel] of the tasks list.
 */
class TasksViewModelFactory(
    private val fetchAssignedTasksUseCase: FetchAssignedTasksUseCase,
    private val fetchTaskDetailsUseCase: TaskDetailsUseCase,
    private val currencyUtil: CurrencyUtil,
    private val errorHandler: GenericJarvisApiErrorHandler,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val coverageLocalDataSource: CoverageLocalDataSource,
    private val sequenceLocalDataSource: SequenceLocalDataSource,
    private val locationLocalDataSource: LocationLocalDataSource
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a TasksViewModel whatever modelClass asks for. Because T is erased, the cast is
        // unchecked, so callers must request only TasksViewModel; a mismatch shows up as a
        // ClassCastException where the result is used as T.
        return TasksViewModel(
            fetchAssignedTasksUseCase,
            fetchTaskDetailsUseCase,
            currencyUtil,
            errorHandler,
            taskLocalDataSource,
            coverageLocalDataSource,
            sequenceLocalDataSource,
            locationLocalDataSource
        ) as T
    }
}
