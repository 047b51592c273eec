/*
 * Collects the fixed strings and numbers the location code reports with. These are error messages
 * for location, Wi-Fi scanning and the correction API, plus a header name and a status-code value.
 * All are compile-time constants and internal to the module.
 */
package com.pridatro.location.util

/**
 * Error message constant
 */
object LocationKitConstant {

    /**
     * Name of the HTTP header under which a value is sent.
     */
    internal const val HEADER_SSID = "x-mts-ssid"

    //Location Error Message
    internal const val LOCATION_PERMISSION_NOT_GRANTED = "Location permission not granted"
    internal const val LOCATION_NOT_ENABLED = "Location not enabled"
    internal const val LOCATION_PROVIDER_FAILED = "Failed to resolve location"
    internal const val LOCATION_NOT_FOUND = "Location not found"
    /**
     * Used when the fused source is requested, the source whose provider name is the
     * FUSED_PROVIDER string "fused".
     */
    internal const val LOCATION_PROVIDER_FUSED_NOT_AVAILABLE = "Illegal argument, requested location with LocationProviderSource.FUSED but fused Location provider is not available"
    /**
     * Matches the rule in Mode.isValid, where all three mode values must be zero or more.
     */
    internal const val LOCATION_MODE_ILLEGAL_ARGUMENT = "Illegal argument, please make sure that timeInterval, fastestInterval and minimumDistance should be greater than or equal to zero"

    //Wifi manager Error Message
    internal const val WIFI_MANAGER_NOT_AVAILABLE = "WifiManager is null"
    internal const val WIFI_PERMISSION_NOT_GRANTED = "Wifi permission is not granted"
    internal const val WIFI_SCAN_FAILED = "WifiManager - Could not get the retrieve the wifi scan results"
    internal const val WIFI_SCAN_TIMEOUT = "Wifi scan timeout"
    internal const val WIFI_START_SCAN_FAILED = "WifiManager startScan failed"
    /**
     * The scan timeout is stricter than the mode values: zero is rejected, not just negatives.
     */
    internal const val WIFI_SCAN_TIMEOUT_ILLEGAL_ARGUMENT = "Illegal argument, please make sure that timeoutInMillis should be greater than zero"

    //Location correction API Error Message
    internal const val NETWORK_API_CALL_FAILED = "Location correction API failed"
    internal const val NETWORK_API_CALL_TIMEOUT = "Location correction API timeout"
    internal const val NETWORK_API_CALL_CANCELLED = "Location correction API cancelled"

    /**
     * Status code value of -1, outside the range of real HTTP status codes.
     */
    internal const val STATUS_CODE_INVALID = -1

    internal const val NETWORK_SERVICE_NULL = "Network Service is Null"
}
