package com.pridatro.karta.cam.network.response

import com.google.gson.annotations.SerializedName

/**
 * Gson response carrying the device's BLE static key, Base64 encoded, under "key".
 */
data class EncryptionKeyResponse(
  @SerializedName("key")
  val key: String
)
