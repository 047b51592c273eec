package com.pridatro.karta.cam.dashcam.device

import com.pridatro.karta.cam.model.APModeData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

private const val TAG = "DashWiFiUseCaseImpl"

/**
 * Reads and controls the device's WiFi access point through command 6 for status and command 11
 * for AP mode.
 */
interface DashWiFiUseCase {

    /**
     * get the current wifi status data.
     *
     * @param device the operation device
     */
    fun getWifiStatusData(device: OperationDevice): Single<WifiStatusData>

    /**
     * observe the current wifi status data.
     *
     * @param device the operation device
     */
    fun observeWifiStatusData(device: OperationDevice): Observable<WifiStatusData>

    /**
     * turn on ap
     *
     * @param device the operation device
     * @return the AP mode data,which contains the AP config SSID, password and status.
     */
    fun turnOnAP(device: OperationDevice): Single<APModeData>

    /**
     * turn off ap
     *
     * @param device the operation device
     */
    fun turnOffAP(device: OperationDevice): Completable

    /**
     * configure ap with SSID and password
     *
     * @param device the operation device
     * @param ssid the desired AP name
     * @param password the desired AP password
     * @return the AP mode data,which contains the AP config SSID, password and status.
     */
    fun configureAP(device: OperationDevice, ssid: String?, password: String?): Single<APModeData>
}
