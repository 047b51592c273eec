/*
 * Holds a task's detail read from JSON: its Input, latitude and longitude, and the task id with
 * its integer type.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class TaskDetailResponse(
    @SerializedName("input")
    val input: Input,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("task_id")
    val taskId: String,
    @SerializedName("task_type")
    val taskType: Int
)
