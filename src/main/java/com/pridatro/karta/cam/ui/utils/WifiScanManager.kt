/*
 * Contract for the connected BSSID, the cached scan results and a fresh scan; SCAN_TIMEOUT is in
 * seconds.
 */
package com.pridatro.karta.cam.ui.utils

import android.net.wifi.ScanResult

import io.reactivex.Single

internal interface WifiScanManager {

    fun getConnectedBSSID(): String?

    fun getScanResult(): List<ScanResult>
    fun scanWifi(): Single<List<ScanResult>>
}

internal const val SCAN_TIMEOUT = 120L
