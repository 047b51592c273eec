/*
 * Singleton callback that receives a WifiStatusData value and has no effect.
 */
package com.pridatro.karta.cam.ui.utils

import com.pridatro.karta.cam.model.WifiStatusData

internal object DeviceUtilObserveWifiStatusDataClosure : (WifiStatusData) -> Unit {
    override fun invoke(it: WifiStatusData) {
        //do nothing...
    }
}
