/*
 * Opens BLE connections through KartaIot to a dash camera with a given serial number and turns
 * each KartaIotDevice into a KartaCamDeviceImp. connectBleDevice makes a single attempt, while
 * autoReconnect emits a device for every successful reconnection. Both use the same scan filter,
 * connection settings and a lambda that asks KartaCamApi for the dash camera's encryption key
 * using the stored token. The caller's HashMap is shared state: autoReconnect overwrites the entry
 * for the device on each emission, and connectBleDevice returns that entry directly while its
 * state is CONNECTED_SECURE.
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

internal class KartaDashCamManager(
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
        // When the map has no entry, the safe call yields null and the else branch runs.
        val cacheDevice = cacheDeviceMap[deviceId]
        return when (cacheDevice?.getConnectState()) {
            // Returns the cached instance without scanning or fetching a key.
            KartaCamState.CONNECTED_SECURE -> Single.just(cacheDevice)
            else -> {
                // Removes any entry that is not securely connected; this method never stores the
                // new device, so autoReconnect is the only writer.
                cacheDeviceMap.remove(deviceId)
                // Only this path maps KartaIot errors through transformKartaIotException;
                // autoReconnect emits them unmapped.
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
     * Supplied as a lambda, so the getDashEncryptionKey request runs only when KartaIot calls it,
     * and its result passes through handleResponse.
     */
    private fun fetchStaticKey(
        deviceId: String
    ): Single<String> =
        api
            .getDashEncryptionKey(
                token = authToken,
                deviceId = deviceId
            )
            .handleResponse(
                scheduler = scheduler,
                logger = logger
            )


    /**
     * A record passes only if its entry under RECORD_VERSION_DATA_KEY has the same content as the
     * single byte 1: [1] passes, while [1, 1], [0] or an absent entry (null, so == true is false)
     * fail; with min and max both 1, the version range holds just that value.
     */
    @VisibleForTesting
    internal fun createScanSettings(
        scanTimeout: Long = 30L
    ): ScanSettings = ScanSettings(
        scanTimeout = scanTimeout,
        scanRecordChecker = { it[RECORD_VERSION_DATA_KEY]?.contentEquals(byteArrayOf(KARTADASHCAM_COMMUNICATION_VERSION_1)) == true },
        versionKey = RECORD_VERSION_DATA_KEY,
        minCommunicationVersion = KARTADASHCAM_COMMUNICATION_VERSION_1,
        maxCommunicationVersion = KARTADASHCAM_COMMUNICATION_VERSION_1
    )

    /**
     * Every connection uses the same appId, device ID byte, GCM cipher and data length; only the
     * timeout comes from the caller, defaulting to 30 in autoReconnect.
     */
    @VisibleForTesting
    internal fun createConnectSettings(
        connectTimeout: Long = 30L
    ): ConnectSettings =
        ConnectSettings(
            appId = 59,
            deviceId = KARTADASHCAM_ID,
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
            // serialNumber becomes the deviceId, matching the key that autoReconnect uses in the
            // cache map.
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
 * Used both as the required scan record value and as the minimum and maximum communication
 * version.
 */
private const val KARTADASHCAM_COMMUNICATION_VERSION_1: Byte = 1

/**
 * Passed as deviceId in each ConnectSettings from createConnectSettings.
 */
private const val KARTADASHCAM_ID: Byte = 63

/**
 * Key read from the scan record and given to ScanSettings as versionKey.
 */
private const val RECORD_VERSION_DATA_KEY: Byte = -1
