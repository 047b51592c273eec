/*
 * Gson-mapped share of a group job for one device, with its image counts and a status that is
 * checked against JOB_STATUS_SUCCESS.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class MemberJob(
  @SerializedName("jobId")
  val jobId: Long,
  @SerializedName("devicePosition")
  val position: Int,
  @SerializedName("deviceID")
  val deviceId: String,
  @SerializedName("totalImageCount")
  val totalImageCount: Long,
  @SerializedName("uploadedImageCount")
  val uploadImageCount: Long,
  @SerializedName("status")
  val status: Int
) {
  /**
   * Either test is enough: with a total of 10 and 10 uploaded, the job counts as finished even
   * while status is 1.
   */
  val isFinished: Boolean get() {
      return status == JOB_STATUS_SUCCESS || uploadImageCount >= totalImageCount
  }
}
