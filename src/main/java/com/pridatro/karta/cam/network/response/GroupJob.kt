/*
 * Gson-mapped group upload job that combines its per-device MemberJob entries into one finished
 * flag and one total image count.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

const val JOB_STATUS_PENDING = 0
const val JOB_STATUS_PROCESSING = 1
const val JOB_STATUS_SUCCESS = 2

data class GroupJob(
  @SerializedName("groupJobID")
  val groupJobId: Long,
  @SerializedName("startTimeUTC")
  val startTimeUtc: Long,
  @SerializedName("endTimeUTC")
  val endTimeUtc: Long,
  @SerializedName("uploadType")
  val uploadType: Int,
  @SerializedName("jobs")
  val memberJobs: List<MemberJob>
) {
  /**
   * True only when every member job is finished, so an empty memberJobs list gives true.
   */
  val isFinished: Boolean get() {
    memberJobs.forEach {
      if(!it.isFinished) {
        return false
      }
    }
    return true
  }

  /**
   * Adds up totalImageCount as a Long, so an empty list gives 0.
   */
  val totalImgCount: Long get() {
    var sum = 0L
    memberJobs.forEach {
      sum += it.totalImageCount
    }
    return sum
  }
}
