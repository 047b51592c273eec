/*
 * Pairs the list of Poi objects read from poi_list_response with a uuid string.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class PoiResponse(
        @SerializedName("poi_list_response") val poiListResponse: List<Poi>,
        @SerializedName("uuid") val uuid: String
)
