/*
 * Stored-WiFi variant that overrides ssid and hands it upward.
 */
package com.pridatro.karta.cam.model

data class AddStoredWifiData(override val ssid: String) : StoredWifiData(ssid)
