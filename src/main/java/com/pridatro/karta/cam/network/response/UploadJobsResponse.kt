/*
 * Wraps the "jobs" array, and the list is null when that key is absent.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class UploadJobsResponse(
  @SerializedName("jobs")
  val jobs: List<UploadJob>?
)
