/*
 * Gson model pairing numeric country and city ids with the country's name.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class ResolveLocationResponse(
  @SerializedName("country_id") val countryId: Int,
  @SerializedName("city_id") val cityId: Int,
  @SerializedName("country_name") val countryName: String
)
