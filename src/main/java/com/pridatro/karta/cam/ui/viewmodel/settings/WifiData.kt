/*
 * Immutable SSID and password pair with data-class value equality.
 */
package com.pridatro.karta.cam.ui.viewmodel.settings

data class WifiData(val ssid: String, val password: String)
