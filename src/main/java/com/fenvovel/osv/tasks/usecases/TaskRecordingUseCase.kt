package com.fenvovel.osv.tasks.usecases

import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.network.TasksApi
import com.fenvovel.osv.tasks.model.Task
import io.reactivex.Single

/**
 * The task calls of a recording: the details of the task being collected, and keeping the task
 * locally once its recording starts.
 */
class TaskRecordingUseCase(private val tasksApi: TasksApi, private val taskLocalDataSource: TaskLocalDataSource) {

    /**
     * The task with its road coverage at the given zoom level.
     */
    fun fetchTaskDetails(taskId: String, zoom: Int): Single<Task> {
        // The caller picks the zoom here, unlike the details screens, which use a fixed one.
        return tasksApi.getTaskDetails(taskId, zoom).map { it.result }
    }

    /**
     * Saves the task locally, so that its sequences and coverage can be attached to it.
     */
    fun persistTask(taskId: String) {
        // Runs on the calling thread. Nothing here moves the call off it.
        taskLocalDataSource.persistTask(taskId)
    }
}
