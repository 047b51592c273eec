/*
 * Describes a POI to verify: address, business type, coordinates, names keyed by string and image
 * references, all nullable.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class VerifyPoiResponse(
    val taskId: String = "",
    @SerializedName("address")
    val address: AddressResponse?,
    @SerializedName("business_type")
    val businessType: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("name")
    val name: Map<String, String>?,
    @SerializedName("images")
    val images: List<String>?,
)
