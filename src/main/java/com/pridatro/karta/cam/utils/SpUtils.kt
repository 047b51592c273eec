/*
 * Stores and looks up a device's address, keyed by its device id.
 */
package com.pridatro.karta.cam.utils

interface SpUtils {
    fun saveDeviceAddress(deviceId: String, address: String)

    fun getDeviceAddress(deviceId: String): String?
}
