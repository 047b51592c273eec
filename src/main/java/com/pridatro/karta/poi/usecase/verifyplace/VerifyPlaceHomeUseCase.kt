/*
 * Declares two suspending queries: a list of tasks of the given types for a user location and a
 * marked location, and one task's detail by identifier and language code.
 */
package com.pridatro.karta.poi.usecase.verifyplace

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.TaskDetail
import com.pridatro.karta.poi.model.TaskListItem
import com.pridatro.karta.poi.repo.network.model.TaskType

interface VerifyPlaceHomeUseCase {

    suspend fun getTaskList(
        userLocation: GeoLatLng,
        markLocation: GeoLatLng,
        taskType: List<TaskType>
    ): List<TaskListItem>

    suspend fun getTaskDetail(taskId: String, languageCode: String): TaskDetail
}
