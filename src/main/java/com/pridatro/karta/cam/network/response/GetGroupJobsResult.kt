/*
 * Wrapper that maps the JSON "clusters" array to a list of GroupJob entries.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class GetGroupJobsResult(

    @SerializedName("clusters")
    val groupJobs: List<GroupJob>
)
