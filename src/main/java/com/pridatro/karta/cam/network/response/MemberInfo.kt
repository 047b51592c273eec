/*
 * Gson-mapped member device of a group, with its ID, position, role and join time.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class MemberInfo(
  @SerializedName("deviceID")
  val deviceId: String,
  @SerializedName("position")
  val position: Int,
  @SerializedName("role")
  val role: Int,
  @SerializedName("joinedAt")
  val joinedAt: Long
)
