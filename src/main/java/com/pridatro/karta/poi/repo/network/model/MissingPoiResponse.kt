/*
 * Wraps the inferred_pois list, which is null when the key is missing.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class MissingPoiResponse(
        @SerializedName("inferred_pois")
        val inferredPois: List<MissingPoi>? = null) {
}
