/*
 * Lists the kinds of failure a Wi-Fi scan can report, used as the error code of WifiScanError.
 */
package com.pridatro.location.wifi

enum class WifiErrorType {
    PermissionDenied,
    LocationNotEnabled,
    StartScanFailed,
    ScanFailed,
    ScanTimeout,
    WifiManagerNotAvailable,
    IllegalArgument
}
