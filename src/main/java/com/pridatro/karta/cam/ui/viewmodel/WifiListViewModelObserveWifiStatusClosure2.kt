/*
 * Success handler for the status stream; the updates are applied earlier, in doOnNext.
 */
package com.pridatro.karta.cam.ui.viewmodel

import com.pridatro.karta.cam.model.WifiStatusData

internal object WifiListViewModelObserveWifiStatusClosure2 : (WifiStatusData) -> Unit {

    override fun invoke(statusData: WifiStatusData) {

    }
}
