package com.fenvovel.osv.tasks.usecases

import com.fenvovel.osv.network.TasksApi
import com.fenvovel.osv.tasks.model.AssignedTasksResult
import io.reactivex.Single

/**
 * Fetches the tasks of the current user from the tasks server, either all of them or the grids of
 * an area of the map.
 */
class FetchAssignedTasksUseCase(private val tasksApi: TasksApi) {

    /**
     * All the tasks assigned to the current user.
     */
    fun fetchAssignedTasks(): Single<AssignedTasksResult> {
        // Only the result of the response is passed on. Failures reach the subscriber as errors,
        // and the subscriber picks the threads.
        return tasksApi.getAssignedTasks().map { it.result }
    }

    /**
     * The grids inside the given bounds: the user's own and the others.
     */
    fun fetchTasksInArea(neLat: Double, neLon: Double, swLat: Double, swLon: Double, zoom: Double): Single<AssignedTasksResult> {
        // The bounds are the north-east and south-west corners; the zoom is passed on unchanged.
        return tasksApi.getTasksInArea(neLat, neLon, swLat, swLon, zoom).map { it.result }
    }
}
