package com.fenvovel.osv.network.model.photo

import com.google.gson.annotations.SerializedName

/**
 * Status part of a v2 API response.
 */
data class ResponseModelV2Status(
        @SerializedName("apiCode")
        val apiCode: Int,
        @SerializedName("apiMessage")
        val apiMessage: String?,
        @SerializedName("httpCode")
        val httpCode: Int,
        @SerializedName("httpMessage")
        val httpMessage: String?)
