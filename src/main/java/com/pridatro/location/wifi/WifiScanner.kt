package com.pridatro.location.wifi

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo

/**
 * This WiFi scan provide WiFi detail including WiFi scan result list
 */
interface WifiScanner {

    /**
     * @return WiFi scan list
     */
    fun getScanResult(): List<ScanResult>?

    /**
     * @return info of the currently connected WiFi
     */
    fun getConnectedWifiInfo(): WifiInfo?

    /**
     * @param wifiScanResultListener: WiFi scan listener
     */
    fun requestWifiScan(
        wifiScanResultListener: WifiScanResultListener,
        timeoutInMillis: Long = DEFAULT_TIMEOUT_MILL
    )

    /**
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
