package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * POI Update data class.
 * [name] is Name of the POI.
 * [category] is category of the POI.
 * [photos] are the photos of the POI.
 * [lat] is latitude.
 * [lng] is longitude.
 * [street] is the street name of the POI.
 * [block] is the block name/number of the POI.
 * [unit] is the unit of the POI.
 * [postCode] is the POI location postal code.
 */
data class PoiUpdate(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("photos")
    val photos: Array<String>? = null,
    @SerializedName("lat")
    override val lat: Double? = null,
    @SerializedName("lng")
    override val lng: Double? = null,
    @SerializedName("street")
    override val street: String? = null,
    @SerializedName("block")
    override val block: String? = null,
    @SerializedName("unit")
    override val unit: String? = null,
    @SerializedName("postcode")
    override val postCode: String? = null
) : BaseAddress
