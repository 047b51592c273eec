/*
 * Pairs optional feedback with a POI result; either is null when absent from the JSON.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class Output (
        @SerializedName("feedback")
        val feedback: Feedback? = null,
        @SerializedName("poi")
        val poi: VerifyPoiResponse? = null) {

}
