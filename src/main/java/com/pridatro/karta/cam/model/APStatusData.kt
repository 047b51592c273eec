/*
 * Carries access-point status, connected count, password and SSID; DEFAULT zeroes both bytes and
 * leaves both strings empty.
 */
package com.pridatro.karta.cam.model

data class APStatusData(
    val apStatus: Byte,
    val connectedNumber: Byte,
    val password: String,
    val ssid: String,
) {
    companion object {
        val DEFAULT = APStatusData(
            apStatus = 0x00,
            connectedNumber = 0x00,
            password = "",
            ssid = "",
        )
    }
}
