/*
 * Adds to Injection a builder for the tasks view model factory, so callers pass the use cases,
 * currency helper, error handler and local data sources in a single call.
 */
package com.fenvovel.osv.tasks.fragments

import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.CoverageLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.network.error.GenericJarvisApiErrorHandler
import com.fenvovel.osv.tasks.usecases.FetchAssignedTasksUseCase
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.tasks.utils.CurrencyUtil
import com.fenvovel.osv.tasks.viewmodels.TasksViewModelFactory

/**
 * The arguments are handed on in the order the factory constructor takes them, and a new factory
 * is created on each call.
 */
fun Injection.provideTasksViewModelFactory(fetchAssignedTasksUseCase: FetchAssignedTasksUseCase, fetchTaskDetailsUseCase: TaskDetailsUseCase,
    currencyUtil: CurrencyUtil, errorHandler: GenericJarvisApiErrorHandler, taskLocalDataSource: TaskLocalDataSource,
    coverageLocalDataSource: CoverageLocalDataSource, sequenceLocalDataSource: SequenceLocalDataSource,
    locationLocalDataSource: LocationLocalDataSource): TasksViewModelFactory =
    TasksViewModelFactory(fetchAssignedTasksUseCase, fetchTaskDetailsUseCase, currencyUtil, errorHandler, taskLocalDataSource,
        coverageLocalDataSource, sequenceLocalDataSource, locationLocalDataSource)
