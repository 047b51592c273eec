package com.pridatro.location.wifi

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo

/**
 * This WiFi scan provide WiFi detail including WiFi scan result list
 * Helper to perform Wi-Fi scan. The scan results are retrieved by calling [getScanResult].
 */
interface WifiScanner {

    /**
     * Returns the latest set of scan results that were found during the last Wi-fi scan.
     *
     * @return WiFi scan list
     */
    fun getScanResult(): List<ScanResult>

    /**
     * Returns information about the connectivity status for the device.
     *
     * @return info of the currently connected WiFi
     */
    fun getConnectedWifiInfo(): WifiInfo?

    /**
     * Performs an Wi-fi scan and provide a callback [WifiScanResultListener] when the scanning is done or timed out.
     *
     * @param wifiScanResultListener: WiFi scan listener
     */
    fun requestWifiScan(
        wifiScanResultListener: WifiScanResultListener,
        timeoutInMillis: Long = DEFAULT_TIMEOUT_MILL
    )

    /**
     * Cancels the Wi-fi scan if it is in progress.
     *
     * @param wifiScanResultListener: if the in progress WiFi scan active, cancel the operation.
     */
    fun cancelWifiScan(wifiScanResultListener: WifiScanResultListener)

    /**
     * Holds the default scan timeout used when callers omit timeoutInMillis.
     */
    companion object {
        // Ten seconds, in milliseconds, before a pending scan may be reported as ScanTimeout.
        private const val DEFAULT_TIMEOUT_MILL = 10_000L
    }
}
