/*
 * Wraps the task entries of a task list response in one list.
 */
package com.pridatro.karta.poi.repo.network.model

data class TaskListResponse(
    val tasks: List<TaskListItemResponse> = emptyList(),
)
