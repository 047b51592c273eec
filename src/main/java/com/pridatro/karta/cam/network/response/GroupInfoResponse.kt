/*
 * Gson response for group info, mapping "results" to GroupInfoResult next to the shared MetaData.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class GroupInfoResponse(

    @SerializedName("results")
    val result: GroupInfoResult,

    @SerializedName("metadata")
    val metaData: MetaData
)
