/*
 * Holds a scan outcome as a nullable list of results and a nullable error.
 */
package com.pridatro.location.wifi

import android.net.wifi.ScanResult

data class WifiScanResult(
    val scanResults: List<ScanResult>?,
    val error: WifiScanError?
)
