/*
 * Singleton callback that receives a WifiStatusData value and discards it without effect.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.WifiStatusData

internal object DeviceUtilGetWifiStatusDataSingleClosure : (WifiStatusData) -> Unit {
    override fun invoke(it: WifiStatusData) {
        // do nothing
    }
}
