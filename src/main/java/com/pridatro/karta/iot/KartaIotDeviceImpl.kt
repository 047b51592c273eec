/*
 * Drives a Bluetooth LE link to one device and an encrypted command protocol over it, exposing
 * connection, reads, writes and notifications as RxJava streams. connect resets the cipher, drops
 * any old GATT link, starts watching connection state, fetches a static key, opens GATT and
 * enables notifications through connectDirectly, and then fetches a dynamic key before reporting
 * CONNECTED_SECURE. statePublisher is the shared state: connect and the GATT callbacks write it,
 * and findOperationCharacteristic refuses every read, write and notification setup unless it is
 * CONNECTED_BLE or CONNECTED_SECURE. The mutable bluetoothGatt, cipher and connectSettings fields
 * are shared by all streams, so characteristic lookups depend on a prior connect having stored the
 * settings and a live GATT handle.
 */
package com.pridatro.karta.iot

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import com.pridatro.karta.iot.KartaIotState.CONNECTED_BLE
import com.pridatro.karta.iot.KartaIotState.CONNECTED_SECURE
import com.pridatro.karta.iot.KartaIotState.CONNECTING
import com.pridatro.karta.iot.KartaIotState.DISCONNECTED
import com.pridatro.karta.iot.check.BluetoothPermissionChecker
import com.pridatro.karta.iot.check.BluetoothPermissionCheckerImpl
import com.pridatro.karta.iot.check.CommunicateChecker
import com.pridatro.karta.iot.check.CommunicateCheckerImpl
import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.cipher.CipherMode
import com.pridatro.karta.iot.cipher.RxCipher
import com.pridatro.karta.iot.cipher.tuneWith
import com.pridatro.karta.iot.exception.createBluetoothConnectPermissionException
import com.pridatro.karta.iot.exception.createCharacteristicException
import com.pridatro.karta.iot.exception.createCommandInvalidException
import com.pridatro.karta.iot.exception.createConnectGattException
import com.pridatro.karta.iot.exception.createConnectServiceException
import com.pridatro.karta.iot.exception.createEnableNotificationException
import com.pridatro.karta.iot.exception.createGattCloseException
import com.pridatro.karta.iot.exception.createKeyInitException
import com.pridatro.karta.iot.exception.createNoConnectException
import com.pridatro.karta.iot.exception.createOperationTimeoutException
import com.pridatro.karta.iot.exception.createServiceException
import com.pridatro.karta.iot.model.ProtocolData
import com.pridatro.karta.iot.model.toWriteProtocolData
import com.pridatro.karta.iot.utils.EncryptionKeystore
import com.pridatro.karta.iot.utils.EncryptionKeystoreImpl
import com.pridatro.karta.iot.utils.LogUtils
import com.pridatro.karta.iot.utils.Logger
import com.pridatro.karta.iot.utils.RxBluetoothSources
import com.pridatro.karta.iot.utils.RxBluetoothSourcesImpl
import com.pridatro.karta.iot.utils.bind
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.Single.just
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Every collaborator has a default, so only the application, serial number, device and scan record
 * must be passed; the default sources are built from the same application and device, and work
 * runs on a single-thread scheduler.
 */
internal class KartaIotDeviceImpl(
    override val application: Application,
    override val serialNumber: String,
    override val bluetoothDevice: BluetoothDevice,
    override val kartaIotScanRecord: KartaIotScanRecord,
    val logger: Logger = LogUtils,
    private val sources: RxBluetoothSources = RxBluetoothSourcesImpl(application, bluetoothDevice),
    val keystore: EncryptionKeystore = EncryptionKeystoreImpl(),
    private val scheduler: Scheduler = Schedulers.single(),
    private val communicateChecker: CommunicateChecker = CommunicateCheckerImpl(),
    private val bluetoothPermissionChecker: BluetoothPermissionChecker = BluetoothPermissionCheckerImpl(),
) : KartaIotDevice {

    /**
     * Starts as DISCONNECTED and, being a BehaviorSubject, replays the latest state to each new
     * subscriber of observeKartaIotState.
     */
    internal val statePublisher: BehaviorSubject<KartaIotState> = BehaviorSubject.createDefault(DISCONNECTED)
    /**
     * Replaced by a fresh RxCipher on every connect that is not already secure; until then it uses
     * GCM.
     */
    internal var cipher: RxCipher = RxCipher(CipherMode.GCM)
    internal var connectSettings: ConnectSettings? = null
    /**
     * Written on connectGatt, on every connection-state event seen by observeGattState and
     * onConnectionStateChange, and set to null only after a disconnect with status 133.
     */
    internal var bluetoothGatt: BluetoothGatt? = null
    override var userDisconnect = false

    /**
     * Reads fall back to DISCONNECTED if the subject holds no value; writes are pushed to all
     * state subscribers.
     */
    override var kartaIotState: KartaIotState
        get() = statePublisher.value ?: DISCONNECTED
        set(value) = statePublisher.onNext(value)

    override fun connect(
        connectSettings: ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>,
    ): Single<KartaIotDevice> {
        this.connectSettings = connectSettings
        userDisconnect = false
        // Already fully connected: the settings are kept, but the cipher and its IV stay those of
        // the session, the key fetch and the GATT handshake are skipped and this same device is
        // returned.
        if (statePublisher.value == CONNECTED_SECURE)
            return Single.just(this)
        // The settings' cipher mode is reset and wrapped in a new RxCipher, so the new session
        // does not reuse the previous cipher object.
        connectSettings.cipherMode.let {
            it.resetIv()
            cipher = RxCipher(it)
        }
        // Tears down any earlier GATT link before a new one is opened, so two connections are not
        // left open side by side.
        disconnect()
        // Each connect starts a fresh connection-state subscription, tied to sources through bind;
        // it is what moves the state to CONNECTED_BLE, which enableNotification needs later.
        observeGattState()

        // Set synchronously, before the returned Single is subscribed, so a disconnectCompletable
        // call made meanwhile takes the CONNECTING branch.
        kartaIotState = CONNECTING

        // The order matters: the static key is fetched first (with the permission check at
        // subscription), then GATT is opened and notifications enabled, and only then is the
        // dynamic key fetched, since that step is handed the connected device.
        return keystore
            .fetchStaticKey(serialNumber, staticKeyFetcher)
            .doOnSubscribe { throwErrorIfNoConnectPermission() }
            .andThen(
                connectDirectly(connectSettings.notifyUUID)
            ).flatMap {
                // The dynamic key fetch is a Completable; toSingleDefault passes the device from
                // connectDirectly through unchanged.
                keystore
                    .fetchDynamicKey(this)
                    .toSingleDefault(it)
            }.doOnSuccess {
                kartaIotState = CONNECTED_SECURE
            }.doOnError {
                // Any failure along the chain closes the link and forces DISCONNECTED, so a failed
                // connect never leaves the state at CONNECTING.
                logger.e("KartaIotDevice", "connect failed $it")
                disconnect()
                kartaIotState = DISCONNECTED
            }.subscribeOn(scheduler)
    }

    /**
     * Three cases: DISCONNECTED completes at once; CONNECTING disconnects and forces DISCONNECTED
     * without waiting for a callback; a connected state waits up to 2000 ms for the first
     * disconnect event. The disconnect call sits in doOnSubscribe, so the listener is already
     * subscribed before the event can fire.
     */
    override fun disconnectCompletable(userDisconnect: Boolean): Completable {
        return when (kartaIotState) {
            DISCONNECTED -> Completable.complete()
            CONNECTING -> {
                disconnect(userDisconnect)
                kartaIotState = DISCONNECTED
                Completable.complete()
            }
            else -> sources
                .disconnectObservable()
                .firstOrError()
                .doOnSubscribe { disconnect(userDisconnect) }
                .ignoreElement()
                .timeout(
                    2000L,
                    TimeUnit.MILLISECONDS,
                    // On timeout, succeed only if the state already reached DISCONNECTED
                    Single.just(true).flatMapCompletable {
                        // observeGattState may already have moved the state to DISCONNECTED even
                        // though this stream missed the event; only then is the timeout treated as
                        // success.
                        if (statePublisher.value == DISCONNECTED) {
                            logger.d("KartaIotDevice", "cancelConnect timeout, DISCONNECTED")
                            Completable.complete()
                        } else {
                            logger.d("KartaIotDevice", "cancelConnect timeout, ${statePublisher.value}")
                            Completable.error(TimeoutException())
                        }
                    }
                )
        }
    }

    /**
     * The flag is recorded even without permission; the GATT close itself happens later in
     * observeGattState, when the disconnected callback arrives.
     */
    override fun disconnect(userDisconnect: Boolean) {
        this.userDisconnect = userDisconnect
        if (bluetoothPermissionChecker.hasBluetoothConnectPermission(application)) {
            bluetoothGatt?.disconnect()
        }
    }

    /**
     * Keeps only the notifications accepted by the filter built from commandType, then maps each
     * ProtocolData to its payload bytes.
     */
    override fun observeNotification(commandType: Byte): Observable<ByteArray> {
        return observeAllNotification()
            .filter(KartaIotDeviceImplObserveNotificationClosure(commandType))
            .doOnNext { logger.d("KartaIotDevice", "observeNotification: $it") }
            .map(KartaIotDeviceImplObserveNotificationClosure3)
    }

    /**
     * Raw characteristic values are split into windows bounded by protocolTuner, and each window
     * is decoded on its own. When one decode finishes (value, empty or error), doFinally emits on
     * the tuner, closing that window and opening the next, so chunks that arrive afterwards start
     * a new message. The tuner is created per call, so each subscriber has its own boundaries.
     */
    override fun observeAllNotification(): Observable<ProtocolData> {
        val protocolTuner = PublishSubject.create<Boolean>()
        return sources.characteristic()
            .map(KartaIotDeviceImplObserveAllNotificationClosure)
            .filter(KartaIotDeviceImplObserveAllNotificationClosure2)
            .window(protocolTuner)
            .flatMapMaybe { results ->
                cipher
                    .decodeWithKeyGetter(results, KartaIotDeviceImplObserveAllNotificationClosure3x1(this))
                    .flatMap(KartaIotDeviceImplObserveAllNotificationClosure3x2(this))
                    .doFinally {
                        protocolTuner.onNext(true)
                    }
            }.doOnError { logger.e("KartaIotDevice", "observeAllNotification failed $it") }
    }

    /**
     * Notifications whose payload the handler turns into null are dropped instead of ending the
     * stream.
     */
    override fun <T> observeNotification(
        commandType: Byte,
        parseHandler: (ByteArray) -> T?
    ): Observable<T> {
        return observeNotification(commandType).parse(parseHandler)
    }

    /**
     * Frames shorter than 2 bytes are rejected before decoding. An empty decode result becomes an
     * error through toSingle, and the whole read, including the GATT round trip, must finish
     * within 2000 ms.
     */
    override fun read(uuid: UUID): Single<ProtocolData> {
        return this.readOriginCmd(uuid)
            .flatMap { originCmd ->
                if (originCmd.size < 2) throw createCommandInvalidException()

                cipher
                    .decodeWithKeyGetter(Observable.just(originCmd), KartaIotDeviceImplReadClosure1x1(this, originCmd))
                    .map(KartaIotDeviceImplReadClosure1x2(this))
                    .toSingle()
            }
            .timeout(2000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Reuses the decoded read and converts its result through the given parse handler.
     */
    override fun <T> read(
        uuid: UUID,
        parseHandler: (ByteArray) -> T?
    ): Single<T> {
        return read(uuid).map(KartaIotDeviceImplReadClosure2(parseHandler, this))
    }

    /**
     * The frame is built from the stored connectSettings; if conversion yields null, the write
     * fails at once without touching GATT.
     */
    override fun write(
        securityLevel: Byte,
        commandType: Byte,
        payLoad: ByteArray,
        initIV: Boolean
    ): Completable {
        val protocolData = ProtocolData(
            securityLevel,
            commandType,
            payLoad
        ).also { logger.d("KartaIotDevice", "write $it") }

        val byteData = protocolData.toWriteProtocolData(connectSettings)
            ?: return Completable.error(
                createCommandInvalidException("Failed to obtain protocol device id.")
            )

        // Operation type 2 makes findOperationCharacteristic require PROPERTY_WRITE on
        // connectSettings.writeUUID; the lookup runs on the shared scheduler.
        return just(2)
            .observeOn(scheduler)
            .map { operationType ->
                findOperationCharacteristic(operationType, connectSettings?.writeUUID)
            }
            .flatMapObservable { characteristic ->
                tuneWith(
                    source = keystore.getKey(securityLevel)?.let { key ->
                        if (initIV) {
                            cipher.encodeAndInit(key, byteData)
                        } else {
                            cipher.encode(key, byteData)
                        }
                    } ?: throw createKeyInitException(),

                    tuner = sources.characteristicWrite()
                        .filter(KartaIotDeviceImplWriteClosure2x1(characteristic))
                        .startWith(Triple(null, null, 0))
                ).doOnNext(KartaIotDeviceImplWriteClosure2x2(this, characteristic))
                    .timeout(2000L, TimeUnit.MILLISECONDS)
            }
            .ignoreElements()
            .timeout(5000L, TimeUnit.MILLISECONDS)
    }

    /**
     * zipWith subscribes to the notification stream before it starts the write, so a reply that
     * arrives while the write is still running is not lost. The write always uses security level
     * 2, and the result is the first parsed reply within 5000 ms.
     */
    override fun <T> writeAndGetNotification(
        commandType: Byte,
        writePayload: ByteArray,
        parseHandler: (ByteArray) -> T?,
    ): Single<T> {

        return observeNotification(commandType, parseHandler)
            .firstOrError()
            .zipWith(
                write(
                    2,
                    commandType,
                    writePayload
                ).toSingleDefault(true),
                KartaIotDeviceImplWriteAndGetNotificationClosure()
            ).timeout(5000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Maps GATT connection events to states: CONNECTED gives CONNECTED_BLE; DISCONNECTED
     * disconnects and closes the reported gatt (when permitted) and gives DISCONNECTED. Other
     * states only update bluetoothGatt, which every event that passes the filter overwrites.
     */
    private fun observeGattState() {
        sources
            .connectionState()
            .filter(KartaIotDeviceImplObserveGattStateClosure)
            .map { (gatt, status, newState) ->
                logger.d("KartaIotDevice", "observeGattState gatt = $gatt, updateConnectState, status = $status, newState = $newState")
                bluetoothGatt = gatt
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        kartaIotState = CONNECTED_BLE
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        if (bluetoothPermissionChecker.hasBluetoothConnectPermission(application)) {
                            gatt?.disconnect()
                            gatt?.close()
                        }
                        kartaIotState = DISCONNECTED
                    }
                    else -> {}
                }
            }
            .subscribe(KartaIotDeviceImplObserveGattStateClosure3, { logger.e("KartaIotDevice", "observeGattState failed $it") })
            .bind(sources)
    }

    /**
     * Emits once both streams have produced a value: the services branch fires only after
     * discovery passes onServicesDiscovered and notifications are enabled, and the state stream
     * only after a connection event. connectGatt runs with autoConnect false on subscription, with
     * sources receiving the callbacks.
     */
    internal fun connectDirectly(notificationUuid: UUID): Single<KartaIotDevice> {
        val servicesDiscovered = sources
            .servicesDiscovered()
            .firstOrError()
            .doOnSuccess(KartaIotDeviceImplConnectDirectlyClosure(this))
            .flatMap {
                enableNotification(notificationUuid)
            }
            .toObservable()

        val connectionState = sources
            .connectionState()
            .doOnNext(KartaIotDeviceImplConnectDirectlyClosure3(this))

        return Observable.combineLatest(
            servicesDiscovered,
            connectionState,
            { _, _ -> this as KartaIotDevice }
        ).doOnSubscribe {
            throwErrorIfNoConnectPermission()
            val connectGatt = bluetoothDevice.connectGatt(
                application,
                false,
                sources.asCallback()
            ) ?: throw createConnectGattException()
            bluetoothGatt = connectGatt
        }.firstOrError()
    }

    /**
     * Fails the connect when the gatt is null, discovery did not return GATT_SUCCESS, or no
     * services were found; otherwise it only logs each service.
     */
    internal fun onServicesDiscovered(servicesDiscovered: Pair<BluetoothGatt?, Int>) {
        val (gatt, status) = servicesDiscovered
        logger.d("KartaIotDevice", "onServicesDiscovered, status = $status, services.size = ${gatt?.services?.size}")
        if (gatt == null)
            throw createConnectGattException()
        if (status != BluetoothGatt.GATT_SUCCESS || gatt.services.size == 0)
            throw createConnectServiceException()
        gatt.services.forEach {
            logger.d(
                "KartaIotDevice",
                "onServicesDiscovered, service.uuid = ${it.uuid}, service.characteristics = ${it.characteristics.size}"
            )
        }
    }

    /**
     * Only CONNECTED with GATT_SUCCESS goes on, by starting service discovery. Every other
     * combination is an error, and a disconnect with status 133 also closes the gatt and clears
     * the stored handle.
     */
    internal fun onConnectionStateChange(connectResult: Triple<BluetoothGatt?, Int, Int>) {
        val (gatt, status, newState) = connectResult
        gatt ?: throw createConnectGattException()
        bluetoothGatt = gatt
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            throwErrorIfNoConnectPermission()
            val isDiscoverService = gatt.discoverServices()
            logger.d("KartaIotDevice", "onConnectionStateChange, result = $isDiscoverService")
            if (!isDiscoverService) {
                throw createConnectServiceException()
            }
        } else {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && status == 133) {
                if (bluetoothPermissionChecker.hasBluetoothConnectPermission(application)) {
                    gatt.close()
                }
                bluetoothGatt = null
            }
            throw createConnectGattException()
        }
    }

    /**
     * Setting the flag, writing the descriptor and receiving the matching descriptor-write
     * callback must all succeed within 2000 ms; otherwise an operation-timeout error replaces the
     * result.
     */
    internal fun enableNotification(notificationUuid: UUID): Single<Boolean> {
        val setCharacteristicNotification = just(3)
            .map { operationType ->
                findOperationCharacteristic(operationType, notificationUuid)
            }.doOnSuccess { characteristic ->
                throwErrorIfNoConnectPermission()
                // A null bluetoothGatt yields null here, which fails the equality check and is
                // reported as an enable failure.
                val result = bluetoothGatt
                    ?.setCharacteristicNotification(characteristic, true) == true
                if (!result) {
                    throw createEnableNotificationException()
                }
                setNotifyDescriptor(true, characteristic)
            }
            .doOnError { logger.e("KartaIotDevice", "enableNotification setCharacteristicNotification failed $it") }

        val descriptorWrite = sources
            .descriptorWrite()
            .filter(KartaIotDeviceImplEnableNotificationClosure4)
            .firstOrError()
            .doOnSuccess(KartaIotDeviceImplEnableNotificationClosure5)
            .doOnError { logger.e("KartaIotDevice", "enableNotification descriptorWrite failed $it") }

        return Single.zip(
            setCharacteristicNotification, descriptorWrite, KartaIotDeviceImplEnableNotificationClosure7
        ).doOnSuccess { logger.d("KartaIotDevice", "enableNotification success") }
            .timeout(
                2000L,
                TimeUnit.MILLISECONDS,
                Single.error(createOperationTimeoutException())
            )
    }

    /**
     * The descriptor value comes from communicateChecker. An error is raised only when the
     * descriptor exists and setValue or writeDescriptor returns false; a characteristic without
     * that descriptor is passed over without error.
     */
    private fun setNotifyDescriptor(
        enable: Boolean,
        characteristic: BluetoothGattCharacteristic
    ) {
        val value = communicateChecker.getDescriptorValue(enable)
        val descriptor = characteristic.getDescriptor(NOTIFY_DESCRIPTOR_UUID)
        throwErrorIfNoConnectPermission()
        val writeDescriptorResult = !(descriptor?.setValue(value) == true
                && bluetoothGatt?.writeDescriptor(descriptor) == true)
        if (writeDescriptorResult && descriptor != null) {
            throw createEnableNotificationException()
        }
    }

    /**
     * hide() keeps callers from pushing states into the subject.
     */
    override fun observeKartaIotState(): Observable<KartaIotState> {
        return statePublisher.hide()
    }

    /**
     * Type 1 requires PROPERTY_READ. Single.zip subscribes the read-callback listener, filtered by
     * the characteristic, before the second source whose doOnSuccess acts on the characteristic,
     * so the reply cannot arrive before anything is listening.
     */
    internal fun readOriginCmd(uuid: UUID): Single<ByteArray> {
        return just(1)
            .flatMap { operationType ->
                val characteristic = findOperationCharacteristic(operationType, uuid)

                Single.zip(
                    sources.characteristicRead()
                        .filter(KartaIotDeviceImplReadOriginCmdClosure1x1(characteristic))
                        .firstOrError()
                        .doOnSuccess(KartaIotDeviceImplReadOriginCmdClosure1x2)
                        .map(KartaIotDeviceImplReadOriginCmdClosure1x3),

                    just(characteristic)
                        .doOnSuccess(KartaIotDeviceImplReadOriginCmdClosure1x4(this, characteristic)),

                    KartaIotDeviceImplReadOriginCmdClosure1x5
                )
            }
    }

    /**
     * Type 1, 2 and 3 select PROPERTY_READ, PROPERTY_WRITE and PROPERTY_NOTIFY; for example, type
     * 3 with notifyUUID requires a notify characteristic. Any other type yields null and a
     * characteristic error, as does a failed lookup.
     */
    private fun findOperationCharacteristic(
        operationType: Int,
        uuid: UUID?
    ): BluetoothGattCharacteristic {
        if (statePublisher.value != CONNECTED_BLE && statePublisher.value != CONNECTED_SECURE) {
            throw createNoConnectException()
        }
        val gatt = bluetoothGatt ?: throw createGattCloseException()
        val service = communicateChecker.findService(gatt, connectSettings?.serviceUUID)
            ?: throw createServiceException()

        val characteristic = when (operationType) {
            1 ->
                communicateChecker.findCharacter(
                    service,
                    uuid,
                    BluetoothGattCharacteristic.PROPERTY_READ
                )
            2 ->
                communicateChecker.findCharacter(
                    service,
                    uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE
                )
            3 ->
                communicateChecker.findCharacter(
                    service,
                    uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY
                )
            else ->
                null
        }
        characteristic ?: throw createCharacteristicException()
        return characteristic
    }

    /**
     * Mirrors enableNotification with the flag off, but a 2000 ms timeout yields a plain
     * TimeoutException instead of the operation-timeout error.
     */
    private fun disableNotification(): Completable {
        val setCharacteristicNotification = just(3)
            .map { operationType ->
                findOperationCharacteristic(operationType, connectSettings?.notifyUUID)
            }
            .doOnSuccess { characteristic ->
                throwErrorIfNoConnectPermission()
                val result = bluetoothGatt
                    ?.setCharacteristicNotification(characteristic, false) == true
                if (!result) {
                    throw createEnableNotificationException()
                }
                setNotifyDescriptor(false, characteristic)
            }

        val descriptorWrite = sources
            .descriptorWrite()
            .filter(KartaIotDeviceImplDisableNotificationClosure3)
            .firstOrError()
            .doOnSuccess(KartaIotDeviceImplDisableNotificationClosure4)

        return Single.zip(
            setCharacteristicNotification, descriptorWrite, KartaIotDeviceImplDisableNotificationClosure5
        ).ignoreElement()
            .timeout(2000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Called inside Rx callbacks, so the thrown exception reaches subscribers as an onError signal
     * rather than crashing the caller.
     */
    internal fun throwErrorIfNoConnectPermission() {
        if (!bluetoothPermissionChecker.hasBluetoothConnectPermission(application)) {
            throw createBluetoothConnectPermissionException()
        }
    }
}

/**
 * The Client Characteristic Configuration descriptor, written to turn notifications on and off.
 */
internal val NOTIFY_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/**
 * Parses each notification payload; a payload the handler cannot parse (null) is skipped.
 */
internal fun <T> Observable<ByteArray>.parse(parseHandler: (ByteArray) -> T?): Observable<T> =
    concatMapMaybe { payload -> parseHandler(payload)?.let { Maybe.just(it) } ?: Maybe.empty() }
