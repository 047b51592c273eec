/*
 * Gson entry for one device in a group-job request, with its ID, position and a Long image count.
 */
package com.pridatro.karta.cam.network.request

import com.google.gson.annotations.SerializedName

data class MemberJobRequest(

    @SerializedName("deviceID")
    val deviceId: String,

    @SerializedName("position")
    val position: Int,

    @SerializedName("totalImageCount")
    val totalImageCount: Long
)
