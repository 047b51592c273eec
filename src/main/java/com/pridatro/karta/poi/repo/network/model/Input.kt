/*
 * Wraps a VerifyPoiResponse under the JSON key poi.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class Input (
        @SerializedName("poi")
        val poi: VerifyPoiResponse) {

}
