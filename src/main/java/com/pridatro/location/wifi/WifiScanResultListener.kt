package com.pridatro.location.wifi

/**
 * This interface provide the WiFi detail including WiFi scan result list
 */
interface WifiScanResultListener {
    /**
     * Called with either scan results or an error.
     */
    fun onWifiScanResult(wifiScanResult: WifiScanResult)
}
