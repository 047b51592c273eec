/*
 * Gson-mapped upload job with a name, a UTC time range and an image count, listed inside
 * UploadJobsResponse.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without uploadType, it defaults to 0.
 */
data class UploadJob(
  @SerializedName("jobID")
  val jobId: Long,
  @SerializedName("jobName")
  val jobName: String,
  @SerializedName("startTimeUTC")
  val startTimeUtc: Long,
  @SerializedName("endTimeUTC")
  val endTimeUtc: Long,
  @SerializedName("totalImageCount")
  val totalImageCount: Int,
  @SerializedName("uploadType")
  val uploadType: Int = 0
)
