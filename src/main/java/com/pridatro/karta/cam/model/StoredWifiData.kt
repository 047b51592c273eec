package com.pridatro.karta.cam.model

/**
 * Sealed base for stored Wi-Fi entries; ssid is open, so subtypes may override it.
 */
sealed class StoredWifiData(open val ssid: String)
