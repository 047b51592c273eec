package com.pridatro.location.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Response body
 *
 * @param result Corrected coordinates, if any
 */
data class LocationCorrectionResponse(
    val uuid: String,
    val result: Result?,
    @SerializedName("is_replaced")
    val isReplaced: Boolean
)
