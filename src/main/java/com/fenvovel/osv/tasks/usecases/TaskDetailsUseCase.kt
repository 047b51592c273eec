package com.fenvovel.osv.tasks.usecases

import com.fenvovel.osv.data.task.database.dao.TaskDao
import com.fenvovel.osv.network.TasksApi
import com.fenvovel.osv.tasks.model.Task
import com.fenvovel.osv.tasks.model.TaskNoteRequest
import io.reactivex.Single

/**
 * The calls the task screens make on one task. Threading is left to the subscriber.
 *
 * @param taskDao kept for the local task data of the screens that use this use case
 */
class TaskDetailsUseCase(private val tasksApi: TasksApi, private val taskDao: TaskDao) {

    /**
     * The task with its road coverage and history.
     */
    fun fetchTaskDetails(taskId: String): Single<Task> {
        // The details screens always use DETAILS_ZOOM. The recording use case passes its own zoom
        // instead.
        return tasksApi.getTaskDetails(taskId, DETAILS_ZOOM).map { it.result }
    }

    /**
     * Reserves the task for the current user.
     */
    fun pickUpTask(taskId: String): Single<Task> {
        return tasksApi.pickUpTask(taskId).map { it.result }
    }

    /**
     * Gives the task back.
     */
    fun giveUpTask(taskId: String): Single<Task> {
        return tasksApi.giveUpTask(taskId).map { it.result }
    }

    /**
     * Sends the task for review and emits the task the server returns.
     */
    fun submitTaskForReview(taskId: String): Single<Task> {
        return tasksApi.submitTaskForReview(taskId).map { it.result }
    }

    /**
     * The note goes wrapped in TaskNoteRequest, so the body is a JSON object with a single note
     * field.
     */
    fun submitNoteForTask(taskId: String, note: String): Single<Task> {
        return tasksApi.submitNote(taskId, TaskNoteRequest(note)).map { it.result }
    }

    private companion object {
        /**
         * Zoom level the road coverage of the details is requested at.
         */
        const val DETAILS_ZOOM = 14
    }
}
