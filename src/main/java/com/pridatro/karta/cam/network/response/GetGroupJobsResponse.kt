/*
 * Gson response for listing group jobs: "results" holds the list wrapper, and "metadata" holds the
 * shared MetaData.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class GetGroupJobsResponse(

    @SerializedName("results")
    val result: GetGroupJobsResult,

    @SerializedName("metadata")
    val metaData: MetaData
)
