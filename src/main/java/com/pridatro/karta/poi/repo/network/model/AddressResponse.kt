/*
 * Gson model for an address reply whose street arrives as a JSON object of nullable strings.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * houseNumber and unitLevel read the JSON keys house_no and unit.
 */
data class AddressResponse(
    @SerializedName("house_no")
    val houseNumber: String?,
    @SerializedName("postcode")
    val postalCode: String?,
    @SerializedName("street")
    val street: Map<String, String?>?,
    @SerializedName("unit")
    val unitLevel: String?
)
