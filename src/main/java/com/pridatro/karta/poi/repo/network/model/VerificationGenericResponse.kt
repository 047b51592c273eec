/*
 * Generic envelope for verification replies: a payload of any type under data, plus message,
 * request id and status code.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class VerificationGenericResponse<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("request_id")
    val requestId: String = "",
    @SerializedName("status_code")
    val statusCode: Int,
)
