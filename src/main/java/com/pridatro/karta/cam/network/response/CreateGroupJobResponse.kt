/*
 * Gson response to group-job creation, mapping the JSON "results" object to groupJob next to the
 * shared metadata.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class CreateGroupJobResponse(

    @SerializedName("results")
    val groupJob: GroupJob,

    @SerializedName("metadata")
    val metaData: MetaData
)
