/*
 * Receives WifiStatusData and returns without reading or storing it.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.WifiStatusData

internal object DeviceUtilGetWifiStatusDataClosure : (WifiStatusData) -> Unit {
    override fun invoke(it: WifiStatusData) {
    }
}
