/*
 * Pairs a failure category with an optional message that may be null.
 */
package com.pridatro.location.wifi

data class WifiScanError(
    val errorCode: WifiErrorType, val message: String?
)
