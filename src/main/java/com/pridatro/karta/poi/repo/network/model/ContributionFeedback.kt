/*
 * Gson model of contribution feedback: numeric reason code, name as a string map, a remark and
 * image strings, all nullable.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class ContributionFeedback(
    @SerializedName("reason_code") val reasonCode: Int?,
    @SerializedName("poi_name") val poiName: Map<String, String>?,
    @SerializedName("remark") val remark: String?,
    @SerializedName("images") val images: Array<String>?
)
