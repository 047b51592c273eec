/*
 * Holds a Gson request for changing a point of interest's photos, pairing an array of photo
 * strings with an array of integer reason values. It has the same required identity, position and
 * language properties declared on BaseSubmitEditPoi. Hand-written equals and hashCode replace the
 * generated ones and cover the same nine properties in the same order.
 */
package com.pridatro.karta.poi.model

import com.google.gson.annotations.SerializedName

data class SubmitEditPoiPhoto(
    @SerializedName("poi_id")
    override val poiId: String,
    @SerializedName("poi_name")
    override val poiName: String,
    @SerializedName("lat")
    override val lat: Double,
    @SerializedName("lng")
    override val lng: Double,
    @SerializedName("user_lat")
    override val userLat: Double,
    @SerializedName("user_lng")
    override val userLng: Double,
    @SerializedName("language")
    override val language: String,
    @SerializedName("photos")
    val photos: Array<String>?,
    @SerializedName("reason")
    val reason: Array<Int>?
) : BaseSubmitEditPoi() {

    /**
     * Stops at the first differing property and checks them in the order hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitEditPoiPhoto) return false

        if (poiId != other.poiId) return false
        if (poiName != other.poiName) return false
        // Doubles compare like Double.compare: NaN matches NaN, 0.0 differs from -0.0
        if (lat.compareTo(other.lat) != 0) return false
        if (lng.compareTo(other.lng) != 0) return false
        if (userLat.compareTo(other.userLat) != 0) return false
        if (userLng.compareTo(other.userLng) != 0) return false
        if (language != other.language) return false
        if (photos != other.photos) return false
        if (reason != other.reason) return false

        return true
    }

    /**
     * Folds each property as result = 31 * result + hash, with wrapping on Int overflow. A null
     * photos or reason adds 0, and a non-null array adds its contentHashCode, so arrays with equal
     * elements contribute the same value.
     */
    override fun hashCode(): Int {
        var result = poiId.hashCode()
        result = 31 * result + poiName.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + userLat.hashCode()
        result = 31 * result + userLng.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + (photos?.contentHashCode() ?: 0)
        result = 31 * result + (reason?.contentHashCode() ?: 0)
        return result
    }
}
