/*
 * Gson model of one page of tasks; the JSON key tasks fills record.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class GrabViewAddNewContributionResponse(
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("tasks")
    val record: List<Record>? = emptyList()
)
