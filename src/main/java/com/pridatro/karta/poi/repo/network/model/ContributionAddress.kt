/*
 * Gson-mapped contribution address: the street is a string-to-string map, and house number, unit
 * and postcode are optional strings.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class ContributionAddress(
    @SerializedName("street") val street: Map<String, String>?,
    @SerializedName("house_no") val houseNo: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("postcode") val postCode: String? = null
)
