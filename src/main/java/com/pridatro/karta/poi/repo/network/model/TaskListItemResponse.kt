/*
 * Holds one task entry from a task list: its id, numeric type and coordinates, read by Gson from
 * snake_case JSON keys.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class TaskListItemResponse(
    @SerializedName("task_id")
    val taskId: String,
    @SerializedName("task_type")
    val taskType: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
)
