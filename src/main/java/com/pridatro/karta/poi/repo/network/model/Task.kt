/*
 * Holds one task read from JSON: status, reasonCode and taskType arrive as raw integers, and the
 * entities object is read into ContributionDetail.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class Task(
    @SerializedName("created_time_zone")
    val createdTime: String,
    @SerializedName("entities")
    val contributionDetail: ContributionDetail,
    @SerializedName("reason_code")
    val reasonCode: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("task_type")
    val taskType: Int,
    @SerializedName("task_id")
    val taskId: String,
)
