package com.fenvovel.osv.tasks.model

import com.google.gson.annotations.SerializedName

/**
 * Tasks returned by the tasks server: the ones assigned to the current user and the other grids
 * in the requested area.
 */
data class AssignedTasksResult(
    @SerializedName("assignedToMeTasks")
    val assignedToMeTasks: List<Task> = emptyList(),
    @SerializedName("otherTasks")
    val otherTasks: List<Task> = emptyList()
)

/**
 * Response of the tasks list calls.
 */
data class AssignedTasksResponse(
    @SerializedName("result")
    val result: AssignedTasksResult
)

/**
 * Response of the calls on one task: details, pick up, give up, submit, note.
 */
data class TaskResponse(
    @SerializedName("result")
    val result: Task
)

/**
 * Body of the note call.
 */
data class TaskNoteRequest(
    @SerializedName("note")
    val note: String
)
