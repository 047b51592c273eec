/*
 * Adapts a KartaIotDevice into a camera device handler. Notification, read and write calls go
 * straight to the underlying device, and their errors are converted by transformKartaIotException.
 * Connection states are translated one-to-one into KartaCamState. Wi-Fi, APN and reset operations
 * are handed to use-case objects, each given this handler as the device to act on. Subclasses
 * supply findReadUuid, which decides which command types are readable, and can gate operations on
 * the device's feature version with the check helpers at the end.
 */
package com.pridatro.karta.cam.version

import com.pridatro.karta.cam.device.ApnUseCase
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.device.LiveViewUseCase
import com.pridatro.karta.cam.device.ResetUseCase
import com.pridatro.karta.cam.device.WiFiUseCase
import com.pridatro.karta.cam.exception.createCommandInvalidException
import com.pridatro.karta.cam.exception.createFeatureVersionException
import com.pridatro.karta.cam.exception.transformKartaIotException
import com.pridatro.karta.cam.model.ApnConfigurationData
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.StoredWifiData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.KartaIotState
import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.model.ProtocolData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class  KartaCamDeviceBaseHandler(
    override val deviceId: String,
    override val kartaIotScanRecord: KartaIotScanRecord?,
    override val kartaIotDevice: KartaIotDevice,
    override val communicationVersion: Byte,
    override val featureVersion: Byte,
    protected val wifiUseCase: WiFiUseCase,
    private val apnUseCase: ApnUseCase,
    private val resetUseCase: ResetUseCase,
    protected val liveViewUseCase: LiveViewUseCase
): KartaCamDeviceHandler {

    override fun getDeviceFeatureVersion(): Byte {
        return featureVersion
    }

    override fun getConnectState():KartaCamState{
        return adaptKartaIotState(kartaIotDevice.kartaIotState)
    }

    /**
     * Byte values compare as signed numbers and equal versions pass. With featureVersion 3, a
     * request for 2 or 3 is valid and a request for 4 is not.
     */
    override fun isFeatureVersionValid(requestVersion: Byte): Boolean {
        return featureVersion >= requestVersion
    }

    override fun observeNotification(cmd: Byte): Observable<ByteArray> {
        return kartaIotDevice.observeNotification(cmd)
                .transformKartaIotException()
    }

    override fun observeAllNotification(): Observable<ProtocolData> {
        return kartaIotDevice.observeAllNotification()
                .transformKartaIotException()
    }

    override fun <T> observeNotification(commandType: Byte, parseHandler: ParseHandler<T>): Observable<T> {
        return kartaIotDevice.observeNotification(commandType, parseHandler)
                .transformKartaIotException()
    }

    /**
     * The subclass decides whether the command is readable. An unknown command gives an error
     * Single without touching the device.
     */
    override fun read(cmdType: Byte): Single<ProtocolData> {
        val readUUID: UUID? = findReadUuid(cmdType)

        return if (readUUID == null) {
            Single.error(createCommandInvalidException())
        } else {
            kartaIotDevice.read(readUUID)
                    .transformKartaIotException()
        }
    }

    /**
     * Uses the same lookup as the raw read. The parse handler is only reached once a UUID is
     * found.
     */
    override fun <T> read(commandType: Byte, parseHandler: ParseHandler<T>): Single<T> {
        val readUUID: UUID? = findReadUuid(commandType)
        return if (readUUID == null) {
            Single.error(createCommandInvalidException())
        } else {
            kartaIotDevice.read(readUUID, parseHandler)
                    .transformKartaIotException()
        }
    }

    override fun write(
        securityLevel: Byte,
        cmdType: Byte,
        payLoad: ByteArray,
        initIV: Boolean,
    ): Completable {
        return kartaIotDevice.write(securityLevel, cmdType, payLoad, initIV)
                .transformKartaIotException()
    }

    /**
     * The untimed variant relies wholly on the device's own write-and-notify. The timed overload
     * below assembles the same pattern from this handler's methods.
     */
    override fun <T> writeAndGetNotification(
        commandType: Byte,
        writePayload: ByteArray,
        parseHandler: ParseHandler<T>,
    ): Single<T> {
        return kartaIotDevice.writeAndGetNotification<T>(commandType, writePayload, parseHandler)
                .transformKartaIotException()
    }

    override fun <T> writeAndGetNotification(
        commandType: Byte,
        writePayload: ByteArray,
        parseHandler: ParseHandler<T>,
        timeoutInSeconds: Long,
    ): Single<T> {
        // zipWith subscribes to the notification stream first and issues the write second, so a
        // reply arriving right after the write is not missed. firstOrError takes only the first
        // matching notification.
        val succeedObservable: Single<T> = observeNotification(commandType, parseHandler).firstOrError()
        // Writes at security level 2 with the default initIV of false. toSingleDefault(true) turns
        // completion into a value so it can be zipped. The Boolean itself is discarded.
        val writeObservable: Single<Boolean> = write(2, commandType, writePayload).toSingleDefault(true)
        // Emits the parsed notification once the write has also completed
        return succeedObservable.zipWith(writeObservable) { succeedData, _ -> succeedData }
                .timeout(timeoutInSeconds, TimeUnit.SECONDS)
    }

    override fun observeConnectState(): Observable<KartaCamState> {
        // Applies the same one-to-one state translation to every emitted device state.
        return kartaIotDevice.observeKartaIotState().map(::adaptKartaIotState)
    }

    /**
     * A when expression over an enum must be exhaustive, so any new KartaIotState value forces a
     * new branch here.
     */
    private fun adaptKartaIotState(state: KartaIotState): KartaCamState {
        return when (state) {
            KartaIotState.DISCONNECTED -> KartaCamState.DISCONNECTED
            KartaIotState.CONNECTING -> KartaCamState.CONNECTING
            KartaIotState.CONNECTED_BLE -> KartaCamState.CONNECTED_BLE
            KartaIotState.CONNECTED_SECURE -> KartaCamState.CONNECTED_SECURE
        }
    }

    private fun adaptKartaCamState(state: KartaCamState): KartaIotState {
        return when (state) {
            KartaCamState.DISCONNECTED -> KartaIotState.DISCONNECTED
            KartaCamState.CONNECTING -> KartaIotState.CONNECTING
            KartaCamState.CONNECTED_BLE -> KartaIotState.CONNECTED_BLE
            KartaCamState.CONNECTED_SECURE -> KartaIotState.CONNECTED_SECURE
        }
    }

    /**
     * Maps a command type to the characteristic to read. Returning null makes both read overloads
     * fail with the command-invalid error.
     */
    abstract fun findReadUuid(cmdType: Byte): UUID?

    override fun openWifi(): Completable {
        // Each Wi-Fi call passes this handler to the use case as the device to operate on.
        return wifiUseCase.open(this)
    }

    override fun closeWifi(): Completable {
        return wifiUseCase.close(this)
    }

    override fun configureWifi(wifiType: Byte, ssidStr: String, passwordStr: String): Completable {
        return wifiUseCase.configureWifi(this, wifiType, ssidStr, passwordStr)
    }

    override fun configureNormalWifi(ssidStr: String, passwordStr: String): Completable {
        // wifi type 0: normal network
        return wifiUseCase.configureWifi(this, 0, ssidStr, passwordStr)
    }

    override fun configureHiddenWifi(ssidStr: String, passwordStr: String): Completable {
        // wifi type 1: hidden network
        return wifiUseCase.configureWifi(this, 1, ssidStr, passwordStr)
    }

    override fun observeWifiStatusData(): Observable<WifiStatusData> {
        return wifiUseCase.observeWifiStatusData(this)
    }

    override fun observeStoredWifi(): Observable<StoredWifiData> {
        return wifiUseCase.observeStoredWifi(this)
    }

    override fun getWifiStatusData(): Single<WifiStatusData> {
        return wifiUseCase.getWifiStatusData(this)
    }

    override fun resetWifi(): Completable {
        return resetUseCase.resetWifi(this)
    }

    override fun getApnInfo(): Single<ApnStateData> {
        return apnUseCase.getApnInfo(this)
    }

    override fun configureApn(configurationData: ApnConfigurationData): Completable {
        return apnUseCase.configureApn(this, configurationData)
    }

    override fun resetApn(): Completable {
        return resetUseCase.resetApn(this)
    }

    /**
     * The operation lambda is only invoked when the version suffices, so no device stream is built
     * otherwise. With featureVersion 2 and requestVersion 3, the result is an error carrying 2 and
     * 3, and the operation never runs.
     */
    internal fun <T> checkSingleFeature(
        requestVersion: Byte,
        operation: () -> Single<T>,
    ): Single<T> {
        return if (isFeatureVersionValid(requestVersion)) {
            operation()
        } else {
            Single.error(createFeatureVersionException(getDeviceFeatureVersion(), requestVersion))
        }
    }

    /**
     * Same gate as checkSingleFeature, for operations that only signal completion.
     */
    internal fun checkCompletableFeature(
        requestVersion: Byte,
        operation: () -> Completable,
    ): Completable {
        return if (isFeatureVersionValid(requestVersion)) {
            operation()
        } else {
            Completable.error(createFeatureVersionException(getDeviceFeatureVersion(), requestVersion))
        }
    }

    /**
     * Same gate again, for streaming operations.
     */
    internal fun <T> checkObservableFeature(
        requestVersion: Byte,
        operation: () -> Observable<T>,
    ): Observable<T> {
        return if (isFeatureVersionValid(requestVersion)) {
            operation()
        } else {
            Observable.error(createFeatureVersionException(getDeviceFeatureVersion(), requestVersion))
        }
    }
}
