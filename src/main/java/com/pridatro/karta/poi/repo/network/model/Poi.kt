/*
 * Describes one point of interest read from JSON keys such as formatted_address and
 * source_category, and marks it restricted when its category array holds either merchant label
 * kept in the companion object.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * Because sourceCategory is an Array, the generated equals and hashCode compare it by reference,
 * so two Pois with the same category contents can still be unequal.
 */
data class Poi(
        @SerializedName("id") val id: String,
        @SerializedName("street") val street: String,
        @SerializedName("house") val house: String,
        @SerializedName("postcode") val postcode: String,
        @SerializedName("name") val name: String?,
        @SerializedName("distance") val distance: Float,
        @SerializedName("formatted_address") val formattedAddress: String,
        @SerializedName("latitude") val latitude: Float,
        @SerializedName("longitude") val longitude: Float,
        @SerializedName("language_specific_names") val languageSpecificNames: Map<String, String> = emptyMap(),
        @SerializedName("business_type") val businessType: String?,
        @SerializedName("source_category") val sourceCategory: Array<String>?
) {
    /** True when the POI belongs to a food or GFG merchant category. */
    fun isRestricted(): Boolean =
            sourceCategory?.contains(FOOD) == true || sourceCategory?.contains(GFG) == true

    /**
     * isRestricted matches these labels exactly and by case, so a category such as "Merchant -
     * Food court" does not count, and a null array yields false.
     */
    companion object {
        private const val FOOD = "Merchant - Food"
        private const val GFG = "Merchant - GFG"
    }
}
