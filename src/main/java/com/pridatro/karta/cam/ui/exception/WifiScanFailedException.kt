package com.pridatro.karta.cam.ui.exception

/**
 * The phone's Wi-Fi scan could not be started or returned no results.
 */
class WifiScanFailedException(message: String = "wifi scan failed") : Exception(message)
