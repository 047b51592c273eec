/*
 * Describes a reported problem for Gson: a reason code, an optional comment and photos, and a
 * location stored under the new_location key.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class ReportProblem(
    @SerializedName("reason") val reason: Int,
    @SerializedName("comment") val comment: String?,
    @SerializedName("photos") val photos: Array<String>? = null,
    @SerializedName("new_location") val address: Address? = null
)
