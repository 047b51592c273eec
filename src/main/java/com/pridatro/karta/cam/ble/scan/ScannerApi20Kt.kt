/*
 * Log tag that ScannerApi20 uses for its debug messages.
 */
@file:JvmName("ScannerApi20Kt")

package com.pridatro.karta.cam.ble.scan

internal const val TAG = "ScannerApi20"
