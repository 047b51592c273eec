/*
 * Declares a file-private log tag constant for Bluetooth precondition checks.
 */
package com.pridatro.karta.cam.ble.check

private const val TAG = "BleChecker"
