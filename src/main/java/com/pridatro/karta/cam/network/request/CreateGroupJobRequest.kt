/*
 * Gson request body for creating a group job, carrying a UTC start and end time, an upload type
 * and one MemberJobRequest per device.
 */
package com.pridatro.karta.cam.network.request

import com.google.gson.annotations.SerializedName

data class CreateGroupJobRequest(

    @SerializedName("startTimeUTC")
    val startTimeUtc: Long,

    @SerializedName("endTimeUTC")
    val endTimeUtc: Long,

    @KartaCamUploadType
    @SerializedName("uploadType")
    val uploadType: Int,

    @SerializedName("devices")
    val devices: List<MemberJobRequest>
)
