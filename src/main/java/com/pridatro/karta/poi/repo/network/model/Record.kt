/*
 * Holds one record as Gson maps it from JSON, with each property bound to a snake_case key by
 * @SerializedName. The name, time, status codes, comment and reject reason are non-null, while the
 * location, category, reason, type and photos fields are optional and default to null.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * photos is an Array, so the generated equals and hashCode compare it by reference, not by
 * contents.
 */
data class Record(
  @SerializedName("poi_name") val poiName: String,
  @SerializedName("original_poi_name") val originalPoiName: String? = null,
  @SerializedName("created_time") val createdTime: String,
  @SerializedName("status") val status: Int,
  @SerializedName("image_status") val imageStatus: Int,
  @SerializedName("comment") val comment: String,
  @SerializedName("comments") val comments: String? = null,
  @SerializedName("pet_reject_reason") val petRejectReason: String,
  @SerializedName("lat") val lat: Float? = null,
  @SerializedName("lng") val lng: Float? = null,
  @SerializedName("street") val street: String? = null,
  @SerializedName("block") val block: String? = null,
  @SerializedName("unit") val unit: String? = null,
  @SerializedName("postcode") val postcode: String? = null,
  @SerializedName("category") val category: String? = null,
  @SerializedName("reason") val reason: Int? = null,
  @SerializedName("type") val type: Int? = null,
  @SerializedName("photos") val photos: Array<String>? = null
)
