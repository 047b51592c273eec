package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.StoredWifiData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Every call takes the device explicitly, so one implementation can serve several connected
 * devices.
 */
internal interface WiFiUseCase {

    fun observeStoredWifi(device: OperationDevice): Observable<StoredWifiData>

    fun getStoredWifiList(device: OperationDevice): Single<List<String>>

    fun forgetWifi(device: OperationDevice, ssid: String): Completable

    /**
     * Both SSID and password arrive as plain strings and the Wi-Fi type as a raw byte, passed
     * through unchanged.
     */
    fun configureWifi(
        device: OperationDevice,
        wifiType: Byte,
        ssidStr: String,
        passwordStr: String
    ): Completable

    fun switchWifi(
        device: OperationDevice,
        ssid: String
    ): Completable

    fun observeWifiStatusData(device: OperationDevice): Observable<WifiStatusData>

    fun getWifiStatusData(device: OperationDevice): Single<WifiStatusData>


    /**
     * The open and close calls complete without a value, so errors surface only through the
     * Completable.
     */
    fun open(device: OperationDevice): Completable

    fun close(device: OperationDevice): Completable
}
