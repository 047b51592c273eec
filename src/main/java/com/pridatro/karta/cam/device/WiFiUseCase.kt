/*
 * Declares the reactive contract for a device's Wi-Fi: reading and forgetting stored networks,
 * configuring or switching networks, reading status, and turning Wi-Fi on or off, each for a given
 * OperationDevice. Below it sit the single-byte codes, response offsets and payloads that describe
 * the device's Wi-Fi messages.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.StoredWifiData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface WiFiUseCase {

    /**
     * The Observable form may emit many values over time, while the matching get method gives one
     * result through a Single.
     */
    fun observeStoredWifi(device: OperationDevice): Observable<StoredWifiData>

    fun getStoredWifiList(device: OperationDevice): Single<List<String>>

    fun forgetWifi(device: OperationDevice, ssid: String): Completable

    /**
     * wifiType is a raw byte; the file's wifi type codes are 0 for normal and 1 for hidden.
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


    fun open(device: OperationDevice): Completable

    fun close(device: OperationDevice): Completable
}

private const val TAG = "WiFiUseCaseImpl"

// wifi list update flag
internal const val WIFI_LIST_FLAG_NOT_COMPLETE: Byte = 0
internal const val WIFI_LIST_FLAG_COMPLETE: Byte = 1

// "1" means no such wifi, "0" means operation success
private const val NO_SUCH_WIFI: Byte = 1

// wifi type
internal const val WIFI_TYPE_NORMAL: Byte = 0
internal const val WIFI_TYPE_HIDDEN: Byte = 1

// configuration failed
private const val PAYLOAD_SSID_TOO_LARGE: Byte = 0x81.toByte()
/**
 * 0x81 lies above Byte's maximum of 127, so toByte wraps it to -127; the 0x82 to 0x85 codes wrap
 * the same way.
 */
private const val PAYLOAD_PASSWORD_TOO_LARGE: Byte = 0x82.toByte()
internal val PAYLOAD_WIFI_CONFIG_FAILED: Byte = 0x83.toByte()

// open/close wifi
private const val LIVE_VIEW_MODE: Byte = 0x89.toByte()
internal val PAYLOAD_NO_WIFI_CONFIG: Byte = 0x84.toByte()

// wifi response list flag
private const val WIFI_LIST_FLAG_INDEX = 0
private const val WIFI_LIST_NUMBER_INDEX = 1
/**
 * Shares offset 1 with WIFI_LIST_NUMBER_INDEX.
 */
private const val RESPONSE_SSID_LENGTH_INDEX = 1

// response status
private const val RESPONSE_STATUS_INDEX = 0

internal val PAYLOAD_OPEN_WIFI = byteArrayOf(0x01)

internal val PAYLOAD_CLOSE_WIFI = byteArrayOf(0x00)

internal val PAYLOAD_WIFI_OP_SUCCESS = byteArrayOf(0x00)

internal val PAYLOAD_WIFI_OP_FAILED = byteArrayOf(0x85.toByte())
