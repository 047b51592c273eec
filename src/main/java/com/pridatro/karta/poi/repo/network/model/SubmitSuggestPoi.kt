/*
 * JSON body for a suggestion about the POI named by poi_id. It carries both the POI's and the
 * user's coordinates plus a Ticket. wifi and asset_keys default to null, so callers may leave them
 * out.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName
import com.pridatro.karta.poi.model.AssetMetadata
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

data class SubmitSuggestPoi(
    @SerializedName("poi_id")
    val poiId: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("user_lat")
    val userLat: Double,
    @SerializedName("user_lng")
    val userLng: Double,
    @SerializedName("language")
    val language: String,
    @SerializedName("ticket")
    val ticket: Ticket,
    @SerializedName("wifi")
    val poiWifiScanResult: PoiWifiScanResult? = null,
    @SerializedName("asset_keys")
    val assetMetadata: Array<AssetMetadata>? = null
)
