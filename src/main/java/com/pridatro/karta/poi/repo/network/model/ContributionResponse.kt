/*
 * Gson model of one page of contribution records with its counts.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * currentPage has no default, so no no-arg constructor exists and Gson skips these defaults;
 * absent keys give null.
 */
data class ContributionResponse(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("total_count")
    val totalCount: Int? = 0,
    @SerializedName("total")
    val total: Int? = 0,
    @SerializedName("records")
    val records: List<Record>? = emptyList()
)
