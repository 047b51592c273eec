/*
 * Error handler for the Wi-Fi scan; the error is dropped.
 */
package com.pridatro.karta.cam.ui.viewmodel

internal object WifiListViewModelStartScanWifiClosure3 : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {

    }
}
