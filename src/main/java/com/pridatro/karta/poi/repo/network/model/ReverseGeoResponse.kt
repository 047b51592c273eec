/*
 * Gson model holding a uuid and an optional list of Place results that may be null.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class ReverseGeoResponse(
  @SerializedName("uuid") val uuid: String,
  @SerializedName("places") val places: List<Place>? = null
)
