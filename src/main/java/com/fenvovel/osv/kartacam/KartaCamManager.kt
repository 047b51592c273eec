package com.fenvovel.osv.kartacam

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.model.Single2W
import com.pridatro.karta.cam.model.Single4W
import com.pridatro.karta.iot.KartaIot
import com.pridatro.karta.iot.KartaIotDevice
import com.pridatro.karta.iot.ScanRequirement
import com.fenvovel.osv.data.datastore.KartaCamMockedType
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.data.user.datasource.UserUpdatedListener
import com.fenvovel.osv.data.user.model.User
import com.fenvovel.osv.map.viewmodel.kartaCam.mock.KartaCamMockedDevice
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.isPartner
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Singleton object that manages the KartaCam integration
 * Handles device scanning, connection and state observation of KartaCam devices
 */
object KartaCamManager : KartaCam, UserUpdatedListener {

    /**
     * Custom exception thrown when KartaCamManager is used without proper setup
     */
    class SetupNotCalled : Exception("Please call KartaCamManager.setup(app: Application, userRepository: UserRepository) before calling this method.")

    private const val TAG = "KartaCamManager"
    /**
     * Shared by every mocked device and checked by observeAutoReconnect to tell mocks apart from
     * real hardware.
     */
    private const val MOCK_DEVICE_ID = "123"

    private lateinit var app: Application
    private lateinit var dataStore: DataStore<Preferences>
    private lateinit var userRepository: UserRepository
    private var forceUseMockedDevice = false

    @Volatile
    private var isInitialized = false
    private var isSetup = false

    private val kartaCamManager: com.pridatro.karta.cam.KartaCamManager = com.pridatro.karta.cam.KartaCamManager

    private var kartaCamDevice: KartaDevice = NoDevice()

    private val connectedDeviceSubject: BehaviorSubject<KartaDevice> = BehaviorSubject.create()
    private var connectionDisposable: Disposable = Disposables.empty()
    private var autoReconnectDisposable: Disposable = Disposables.empty()
    private var tokenDisposable: Disposable = Disposables.empty()

    /**
     * Mutex for setup to avoid concurrent calls during the initialize method
     */
    private val setupMutex = Mutex()

    /**
     * Setup method that is able to inject all the dependencies needed to work
     * @param app: The Application that is being run
     * @param userRepository: Repository with the user information
     */
    fun setup(
        app: Application,
        userRepository: UserRepository,
    ) {
        if (isSetup) return

        this.app = app
        this.dataStore = PreferencesDataStore.getDataStore(app)
        this.userRepository = userRepository
        isSetup = true
    }

    /**
     * Initializes the KartaCamManager when required
     */
    @Throws(SetupNotCalled::class)
    suspend fun initializeIfRequired() {
        // Needs setup() first, since app, dataStore and userRepository are lateinit and unset
        // until then.
        if (!isSetup) throw SetupNotCalled()
        // The mutex serialises concurrent callers so the preferences read and connection setup run
        // once. Later callers wait, then see isInitialized and skip.
        setupMutex.withLock {
            if (!isInitialized) {
                withContext(Dispatchers.IO) {
                    val preferences = dataStore.data.first()
                    val kartaCamPrefs = KartaCamPrefs(
                        kartaCamMockedType = KartaCamMockedType.values()
                            .firstOrNull { it.name == preferences[stringPreferencesKey("kartaCamMockedType")] }
                            ?: KartaCamMockedType.NONE,
                        lastKartaCamDeviceId = preferences[stringPreferencesKey("lastKartaCamDeviceId")]
                    )
                    // An unknown or missing stored name gives a null serverType.
                    val serverType = ServerType.values()
                        .firstOrNull { it.name == preferences[stringPreferencesKey("serverType")] }
                    initializeKartaCamManager(app, kartaCamPrefs.lastKartaCamDeviceId, serverType)
                    checkIfNeedToUseMockedDevice(kartaCamPrefs.kartaCamMockedType, kartaCamPrefs.lastKartaCamDeviceId)
                    // Set only after every step above returns. If one throws, the flag stays false
                    // and the next call tries again.
                    isInitialized = true
                    kartaCamPrefs
                }
            } else {
                Log.d(TAG, "initialize. Status: Already initialised. Ignoring init")
            }
        }
    }

    data class KartaCamPrefs(
        val kartaCamMockedType: KartaCamMockedType = KartaCamMockedType.NONE,
        val lastKartaCamDeviceId: String?
    )

    /**
     * Resets the current device to the KartaCam device that is securely connected, if any
     */
    override suspend fun resetKartaCamConnection() {
        initializeIfRequired()
        Log.d(TAG, "resetKartaCamConnection")
        resetDevice(getKartaCamConnectedDevice())
    }

    /**
     * Resets to a mocked KartaCam device for development or testing purposes
     *
     * @param deviceType The type of mocked KartaCam device to simulate
     */
    override suspend fun resetMockedDevice(deviceType: KartaCamMockedType) {
        initializeIfRequired()
        useMockedDevice(getMockedDevice(deviceType), MOCK_DEVICE_ID)
    }

    /**
     * Disconnects from a specific KartaCam device
     *
     * @param id The unique identifier of the device to disconnect
     * @return A Completable that completes when disconnection is successful
     */
    override suspend fun disconnectDevice(id: String): Completable {
        initializeIfRequired()
        return disconnectCompletable(id)
    }

    /**
     * Disconnects from the currently connected KartaCam device and clears associated data
     *
     * @return A Completable that completes when disconnection is successful
     */
    override fun clear(): Completable {
        // When not initialized, not connected, or the id is empty, there is nothing to disconnect,
        // so only the cache is cleared.
        return if (isInitialized && kartaCamDevice.isKartaCamConnected() && kartaCamDevice.id.isNotEmpty()) {
            disconnectCompletable(kartaCamDevice.id)
        } else {
            Completable.create { emitter ->
                clearCache()
                // Completes without waiting for the coroutine launched by clearCache, so the
                // device may still be set when observers see completion.
                emitter.onComplete()
            }
        }
    }

    /**
     * Scans for available KartaCam devices using Bluetooth
     *
     * @return An Observable that emits KartaIotDevice instances as they are discovered
     * Devices are filtered by name pattern for KartaCam 1 (GK*) and KartaCam 2 (GKS*)
     * and scanned with the scan settings of each device type
     */
    suspend fun scanDevices(): Observable<KartaIotDevice> {
        initializeIfRequired()

        return KartaIot.scanDevices(
            listOf(
                ScanRequirement(
                    Regex("GK[0-9]*"),
                    kartaCamManager.createV1ScanSettings()
                ),
                ScanRequirement(
                    Regex("GKS[0-9]*"),
                    kartaCamManager.createV2ScanSettings()
                )
            ),
            10L
        )
    }

    /**
     * Connects to KartaCam using the device ID
     *
     * @param deviceId: The device id - unique identifier for the KartaCam device
     * @param onSuccess: Callback called when the connection is successful
     * @param onError: Callback called when an error occurs
     */
    suspend fun connectToDevice(
        deviceId: String?,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        initializeIfRequired()
        // A null or empty id returns without connecting and without calling either callback.
        if (deviceId.isNullOrEmpty()) {
            Log.d(TAG, "connectToDevice. Status: stopped. Message: There is no deviceId")
            return
        }

        kartaCamManager.connectBle(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "connectToDevice. Status: connected. Message: deviceId $deviceId")
                resetDevice(getKartaCamConnectedDevice())
                observeAutoReconnect(deviceId)
                onSuccess?.invoke()
            }, { throwable ->
                Log.d(TAG, "connectToDevice. Status: error. Message: deviceId $deviceId ${throwable.message}")
                onError?.invoke(throwable)
            })
    }

    private fun disconnectCompletable(id: String): Completable {
        Log.d(TAG, "disconnect init")
        // Both subscriptions are disposed when the Completable is built, not when it is
        // subscribed. This stops auto reconnect from restoring the link being torn down.
        connectionDisposable.dispose()
        autoReconnectDisposable.dispose()
        return kartaCamManager.disconnectBle(id)
            .doOnComplete {
                // The cached device is dropped only when the disconnect completes; on error the
                // current device is kept.
                clearCache()
            }
    }

    private fun clearCache() {
        CoroutineScope(Dispatchers.IO).launch {
            setNewDevice(NoDevice())
        }
    }

    /**
     * Does not call initializeIfRequired, because it is reached from initializeKartaCamManager
     * while initialization is running.
     */
    internal fun firstTimeConnect(
        deviceId: String?,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        if (deviceId.isNullOrEmpty()) {
            Log.d(TAG, "firstTimeConnect. Status: stopped. Message: There is no deviceId")
            return
        }

        kartaCamManager.connectBle(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "firstTimeConnect. Status: connected. Message: deviceId $deviceId")
                resetDevice(getKartaCamConnectedDevice())
                observeAutoReconnect(deviceId)
                onSuccess?.invoke()
            }, { throwable ->
                Log.d(TAG, "firstTimeConnect. Status: error. Message: ${throwable.message}")
                onError?.invoke(throwable)
            })
    }

    /**
     * Connects to KartaCam using a simplified code
     *
     * @param code: The simplified code
     * @param deviceId: The device id
     * @param onSuccess: Callback called when the connection is successful
     * @param onError: Callback called when an error occurs
     */
    suspend fun connectWithSimplifiedCode(
        code: String?,
        deviceId: String?,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        initializeIfRequired()
        if (code.isNullOrEmpty()) {
            Log.d(TAG, "connectWithSimplifiedCode. Status: stopped. Message: There is no code")
            return
        }

        kartaCamManager.connectBleWithSimplifiedId(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "connectWithSimplifiedCode. Status: connected. Message: code $code deviceId $deviceId")
                resetDevice(getKartaCamConnectedDevice())
                // Auto reconnect is started only when a device id is given with the code.
                deviceId?.let { observeAutoReconnect(it) }
                onSuccess?.invoke()
            }, { throwable ->
                Log.d(TAG, "connectWithSimplifiedCode. Status: error. Message: deviceId $deviceId ${throwable.message}")
                onError?.invoke(throwable)
            })
    }

    /**
     * Returns the type of connected device
     *
     * @return The type of the currently connected device as CameraTypeData
     */
    override fun getDeviceTypeConnected() = kartaCamDevice.type

    /**
     * Checks if KartaCam recording is available based on connection status and user permissions
     *
     * @return true if recording is available (device connected and user is a partner), false otherwise
     */
    override fun isKartaCamRecordingAvailable(): Boolean = kartaCamDevice.isKartaCamConnected() && isPartner(userRepository)

    /**
     * Checks if the connected device is a KartaCam2 model
     *
     * @return true if the connected device is KartaCam2, false otherwise
     */
    override fun isKartaCam2() = kartaCamDevice is KartaCam2Device

    /**
     * Gets the currently connected KartaCam device
     *
     * @return The connected KartaDevice instance
     */
    override fun getConnectedDevice(): KartaDevice = kartaCamDevice

    /**
     * Subscribes an observer to be notified when the connected device changes
     *
     * @param observer The observer to be notified of device changes
     */
    override fun subscribeConnectedDeviceObserver(observer: Observer<KartaDevice>) {
        connectedDeviceSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    internal fun resetDevice(device: KartaCamDevice?) {
        // Once a mocked device has been forced, every non-mocked device is ignored here. Nothing
        // in this object resets the flag, so real devices stay blocked for the rest of the
        // process.
        if (forceUseMockedDevice && device !is KartaCamMockedDevice) return

        val newDevice = KartaCamDeviceFactory().getKartaDevice(device)
        // Skips the swap when the factory result equals the current device, so the old device is
        // not cleared and observers get no duplicate emission.
        if (kartaCamDevice == newDevice) {
            Log.d(TAG, "resetDevice. Status: Same device with id ${device?.deviceId}. Message: Not need to update it.")
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            Log.d(TAG, "resetDevice. Status: updating. Message: device id ${device?.deviceId}")
            // setNewDevice must finish before observeConnectionState, which subscribes to whatever
            // kartaCamDevice holds at that moment.
            setNewDevice(newDevice)
            observeConnectionState()
        }
    }

    internal suspend fun setNewDevice(newDevice: KartaDevice) {
        // The previous device is cleared before it is replaced, then the new one is initialized
        // before observers are told about it.
        kartaCamDevice.clear()
        kartaCamDevice = newDevice
        kartaCamDevice.initialize()
        // connectedDeviceSubject is a BehaviorSubject, so late subscribers get the latest device
        // at once; before the first swap they get nothing.
        connectedDeviceSubject.onNext(kartaCamDevice)
    }

    internal fun observeTokenExpiration() {
        Log.d(TAG, "observeTokenExpiration. Status: initiated.")
        tokenDisposable.dispose()
        tokenDisposable = kartaCamManager.observeTokenExpired()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "observeTokenExpiration. Status: token expired.")
            }, { throwable ->
                Log.d(TAG, "observeTokenExpiration. Status: error. Message: ${throwable.message}")
            })
    }

    internal fun observeConnectionState() {
        connectionDisposable.dispose()
        connectionDisposable = kartaCamDevice.observeConnectionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                Log.d(TAG, "observeConnectionState. Status: $state")
            }, { throwable ->
                Log.d(TAG, "observeConnectionState. Status: error. Message: ${throwable.message}")
            })
    }

    internal fun observeAutoReconnect(deviceId: String) {
        autoReconnectDisposable.dispose()
        // The mocked id is excluded because there is no real device to reconnect to. The previous
        // subscription is always disposed, even when no new one is started.
        if (deviceId.isNotEmpty() && deviceId != MOCK_DEVICE_ID) {
            Log.d(TAG, "observeAutoReconnect. Status: initiating. Message: deviceId $deviceId")
            autoReconnectDisposable = kartaCamManager.autoReconnect(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, "observeAutoReconnect. Status: reconnected.")
                    // After a reconnect, the device that is securely connected is picked up again.
                    resetDevice(getKartaCamConnectedDevice())
                }, { throwable ->
                    Log.d(TAG, "observeAutoReconnect. Status: error. Message: ${throwable.message}")
                })
        }
    }

    internal fun initializeKartaCamManager(app: Application, lastKartaCamDeviceId: String?, serverType: ServerType?) {
        userRepository.getUser()
            .subscribe({ user ->
                Log.d(TAG, "initializeKartaCamManager. Status: user loaded. Message: serverType $serverType")
                // The SDK talks to its servers with the user's Jarvis token, on the SDK server
                // matching the app's (SDK server types: 0 staging, 1 production; no stored type is
                // production).
                kartaCamManager.init(app, user.jarvisDetails?.jarvisAccessToken.orEmpty(), if (serverType == ServerType.STAGING) 0 else 1)
                // Token expiry is observed before the connection attempt to the last known device.
                observeTokenExpiration()
                // With no stored device id, firstTimeConnect logs and returns without connecting.
                firstTimeConnect(lastKartaCamDeviceId)
            }, { throwable ->
                Log.d(TAG, "initializeKartaCamManager. Status: error. Message: ${throwable.message}")
                CoroutineScope(Dispatchers.IO).launch {
                    setupMutex.withLock { isInitialized = false }
                }
            })
    }

    private fun getKartaCamConnectedDevice(): KartaCamDevice? {
        // Only a device in CONNECTED_SECURE counts. This returns null when none is, and the first
        // match wins if there are several.
        return kartaCamManager.deviceMap.values.firstOrNull { device ->
            device.getConnectState() == KartaCamState.CONNECTED_SECURE
        }
    }

    internal fun checkIfNeedToUseMockedDevice(kartaCamMockedType: KartaCamMockedType, lastKartaCamDeviceId: String?) {
        // For NONE and any other unmatched type, getMockedDevice returns null and nothing is
        // changed.
        getMockedDevice(kartaCamMockedType)?.let { deviceType ->
            useMockedDevice(deviceType, lastKartaCamDeviceId)
        }
    }

    private fun getMockedDevice(kartaCamMockedType: KartaCamMockedType) = when (kartaCamMockedType) {
        KartaCamMockedType.KC1 -> {
            KartaCamMockedDevice(
                Single4W,
                1,
                MOCK_DEVICE_ID,
                1
            )
        }

        KartaCamMockedType.KC2 -> {
            KartaCamMockedDevice(
                KartaCam2,
                1,
                MOCK_DEVICE_ID,
                1
            )
        }

        KartaCamMockedType.GROUP -> {
            KartaCamMockedDevice(
                Group(0, 0, mutableMapOf()),
                1,
                MOCK_DEVICE_ID,
                1
            )
        }

        else -> {
            null
        }
    }

    private fun useMockedDevice(
        kartaDevice: KartaCamDevice? = null,
        lastKartaCamDeviceId: String?
    ) {
        // The flag must be set before resetDevice, because resetDevice drops every device that is
        // not a KartaCamMockedDevice while it is true.
        forceUseMockedDevice = true
        resetDevice(kartaDevice)
        Log.d(TAG, "useMockedDevice. Status: autoReconnect. Message: device $kartaDevice deviceId $lastKartaCamDeviceId")
        // Auto reconnect is attempted only when there is a stored device id; for the mocked id it
        // is skipped inside observeAutoReconnect.
        lastKartaCamDeviceId?.let { observeAutoReconnect(it) }
    }

    override fun onUserChanged(user: User?) {
        GlobalScope.launch {
            // A null user is treated as a sign-out and clears the connected device. The result of
            // clear() is not observed.
            if (user == null) {
                clear().subscribe()
            }
        }
    }

    fun getDeviceType(cameraTypeData: CameraTypeData?): DeviceType {
        // Single2W is matched by equality, while the other types are matched by type check.
        return if (cameraTypeData is Single4W || cameraTypeData == Single2W) {
            DeviceType.KARTA_CAM_1
        } else if (cameraTypeData is Group) {
            DeviceType.KARTA_CAM_360
        } else if (cameraTypeData is KartaCam2) {
            DeviceType.KARTA_CAM_2
        } else {
            DeviceType.NONE
        }
    }
}
