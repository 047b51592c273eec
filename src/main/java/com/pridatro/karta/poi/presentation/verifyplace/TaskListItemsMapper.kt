/*
 * Turns a list of task list objects into their task items, keeping order and size; an empty input
 * gives an empty list.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import androidx.arch.core.util.Function
import com.pridatro.karta.poi.model.TaskListItem

internal class TaskListItemsMapper : Function<List<VerifyPlaceHomeViewModel.TaskListObject>, List<TaskListItem>> {
    override fun apply(input: List<VerifyPlaceHomeViewModel.TaskListObject>): List<TaskListItem> {
        return input.map { it.task }
    }
}
