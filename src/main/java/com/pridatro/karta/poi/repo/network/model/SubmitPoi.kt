/*
 * Request body for submitting a POI: Gson turns it into JSON using the @SerializedName keys, so
 * Kotlin names such as block and unit travel as house_number and unit_level. Every field overrides
 * a property of BaseSubmitPoi, so code holding the base type reads the same values.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class SubmitPoi(
    @SerializedName("inferred_poi_id")
    override val poiId: String?,
    @SerializedName("poi_name")
    override val poiName: String,
    @SerializedName("category")
    override val category: String,
    @SerializedName("lat")
    override val lat: Double,
    @SerializedName("lng")
    override val lng: Double,
    @SerializedName("user_lat")
    override val userLat: Double,
    @SerializedName("user_lng")
    override val userLng: Double,
    @SerializedName("house_number")
    override val block: String?,
    @SerializedName("street")
    override val street: String,
    @SerializedName("unit_level")
    override val unit: String?,
    @SerializedName("post_code")
    override val postCode: String?,
    @SerializedName("language")
    override val language: String,
    @SerializedName("photos")
    override val photos: Array<String>?
) : BaseSubmitPoi()
