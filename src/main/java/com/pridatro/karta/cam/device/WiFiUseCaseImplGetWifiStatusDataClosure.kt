/*
 * Returns the given status data unchanged and ignores the Boolean argument entirely.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.WifiStatusData

internal object WiFiUseCaseImplGetWifiStatusDataClosure: (WifiStatusData, Boolean) -> WifiStatusData {
    override operator fun invoke(wifiStatusData: WifiStatusData, flag: Boolean): WifiStatusData {
        return wifiStatusData
    }
}
