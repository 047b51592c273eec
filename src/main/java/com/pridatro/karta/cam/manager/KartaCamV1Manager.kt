/*
 * Connects to version-1 KartaCam devices over BLE through KartaIot. It filters scans by a
 * manufacturer-data marker and picks the cipher mode from the advertised communication version.
 * Each connection fetches a static key from the API and wraps the KartaIotDevice as a
 * KartaCamDevice. It then queries the camera type but ignores the result. connectBleDevice reuses
 * a cached, securely connected device, while autoReconnect writes every reconnected device into
 * the caller's cache.
 */
package com.pridatro.karta.cam.manager

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamDeviceImp
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.exception.transformKartaIotException
import com.pridatro.karta.cam.model.Single2W
import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.utils.handleResponse
import com.pridatro.karta.iot.ConnectSettings
import com.pridatro.karta.iot.KartaIot
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.ScanSettings
import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.cipher.CipherMode
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Value the manufacturer-data entry of a scan record must equal, compared by content in
 * createScanSettings.
 */
private val KARTACAM_MANUFACTURER_NAME = byteArrayOf(72, 67)
private const val KARTACAM_V1_COMMUNICATION_VERSION_1: Byte = 1
private const val KARTACAM_V1_COMMUNICATION_VERSION_2: Byte = 2
private const val CAMERA_V1_ID: Byte = 60

/**
 * Scan record key whose entry is matched against KARTACAM_MANUFACTURER_NAME.
 */
private const val RECORD_MANUFACTURER_DATA_KEY = 0xFF.toByte()

/**
 * Scan record key passed to ScanSettings together with the two accepted communication versions.
 */
private const val RECORD_VERSION_DATA_KEY = 0x3E.toByte()

class KartaCamV1Manager(
    private val authToken: String,
    private val api: KartaCamApi,
    private val scheduler: Scheduler,
    private val logger: Logger
) {

    fun connectBleDevice(
        cacheDeviceMap: HashMap<String, KartaCamDevice>, deviceId: String,
        scanTimeout: Long, connectTimeout: Long
    ): Single<KartaCamDevice> {
        val device = cacheDeviceMap[deviceId]
        // Only an entry already in CONNECTED_SECURE is reused. A missing or less secure entry is
        // removed before reconnecting, and this path never puts the new device back in the cache.
        return if (device?.getConnectState() == KartaCamState.CONNECTED_SECURE) {
            Single.just(device)
        } else {
            cacheDeviceMap.remove(deviceId)
            KartaIot
                .connect(
                    serialNumber = deviceId,
                    scanSettings = createScanSettings(scanTimeout),
                    connectSettingsBuilder = {
                        createConnectSettings(
                            it,
                            connectTimeout
                        )
                    },
                    staticKeyFetcher = { fetchStaticKey(deviceId) }
                )
                .flatMap {
                    val newKartaCam = buildCamFromIotDevice(it)
                    // The camera type is thrown away. onErrorReturn turns a failed query into
                    // Single2W, and map still emits the device, so a type error never fails the
                    // connection.
                    newKartaCam.getCameraType()
                        .onErrorReturn { Single2W }
                        .map { newKartaCam }
                }.transformKartaIotException()
        }
    }

    // Supplied to KartaIot as the key fetcher; the request uses the stored auth token and the
    // device id and goes through handleResponse with the scheduler and logger.
    private fun fetchStaticKey(deviceId: String): Single<String> {
        return api.getEncryptionKey(authToken, deviceId)
            .handleResponse(scheduler, logger)
    }

    // The default of 30 applies when autoReconnect calls this without arguments.
    fun createScanSettings(scanTimeout: Long = 30L) =
        ScanSettings(
            scanTimeout,
            { it[RECORD_MANUFACTURER_DATA_KEY].contentEquals(KARTACAM_MANUFACTURER_NAME) },
            RECORD_VERSION_DATA_KEY,
            KARTACAM_V1_COMMUNICATION_VERSION_1,
            KARTACAM_V1_COMMUNICATION_VERSION_2
        )

    // Target of the method reference in autoReconnect, which fixes the connect timeout at 30.
    private fun createConnectSettings(kartaIotScanRecord: KartaIotScanRecord) =
        createConnectSettings(kartaIotScanRecord, 30L)

    internal fun createConnectSettings(kartaIotScanRecord: KartaIotScanRecord, connectTimeout: Long): ConnectSettings {
        // Version 2 selects GCM; any other value selects CBC. dataLengthBytes reuses the version
        // byte. Example: version 2 gives GCM and 2, while version 5 falls to else and gives CBC
        // and 1.
        return when (kartaIotScanRecord.communicationVersion) {
            KARTACAM_V1_COMMUNICATION_VERSION_2 -> ConnectSettings(
                59,
                CAMERA_V1_ID,
                connectTimeout,
                cipherMode = CipherMode.GCM,
                dataLengthBytes = KARTACAM_V1_COMMUNICATION_VERSION_2.toInt()
            )
            else -> ConnectSettings(
                59,
                CAMERA_V1_ID,
                connectTimeout,
                cipherMode = CipherMode.CBC,
                dataLengthBytes = KARTACAM_V1_COMMUNICATION_VERSION_1.toInt()
            )
        }
    }

    private fun buildCamFromIotDevice(iotDevice: KartaIotDevice): KartaCamDevice {
        return KartaCamDeviceImp(
            iotDevice.serialNumber, iotDevice.kartaIotScanRecord, iotDevice
        )
    }

    // Uses the default scan and connect timeouts. It stores each emitted device in cacheDeviceMap
    // under deviceId, replacing the previous entry, so a later connectBleDevice can reuse it.
    fun autoReconnect(
        cacheDeviceMap: HashMap<String, KartaCamDevice>,
        deviceId: String
    ): Observable<KartaCamDevice> {
        return KartaIot.autoReconnect(
            deviceId,
            createScanSettings(),
            this::createConnectSettings,
            { fetchStaticKey(deviceId) }
        )
            .flatMapSingle {
                val newCamDevice = buildCamFromIotDevice(it)
                // As in connectBleDevice, a failed type query is swallowed and the device is still
                // emitted.
                newCamDevice.getCameraType()
                    .onErrorReturn { Single2W }
                    .map { newCamDevice }
            }.doOnNext { cacheDeviceMap[deviceId] = it }
    }

}
