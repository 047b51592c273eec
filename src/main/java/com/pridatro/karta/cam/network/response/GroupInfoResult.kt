/*
 * Gson-mapped group record holding its ID, status, created and updated timestamps, and member
 * devices read from the "devices" key.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class GroupInfoResult(
  @SerializedName("groupID")
  val groupId: Long,
  @SerializedName("status")
  val status: Int,
  @SerializedName("createdAt")
  val createdAt: Long,
  @SerializedName("updatedAt")
  val updatedAt: Long,
  @SerializedName("devices")
  val memberInfoList: List<MemberInfo>
)
