/*
 * Holds a point-of-interest submission as a Gson-serialisable payload and converts it to the
 * narrower SubmitPoi. The data class fills in the properties declared by BaseSubmitPoi and adds a
 * Wi-Fi scan result and asset metadata. toSubmitPoi carries over only the shared fields.
 */
package com.pridatro.karta.poi.model

import com.google.gson.annotations.SerializedName
import com.pridatro.karta.poi.repo.network.model.BaseSubmitPoi
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import com.pridatro.karta.poi.usecase.wifi.PoiWifiScanResult

/**
 * Gson writes each property under its annotated key, so poiId, block and unit appear as
 * inferred_poi_id, house_number and unit_level. Because this is a data class, equals compares the
 * photos and asset arrays by reference, not by content.
 */
data class SubmitPoiDetails(
    @SerializedName("inferred_poi_id") override val poiId: String?,
    @SerializedName("poi_name") override val poiName: String,
    @SerializedName("category") override val category: String,
    @SerializedName("lat") override val lat: Double,
    @SerializedName("lng") override val lng: Double,
    @SerializedName("user_lat") override val userLat: Double,
    @SerializedName("user_lng") override val userLng: Double,
    @SerializedName("house_number") override val block: String?,
    @SerializedName("street") override val street: String,
    @SerializedName("unit_level") override val unit: String?,
    @SerializedName("post_code") override val postCode: String?,
    @SerializedName("language") override val language: String,
    @SerializedName("photos") override val photos: Array<String>?,
    @SerializedName("wifi") val poiWifiScanResult: PoiWifiScanResult? = null,
    @SerializedName("asset_keys") val assetMetadata: Array<AssetMetadata>?
): BaseSubmitPoi()

/**
 * Copies by name the thirteen fields shared with SubmitPoi. The Wi-Fi scan result and asset
 * metadata are not passed on.
 */
fun SubmitPoiDetails.toSubmitPoi(): SubmitPoi = SubmitPoi(
    poiId = this.poiId,
    poiName = this.poiName,
    category = this.category,
    lat = this.lat,
    lng = this.lng,
    userLat = this.userLat,
    userLng = this.userLng,
    block = this.block,
    street = this.street,
    unit = this.unit,
    postCode = this.postCode,
    language = this.language,
    photos = this.photos
)
