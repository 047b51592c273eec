/*
 * Gson request body naming the driver ID sent when unbinding a device.
 */
package com.pridatro.karta.cam.network.request

import com.google.gson.annotations.SerializedName

data class UnbindDeviceRequest(

    @SerializedName("driverID")
    val driverId: String = ""
)
