package com.pridatro.karta.cam.wifi

import io.reactivex.Completable

/**
 * Joins the phone to a Wi-Fi network (the camera's access point for live view) and leaves it.
 */
interface WifiOperator {
    fun openWifi(ssid: String, password: String): Completable

    fun closeWifi(ssid: String): Completable
}
