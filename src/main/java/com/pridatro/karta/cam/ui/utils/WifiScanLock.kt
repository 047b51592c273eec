/*
 * A process-wide volatile flag that lets only one WifiScanManagerImpl scan start at a time.
 */
package com.pridatro.karta.cam.ui.utils

internal object WifiScanLock {

    @Volatile
    private var scanning: Boolean = false

    val isScanning: Boolean
        get() = scanning

    fun setScanning(isScanning: Boolean) {
        scanning = isScanning
    }
}
