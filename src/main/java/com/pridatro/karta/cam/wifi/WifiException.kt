package com.pridatro.karta.cam.wifi

import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager

/**
 * A failure of the phone's Wi-Fi: code 1 no WifiManager, 2 no location permission, 4 a
 * WifiManager call that failed.
 */
class WifiException(val code: Int, message: String) : RuntimeException(message)

fun wifiManagerException() = WifiException(1, "WifiManager is not available.")

fun locationPermissionException() = WifiException(2, "Location permission is not granted.")

/**
 * True when the phone is associated with the network of this ssid (stored quoted by WifiManager).
 */
@Suppress("DEPRECATION")
fun WifiManager?.isAlreadyConnected(ssid: String): Boolean {
    val info = this?.connectionInfo ?: return false
    return info.ssid == "\"$ssid\"" && info.supplicantState == SupplicantState.COMPLETED
}
