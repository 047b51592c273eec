/*
 * One point of interest with an id, a name, coordinates and a checked flag, mapped from JSON by
 * Gson.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key likely_name feeds the property name, so a rename must keep the annotation.
 */
data class MissingPoi(@SerializedName("poi_id")
                      val poiId: String,
                      @SerializedName("likely_name")
                      val name: String,
                      @SerializedName("lat")
                      val lat: Double,
                      @SerializedName("lng")
                      val lng: Double,
                      @SerializedName("checked")
                      val checked: Boolean) {
}
