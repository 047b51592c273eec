package com.pridatro.karta.cam.wifi

import android.app.Application
import com.pridatro.karta.cam.wifi.belowq.WifiOperatorBelowQ

/**
 * WifiOperatorBelowQ, which configures the network through WifiManager, is the only operator the
 * SDK has, so every platform gets it.
 */
class WifiOperatorProviderImpl : WifiOperatorProvider {
    override fun getWifiOperator(application: Application): WifiOperator = WifiOperatorBelowQ(application)
}
