/*
 * Gson-mapped reply to unbinding a device, holding only its ID.
 */
package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

data class UnbindDeviceResponse(
  @SerializedName("deviceID")
  val deviceId: String
)
