/*
 * Connects over BLE through KartaIot to a camera identified by its serial number, either once or
 * with automatic reconnection, and wraps each KartaIotDevice in a KartaCamDeviceImp. Both entry
 * points share the same scan filter and connection settings, plus a lambda that fetches the
 * device's static key from KartaCamApi with the stored token. A caller-owned HashMap keyed by
 * device ID links them: autoReconnect stores every emitted device in it, and connectBleDevice
 * reads it to skip connecting when the cached device is already securely connected.
 */
package com.pridatro.karta.cam.manager

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamDeviceImp
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.exception.transformKartaIotException
import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.utils.handleResponse
import com.pridatro.karta.iot.ConnectSettings
import com.pridatro.karta.iot.KartaIot
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.ScanSettings
import com.pridatro.karta.iot.cipher.CipherMode
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

internal class KartaCamV2Manager(
    private val authToken: String,
    private val api: KartaCamApi,
    private val scheduler: Scheduler,
    private val logger: Logger
) {

    @MainThread
    fun connectBleDevice(
        cacheDeviceMap: HashMap<String, KartaCamDevice>,
        deviceId: String,
        scanTimeout: Long,
        connectTimeout: Long
    ): Single<KartaCamDevice> {
        // A missing entry gives null here, which falls into the else branch like any state other
        // than CONNECTED_SECURE.
        val cacheDevice = cacheDeviceMap[deviceId]
        return when (cacheDevice?.getConnectState()) {
            KartaCamState.CONNECTED_SECURE -> Single.just(cacheDevice)
            else -> {
                // Drops the stale entry; the device produced by this path is not written back, so
                // only autoReconnect refills the map.
                cacheDeviceMap.remove(deviceId)
                // Errors from this chain go through transformKartaIotException, while the cached
                // branch above returns at once without it.
                KartaIot.connect(
                    serialNumber = deviceId,
                    scanSettings = createScanSettings(scanTimeout),
                    connectSettingsBuilder = { createConnectSettings(connectTimeout) },
                    staticKeyFetcher = { fetchStaticKey(deviceId) }
                ).map { buildCamFromIotDevice(it) }
                    .transformKartaIotException()
            }
        }
    }

    /**
     * Handed to KartaIot as a lambda, so the key request is made only when KartaIot invokes it;
     * the response is passed through handleResponse with this manager's scheduler and logger.
     */
    private fun fetchStaticKey(
        deviceId: String
    ): Single<String> =
        api
            .getEncryptionKeyV2(
                token = authToken,
                deviceId = deviceId
            )
            .handleResponse(scheduler, logger)


    /**
     * The checker accepts a record only if its entry under RECORD_VERSION_DATA_KEY is exactly the
     * single byte 1: [1] passes, but [1, 0], [2] or a missing entry (null makes the == true test
     * fail) are rejected; min and max are both 1, so only that version is allowed.
     */
    @VisibleForTesting
    internal fun createScanSettings(
        scanTimeout: Long = 30L
    ): ScanSettings = ScanSettings(
        scanTimeout = scanTimeout,
        scanRecordChecker = { it[RECORD_VERSION_DATA_KEY]?.contentEquals(byteArrayOf(KARTACAM_V2_COMMUNICATION_VERSION_1)) == true },
        versionKey = RECORD_VERSION_DATA_KEY,
        minCommunicationVersion = KARTACAM_V2_COMMUNICATION_VERSION_1,
        maxCommunicationVersion = KARTACAM_V2_COMMUNICATION_VERSION_1
    )

    /**
     * Only the timeout varies; appId, device ID byte, GCM cipher and data length are the same for
     * every connection.
     */
    @VisibleForTesting
    internal fun createConnectSettings(
        connectTimeout: Long = 30L
    ): ConnectSettings =
        ConnectSettings(
            appId = 59,
            deviceId = CAMERA_V1_ID,
            connectTimeout = connectTimeout,
            cipherMode = CipherMode.GCM,
            dataLengthBytes = 2
        )

    /**
     * Create a Karta Cam device from a Karta Iot device, using its serial number and scan record
     * @param kartaIotDevice Karta Iot Device Instance
     * @return Karta Cam device
     */
    private fun buildCamFromIotDevice(kartaIotDevice: KartaIotDevice): KartaCamDevice =
        with(kartaIotDevice) {
            // serialNumber and kartaIotScanRecord are read from the KartaIotDevice receiver of
            // with.
            KartaCamDeviceImp(
                deviceId = serialNumber,
                kartaIotScanRecord = kartaIotScanRecord,
                kartaIotDevice = kartaIotDevice
            )
        }

    /**
     * Keep auto-reconnecting to the Karta Cam device with the given ID
     * Cache each connected device and store it into the device hashmap
     * @param cacheDeviceMap Device cache hashmap
     * @param deviceId Karta Cam Device ID
     * @return Observable karta cam devices
     */
    @MainThread
    fun autoReconnect(
        cacheDeviceMap: HashMap<String, KartaCamDevice>,
        deviceId: String
    ): Observable<KartaCamDevice> =
        KartaIot.autoReconnect(
            serialNumber = deviceId,
            scanSettings = createScanSettings(),
            connectSettingsBuilder = { createConnectSettings() },
            staticKeyFetcher = { fetchStaticKey(deviceId) }
        ).map { buildCamFromIotDevice(it) }
            .doOnNext { cacheDeviceMap[deviceId] = it }
}

/**
 * Serves as both the accepted scan record value and the only allowed communication version.
 */
private const val KARTACAM_V2_COMMUNICATION_VERSION_1: Byte = 1

/**
 * Sent as deviceId in every ConnectSettings built above.
 */
private const val CAMERA_V1_ID: Byte = 62

/**
 * Looked up in the scan record and also passed to ScanSettings as versionKey.
 */
private const val RECORD_VERSION_DATA_KEY: Byte = -1
