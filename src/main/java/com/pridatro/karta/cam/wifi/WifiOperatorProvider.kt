package com.pridatro.karta.cam.wifi

import android.app.Application

/**
 * Gives the WifiOperator that fits the running platform.
 */
interface WifiOperatorProvider {
    fun getWifiOperator(application: Application): WifiOperator
}
