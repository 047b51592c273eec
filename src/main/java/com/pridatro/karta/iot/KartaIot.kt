package com.pridatro.karta.iot

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.pridatro.karta.iot.check.KartaIotScanRecord
import com.pridatro.karta.iot.check.PreConditionChecker
import com.pridatro.karta.iot.check.PreConditionCheckerImpl
import com.pridatro.karta.iot.exception.createBleOffException
import com.pridatro.karta.iot.exception.createBluetoothConnectPermissionException
import com.pridatro.karta.iot.exception.createBluetoothScanPermissionException
import com.pridatro.karta.iot.exception.createConnectTimeoutException
import com.pridatro.karta.iot.exception.createLocationPermissionException
import com.pridatro.karta.iot.exception.createNotSupportBleException
import com.pridatro.karta.iot.exception.createScanTimeoutException
import com.pridatro.karta.iot.scan.Scanner
import com.pridatro.karta.iot.scan.ScannerFactory
import com.pridatro.karta.iot.utils.LogUtils
import com.pridatro.karta.iot.utils.Logger
import com.pridatro.karta.iot.utils.SpUtils
import com.pridatro.karta.iot.utils.SpUtilsImpl
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

object KartaIot {

    /**
     * A single shared logger is used for the whole library.
     */
    internal val logger: Logger = LogUtils

    private lateinit var scanner: Scanner
    private lateinit var application: Application
    private lateinit var bleChecker: PreConditionChecker

    @VisibleForTesting
    internal lateinit var spUtils: SpUtils

    /**
     * getDefaultAdapter() returns null on hardware without Bluetooth, so every use of this value
     * has to tolerate null, as checkRemoteDevice does with ?.let.
     */
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    @VisibleForTesting
    internal val deviceMap: HashMap<String, KartaIotDevice> = hashMapOf()

    /**
     * Defaults to false until init is called with another value.
     */
    internal var isDebug: Boolean = false

    fun init(application: Application, isDebug: Boolean = false) {
        // init must run before any other call, because the lateinit fields throw
        // UninitializedPropertyAccessException until inject sets them.
        inject(application)
        this.isDebug = isDebug
    }

    @VisibleForTesting
    internal fun inject(
        application: Application,
        bleChecker: PreConditionChecker = PreConditionCheckerImpl(application, bluetoothAdapter),
        spUtils: SpUtils = SpUtilsImpl(application)
    ) {
        // Calling inject again replaces every collaborator, but deviceMap keeps its cached
        // devices.
        this.application = application
        this.bleChecker = bleChecker
        // The scanner is chosen once per inject from the shared adapter, which may be null.
        scanner = ScannerFactory.getScanner(bluetoothAdapter)
        this.spUtils = spUtils
    }

    fun scanDevices(
        regexPattern: Regex, scanSettings: ScanSettings = ScanSettings()
    ): Observable<KartaIotDevice> {
        // Preconditions are checked when this method is called, not when the result is subscribed,
        // so a permission granted between the call and the subscribe is not seen.
        checkPreConditions()?.let {
            return Observable.error(it)
        }
        // Each returned device passes through the distinct() stage once per scan.
        return startScanDevices(regexPattern, scanSettings)
    }

    fun scanDevices(
        scanRequirements: List<ScanRequirement>,
        scanTimeout: Long = 30 // scan at most 30 s by default.
    ): Observable<KartaIotDevice> {
        // The same precondition order as the regex variant applies here.
        checkPreConditions()?.let {
            return Observable.error(it)
        }
        // scanTimeout is in seconds: the default 30 stops the scan after 30 s.
        return startScanDevices(scanRequirements, scanTimeout)
    }

    /**
     * Subscribe this method to scan a single device with given serial number. This method has the
     * following behaviour:
     * 1. If the device has already been scanned since this app process started, it will use cached
     * device object and complete immediately.
     * 2. If the last connected device instance of the given serial number still exists, it will
     * return that remote device without going through scanning.
     * 3. If the device cannot be found on above two conditions, it will start scanning with given
     * scan settings.
     */
    internal fun scanDevice(
        serialNumber: String, scanSettings: ScanSettings = ScanSettings()
    ): Single<KartaIotDevice> {
        checkPreConditions()?.let {
            return Single.error(it)
        }
        // Lookup order is memory cache, then the last stored address if it is still
        // GATT-connected, then a fresh scan; the first hit wins and the later steps never run.
        deviceMap[serialNumber]?.let {
            return Single.just(it)
        }
        checkRemoteDevice(serialNumber)?.let {
            // The reused connected device is cached so later calls take the fast path above.
            deviceMap[serialNumber] = it
            return Single.just(it)
        }
        // Reached only when neither the cache nor a connected remote device matched.
        return startScanDevice(serialNumber, scanSettings)
    }

    /**
     * The checks run in a fixed order and only the first failure is reported. For example, with
     * BLE off and location permission missing, only the BLE-off error is returned.
     */
    private fun checkPreConditions(): Throwable? {
        if (!bleChecker.isSupportBle()) {
            return createNotSupportBleException()
        }
        if (!bleChecker.isBleEnabled()) {
            return createBleOffException()
        }
        if (!bleChecker.hasLocationPermission()) {
            return createLocationPermissionException()
        }
        if (!bleChecker.hasBluetoothScanPermission()) {
            return createBluetoothScanPermissionException()
        }
        if (!bleChecker.hasBluetoothConnectPermission()) {
            return createBluetoothConnectPermissionException()
        }
        return null
    }

    /**
     * Check if the device with given serial number (as last time connected) is still connected.
     * Return the device if it is still connected.
     */
    private fun checkRemoteDevice(serialNumber: String): KartaIotDevice? {
        // With a null adapter this returns null and scanning decides the outcome.
        return bluetoothAdapter?.let { adapter ->
            val address = spUtils.getDeviceAddress(serialNumber)
            logger.d("KartaIot", "checkRemoteDevice serialNumber = $serialNumber, address = $address")
            // With no stored address the method returns null and the caller falls through to a
            // normal scan.
            if (address.isNullOrEmpty()) return null
            val bluetoothDevice = adapter.getRemoteDevice(address)
            val manager = application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            // Only the GATT profile state is checked. Any state other than STATE_CONNECTED,
            // including connecting, leads to a rescan.
            val state = manager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT)
            logger.d("KartaIot", "checkRemoteDevice state = $state")
            if (state == BluetoothProfile.STATE_CONNECTED) {
                // The device is rebuilt without a scan, so this record holds fixed values rather
                // than advertised data.
                val kartaIotScanRecord = KartaIotScanRecord(serialNumber, 1, 1)
                // Use last device address as device address.
                KartaIotDeviceImpl(application, serialNumber, bluetoothDevice, kartaIotScanRecord)
            } else {
                null
            }
        }
    }

    private fun startScanDevices(
        regex: Regex, scanSettings: ScanSettings = ScanSettings()
    ): Observable<KartaIotDevice> = scanner
        .scan(application, regex, scanSettings)
        .take(scanSettings.scanTimeout, TimeUnit.SECONDS)
        .distinct(KartaIotStartScanDevicesClosure)
        .doOnNext(KartaIotStartScanDevicesClosure2)
        .doFinally {
            // stopScan is skipped without scan permission, since stopping a scan can itself
            // require that permission. The single-device path below calls it unconditionally.
            if (bleChecker.hasBluetoothScanPermission()) {
                scanner.stopScan(application)
            }
        }

    private fun startScanDevices(
        scanRequirements: List<ScanRequirement>,
        scanTimeout: Long
    ): Observable<KartaIotDevice> = scanner
        .scan(application, scanRequirements)
        .take(scanTimeout, TimeUnit.SECONDS)
        .distinct(KartaIotStartScanDevicesClosure4)
        .doOnNext(KartaIotStartScanDevicesClosure5)
        .doFinally {
            if (bleChecker.hasBluetoothScanPermission()) {
                scanner.stopScan(application)
            }
        }

    /**
     * Subscribe this method to scan a single device with given serial number.
     */
    @VisibleForTesting
    internal fun startScanDevice(
        serialNumber: String,
        scanSettings: ScanSettings = ScanSettings(),
        scanTimeout: Long = scanSettings.scanTimeout
    ): Single<KartaIotDevice> = scanner
        .scan(application, serialNumber, scanSettings)
        .timeout(scanTimeout, TimeUnit.SECONDS, Single.error(createScanTimeoutException()))
        .doOnSuccess(KartaIotStartScanDeviceClosure(scanSettings, serialNumber))
        .doFinally {
            scanner.stopScan(application)
        }

    /**
     * Connect to a device with the device serial number. Note that this method will try
     * to scan the device with the given serial, and connect the device upon discovered.
     *
     * @param serialNumber device serial, must be not null or empty
     *
     * @param retryTimes retry times when scan or connect is timeout. Note that when this
     * number equals to zero, only one attempt will be taken overall.
     *
     * @param connectSettingsBuilder closure to build connect settings with the associated
     * [KartaIotScanRecord]. It will be invoked when the KartaIot device has successfully
     * discovered.
     *
     * @param staticKeyFetcher closure to take the device serial number and complete with
     * static key. If this function is invoked, it means that current static key of the
     * device is incorrect (it does not matter whether it exists or not), and the developer
     * can choose one way or anther to return the correct static key.
     */
    fun connect(
        serialNumber: String,
        retryTimes: Int = 0,
        connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>
    ): Single<KartaIotDevice> {
        // Delegates with a default ScanSettings, so this overload scans with that default
        // scanTimeout.
        return connect(serialNumber, retryTimes, ScanSettings(), connectSettingsBuilder, staticKeyFetcher)
    }

    /**
     * Connect to a device with the device serial number. Note that this method will try
     * to scan the device with the given serial, and connect the device upon discovered.
     *
     * @param serialNumber device serial, must be not null or empty
     *
     * @param retryTimes retry times when scan or connect is timeout. Note that when this
     * number equals to zero, only one attempt will be taken overall.
     *
     * @param scanSettings scan settings used to discover the device.
     *
     * @param connectSettingsBuilder closure to build connect settings with the associated
     * [KartaIotScanRecord]. It will be invoked when the KartaIot device has successfully
     * discovered.
     *
     * @param staticKeyFetcher closure to take the device serial number and complete with
     * static key. If this function is invoked, it means that current static key of the
     * device is incorrect (it does not matter whether it exists or not), and the developer
     * can choose one way or anther to return the correct static key.
     */
    fun connect(
        serialNumber: String,
        retryTimes: Int = 0,
        scanSettings: ScanSettings = ScanSettings(),
        connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>
    ): Single<KartaIotDevice> = scanDevice(serialNumber, scanSettings)
        .flatMap(
            KartaIotConnectClosure(scanSettings, connectSettingsBuilder, staticKeyFetcher, retryTimes)
        )
        .doOnError(KartaIotConnectClosure2)
        .subscribeOn(Schedulers.single()) // Run on a single thread.

    /**
     * Connects [device] with the connect settings built from its scan record, failing with a
     * connect timeout error when it takes longer than the configured connect timeout.
     */
    @VisibleForTesting
    internal fun connectDevice(
        device: KartaIotDevice,
        scanSettings: ScanSettings,
        connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>,
        retryTimes: Int
    ): Single<KartaIotDevice> {
        // The builder runs once, eagerly, before subscription. Its connectTimeout is read in
        // seconds, so a value of 20 fails with a connect timeout after 20 s.
        val connectSettings = connectSettingsBuilder(device.kartaIotScanRecord)
        return device
            .connect(connectSettings, staticKeyFetcher)
            .timeout(
                connectSettings.connectTimeout,
                TimeUnit.SECONDS,
                Single.error(createConnectTimeoutException())
            )
            .onErrorResumeNext(
                KartaIotConnectDeviceClosure(
                    device, scanSettings, retryTimes, connectSettingsBuilder, staticKeyFetcher
                )
            )
            .doOnError(KartaIotConnectDeviceClosure2(device))
    }

    @VisibleForTesting
    internal fun checkPowerOff(
        deviceId: String, scanSettings: ScanSettings, connectError: Throwable
    ): Single<KartaIotDevice> {
        // A short 10 s scan overrides scanSettings.scanTimeout for this check only.
        val powerOffScanTimeout = 10L
        // The explicit third argument replaces the default, which would otherwise be
        // scanSettings.scanTimeout.
        return startScanDevice(deviceId, scanSettings, powerOffScanTimeout)
            .doOnSuccess(KartaIotCheckPowerOffClosure(connectError))
            .onErrorResumeNext(KartaIotCheckPowerOffClosure2(deviceId, connectError))
    }

    /**
     * Stops scanning and disconnects the cached device with the given serial number, if any.
     */
    fun disconnect(serialNumber: String, userDisconnect: Boolean = true): Completable {
        // Scanning is stopped even when no cached device exists. Only devices in deviceMap can be
        // disconnected; otherwise this completes immediately.
        scanner.stopScan(application)
        deviceMap[serialNumber]?.let {
            return it.disconnectCompletable(userDisconnect)
        } ?: return Completable.complete()
    }

    /**
     * Get the cached [KartaIotDevice] instance in memory cache.
     */
    fun getCacheDevice(serialNumber: String): KartaIotDevice? = deviceMap[serialNumber]

    @SuppressLint("MissingPermission")
    fun autoReconnect(
        serialNumber: String,
        scanSettings: ScanSettings = ScanSettings(),
        connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>
    ): Observable<KartaIotDevice> {
        // An already cached device goes straight to reconnect monitoring; otherwise it must be
        // scanned and connected first.
        val device = deviceMap[serialNumber]
        return if (device != null) {
            monitorAndReconnect(device, scanSettings, connectSettingsBuilder, staticKeyFetcher)
        } else {
            // Scan and connect first
            monitorAndConnect(serialNumber, scanSettings, connectSettingsBuilder, staticKeyFetcher)
                .flatMap(KartaIotAutoReconnectClosure2(scanSettings, connectSettingsBuilder, staticKeyFetcher))
        }
    }

    /**
     * Connects the device with the given serial number when the trigger fires, and emits
     * at most one device.
     */
    private fun monitorAndConnect(
        serialNumber: String,
        scanSettings: ScanSettings = ScanSettings(),
        connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>
    ): Observable<KartaIotDevice> {
        // take(1) ends monitoring after the first successful connect and disposes the trigger.
        return trigger(null)
            .observeOn(Schedulers.single())
            .flatMapMaybe(
                KartaIotMonitorAndConnectClosure(serialNumber, scanSettings, connectSettingsBuilder, staticKeyFetcher)
            )
            .take(1)
    }

    /**
     * Reconnects the given device when the trigger fires.
     */
    @VisibleForTesting
    internal fun monitorAndReconnect(
        device: KartaIotDevice,
        scanSettings: ScanSettings = ScanSettings(),
        connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>
    ): Observable<KartaIotDevice> {
        return trigger(device)
            .observeOn(Schedulers.single())
            .startReconnect(device, scanSettings, connectSettingsBuilder, staticKeyFetcher)
    }

    /**
     * Generate a trigger that controls the behaviour of reconnection.
     */
    private fun trigger(device: KartaIotDevice?): Observable<Long> {
        // BehaviorSubject replays 15 to each new subscriber, so the first tick arrives immediately
        // on subscription instead of waiting for a later emission.
        val subject = BehaviorSubject.createDefault(15L)
        return subject
            .observeOn(Schedulers.single())
            .flatMap(KartaIotTriggerClosure(device, subject))
            .takeUntil(KartaIotTriggerClosure2(device))
            .filter(KartaIotTriggerClosure3(device))
    }

    /**
     * Reconnects [device] on the ticks emitted by the receiver.
     */
    internal fun Observable<Long>.startReconnect(
        device: KartaIotDevice,
        scanSettings: ScanSettings = ScanSettings(),
        connectSettingsBuilder: (KartaIotScanRecord) -> ConnectSettings,
        staticKeyFetcher: (String) -> Single<String>,
        connectFunction:
        (serialNumber: String, staticKeyFetcher: (String) -> Single<String>) -> Single<KartaIotDevice> =
            { id, fetcher ->
                connect(
                    id,
                    scanSettings = scanSettings,
                    connectSettingsBuilder = connectSettingsBuilder,
                    staticKeyFetcher = fetcher
                )
            }
    ): Observable<KartaIotDevice> = this
        .flatMapMaybe(KartaIotStartReconnectClosure2(connectFunction, device, staticKeyFetcher))
        .take(1)
        .flatMap(KartaIotStartReconnectClosure3(scanSettings, connectSettingsBuilder, staticKeyFetcher))

}
