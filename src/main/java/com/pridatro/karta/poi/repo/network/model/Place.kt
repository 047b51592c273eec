/*
 * Holds one place mapped from the JSON keys in its annotations, including a nested Location,
 * separate country and city ids, and a linked poi_id.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only id has no default, so building a Place by hand needs just an id, and every other field
 * stays null.
 */
data class Place(
        @SerializedName("id") val id: String,
        @SerializedName("location") val location: Location? = null,
        @SerializedName("countryID") val countryId: Int? = null,
        @SerializedName("country") val country: String? = null,
        @SerializedName("cityID") val cityId: Int? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("street") val street: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("poi_id") val poiId: String? = null
)
