package com.pridatro.location.wifi

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo

private const val DEFAULT_WIFI_SCAN_TIMEOUT_MILLIS = 10_000L

/**
 * Helper to perform Wi-Fi scan. The scan results are retrieved by calling [getScanResult].
 */
interface WifiScanner {

    /**
     * Returns the latest set of scan results that were found during the last Wi-fi scan.
     */
    fun getScanResult(): List<ScanResult>

    /**
     * Returns information about the connectivity status for the device.
     */
    fun getConnectedWifiInfo(): WifiInfo?

    /**
     * Performs an Wi-fi scan and provide a callback [WifiScanResultListener] when the scanning is done or timed out.
     */
    fun requestWifiScan(
        wifiScanResultListener: WifiScanResultListener,
        timeoutInMillis: Long = DEFAULT_WIFI_SCAN_TIMEOUT_MILLIS
    )

    /**
     * Cancels the Wi-fi scan if it is in progress.
     */
    fun cancelWifiScan(wifiScanResultListener: WifiScanResultListener)
}
