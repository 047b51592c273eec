/*
 * Per-device data quota read by Gson; totalQuota and quotaUsage map by their own field names.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class DataQuotaResponse(
    @SerializedName("deviceID")
    val deviceId: String,
    val totalQuota: Int,
    val quotaUsage: Double
)
