/*
 * Coordinate pair for JSON; longitude is nullable and defaults to null, while latitude is
 * required.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class Location (
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double? = null) {

}
