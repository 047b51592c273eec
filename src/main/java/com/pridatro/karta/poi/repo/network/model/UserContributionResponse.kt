/*
 * Holds one page of a user's contributed tasks with its pagination; the task list may be null.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class UserContributionResponse(
    @SerializedName("pagination")
    val pagination: Pagination,

    @SerializedName("tasks")
    val tasks: List<Task>? = emptyList(),
)
