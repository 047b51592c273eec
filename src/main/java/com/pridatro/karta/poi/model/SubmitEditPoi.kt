/*
 * Holds one proposed edit to a point of interest as a Gson request body, with each JSON key fixed
 * by @SerializedName. The required identity, position and language properties override members
 * declared on BaseSubmitEditPoi, and all edited values are nullable. Hand-written equals and
 * hashCode replace the ones the data class would generate, and both go through the same eighteen
 * properties in the same order.
 */
package com.pridatro.karta.poi.model

import com.google.gson.annotations.SerializedName
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * The toSubmitSuggestPoi extension keeps lat/lng as top-level fields and moves updateLat/updateLng
 * into the ticket's update as its lat/lng, so the two pairs reach the payload in different places.
 */
data class SubmitEditPoi(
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
    @SerializedName("name")
    val name: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("update_lat")
    val updateLat: Double?,
    @SerializedName("update_lng")
    val updateLng: Double?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("block")
    val block: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("postcode")
    val postCode: String?,
    @SerializedName("wifi")
    val poiWifiScanResult: PoiWifiScanResult? = null,
    @SerializedName("asset_keys")
    val assetMetadata: Array<AssetMetadata>? = null
) : BaseSubmitEditPoi() {

    /**
     * Returns false at the first differing property. It checks properties in the order that
     * hashCode folds them, and two instances it calls equal always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitEditPoi) return false

        if (poiId != other.poiId) return false
        if (poiName != other.poiName) return false
        // Doubles compare like Double.compare / Double.equals: NaN matches NaN, 0.0 differs from -0.0
        if (lat.compareTo(other.lat) != 0) return false
        if (lng.compareTo(other.lng) != 0) return false
        if (userLat.compareTo(other.userLat) != 0) return false
        if (userLng.compareTo(other.userLng) != 0) return false
        if (language != other.language) return false
        if (photos != other.photos) return false
        if (name != other.name) return false
        if (category != other.category) return false
        // Casting to Any? makes != call Double.equals on the boxed values instead of using IEEE
        // comparison. A null pair then matches and null differs from any number. NaN matches NaN
        // and 0.0 differs from -0.0, which agrees with Double.hashCode below.
        if (updateLat as Any? != other.updateLat as Any?) return false
        if (updateLng as Any? != other.updateLng as Any?) return false
        if (street != other.street) return false
        if (block != other.block) return false
        if (unit != other.unit) return false
        if (postCode != other.postCode) return false
        if (poiWifiScanResult != other.poiWifiScanResult) return false
        if (assetMetadata != other.assetMetadata) return false

        return true
    }

    /**
     * Uses a 31-multiplier fold in Int arithmetic that silently wraps on overflow: result starts
     * at poiId's hash, and each later property p gives result = 31 * result + hash(p). For
     * example, if poiId hashes to 1 and poiName to 2, the second step yields 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = poiId.hashCode()
        result = 31 * result + poiName.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + userLat.hashCode()
        result = 31 * result + userLng.hashCode()
        result = 31 * result + language.hashCode()
        // A null nullable property adds 0. Non-null arrays add contentHashCode, so arrays with
        // equal elements add the same value.
        result = 31 * result + (photos?.contentHashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (updateLat?.hashCode() ?: 0)
        result = 31 * result + (updateLng?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (block?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (postCode?.hashCode() ?: 0)
        result = 31 * result + (poiWifiScanResult?.hashCode() ?: 0)
        result = 31 * result + (assetMetadata?.contentHashCode() ?: 0)
        return result
    }
}
