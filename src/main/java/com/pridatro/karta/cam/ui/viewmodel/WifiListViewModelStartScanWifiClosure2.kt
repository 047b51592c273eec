/*
 * Success handler for the scan; the results are applied earlier, in doOnSuccess.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.net.wifi.ScanResult

internal object WifiListViewModelStartScanWifiClosure2 : (List<ScanResult>) -> Unit {

    override fun invoke(scanResults: List<ScanResult>) {

    }
}
