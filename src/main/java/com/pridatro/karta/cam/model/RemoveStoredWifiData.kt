/*
 * A stored Wi-Fi entry to remove, known only by its SSID, which is handed up to StoredWifiData.
 */
package com.pridatro.karta.cam.model

data class RemoveStoredWifiData(override val ssid: String) : StoredWifiData(ssid)
