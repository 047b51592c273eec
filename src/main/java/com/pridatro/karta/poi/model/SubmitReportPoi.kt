/*
 * Holds a report about an existing point of interest as a Gson-serialisable payload, overriding
 * properties declared by its two supertypes. It carries a reason code, an optional comment and
 * optional updated coordinates alongside the identity, location and address fields.
 */
package com.pridatro.karta.poi.model

import com.google.gson.annotations.SerializedName
import com.pridatro.karta.poi.repo.network.model.BaseAddress
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * poi_id is non-null here, unlike the nullable inferred_poi_id in SubmitPoiDetails. The address
 * keys are block, unit and postcode, not house_number, unit_level and post_code. update_lat and
 * update_lng are separately nullable, and the Wi-Fi and asset fields default to null.
 */
data class SubmitReportPoi(
    @SerializedName("poi_id") override val poiId: String,
    @SerializedName("poi_name") override val poiName: String,
    @SerializedName("lat") override val lat: Double,
    @SerializedName("lng") override val lng: Double,
    @SerializedName("user_lat") override val userLat: Double,
    @SerializedName("user_lng") override val userLng: Double,
    @SerializedName("language") override val language: String,
    @SerializedName("photos") val photos: Array<String>?,
    @SerializedName("reason") val reason: Int,
    @SerializedName("comment") val comment: String?,
    @SerializedName("update_lat") val updateLat: Double?,
    @SerializedName("update_lng") val updateLng: Double?,
    @SerializedName("street") override val street: String?,
    @SerializedName("block") override val block: String?,
    @SerializedName("unit") override val unit: String?,
    @SerializedName("postcode") override val postCode: String?,
    @SerializedName("wifi") val poiWifiScanResult: PoiWifiScanResult? = null,
    @SerializedName("asset_keys") val assetMetadata: Array<AssetMetadata>? = null
): BaseSubmitEditPoi(), BaseAddress
