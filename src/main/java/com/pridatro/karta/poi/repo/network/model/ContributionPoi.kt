/*
 * Gson model of a contributed POI: a name map, a nested address, Float coordinates, image strings
 * and a business type, all nullable.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class ContributionPoi(
    @SerializedName("name") val name: Map<String, String>?,
    @SerializedName("address") val address: ContributionAddress?,
    @SerializedName("latitude") val latitude: Float?,
    @SerializedName("longitude") val longitude: Float?,
    @SerializedName("images") val images: Array<String>?,
    @SerializedName("business_type") val businessType: String?
)
