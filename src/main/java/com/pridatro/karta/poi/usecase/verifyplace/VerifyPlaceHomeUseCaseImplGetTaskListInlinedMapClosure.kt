/*
 * A hand-written Flow that wraps an upstream flow of nullable API responses and emits exactly one
 * task list downstream for each upstream value. Nothing runs until collect is called, and each
 * collect call collects upstream again. A Success response has its tasks converted one for one
 * into TaskListItem values, with latitude and longitude combined into a GeoLatLng. A null value,
 * such as the one the error closure emits, and any other response kind become an empty list.
 */
package com.pridatro.karta.poi.usecase.verifyplace

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.TaskListItem
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.TaskListResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each task-list response to task items; a missing or non-success response yields an empty list.
class VerifyPlaceHomeUseCaseImplGetTaskListInlinedMapClosure(
    private val unsafeTransform: Flow<ApiResponse<TaskListResponse>?>
) : Flow<List<TaskListItem>> {
    override suspend fun collect(collector: FlowCollector<List<TaskListItem>>) {
        // This suspends until upstream completes, and upstream exceptions propagate to the caller
        // unchanged.
        return unsafeTransform.collect(object : FlowCollector<ApiResponse<TaskListResponse>?> {
            override suspend fun emit(value: ApiResponse<TaskListResponse>?) {
                return collector.emit(
                    when (value) {
                        is ApiResponse.Success -> {
                            // Task order is preserved, so a response with three tasks becomes
                            // three items in the same order.
                            value.data.tasks.map {
                                TaskListItem(
                                    it.taskId,
                                    it.taskType,
                                    GeoLatLng(it.latitude, it.longitude)
                                )
                            }
                        }
                        else -> {
                            // Downstream cannot tell a failure apart from a success that has zero
                            // tasks.
                            emptyList()
                        }
                    }
                )
            }
        })
    }
}
