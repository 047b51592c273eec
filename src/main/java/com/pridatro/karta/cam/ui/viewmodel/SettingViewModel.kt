/*
 * Backs the device settings screen with observable fields for connection, GPS, cellular, SIM,
 * battery, storage, Wi-Fi and version data. On creation it subscribes to auto-reconnect, registers
 * callbacks that copy SIM, hardware and Wi-Fi fields into derived fields and into uploadViewModel,
 * then loads cached values. With a connected device, updateDeviceState starts the live observers
 * and a six-step read, which a BehaviorSubject drives one step at a time. Error messages are kept
 * per type in errorMap and sent to errorOutput. onCleared removes the callbacks and clears the
 * sub-setting cache.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.ImsiData
import com.pridatro.karta.cam.model.MutableData
import com.pridatro.karta.cam.model.SimCardData
import com.pridatro.karta.cam.model.StateData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.ui.ApnActivity
import com.pridatro.karta.cam.ui.CameraStatsActivity
import com.pridatro.karta.cam.ui.ConnectActivity
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.WifiListActivity
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.error.ErrorShowToastImpl
import com.pridatro.karta.cam.ui.base.error.getCommandExceptionMsgId
import com.pridatro.karta.cam.ui.base.error.getConnectErrorMsg
import com.pridatro.karta.cam.ui.base.error.getNetworkExceptionMsg
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.utils.checkBleEnabled
import com.pridatro.karta.cam.ui.utils.checkConnectDevice
import com.pridatro.karta.cam.ui.utils.observeConnectState
import com.pridatro.karta.cam.ui.utils.observeMutableData
import com.pridatro.karta.cam.ui.utils.observeSettingsData
import com.pridatro.karta.cam.ui.utils.observeStateData
import com.pridatro.karta.cam.ui.utils.observeWifiStatusData
import com.pridatro.karta.cam.ui.utils.parse2GB
import com.pridatro.karta.cam.ui.utils.startActivityWithDeviceId
import com.pridatro.karta.cam.ui.utils.unbindSuccessHandler
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.HashMap
import java.util.concurrent.TimeUnit

private const val TAG = "SettingViewModel"

private const val DEBUG_ACTION = "com.pridatro.karta.cam.debug"
/**
 * The -1 byte that the byte fields below start with.
 */
const val UNKNOWN_STATE_BYTE = (-1).toByte()

/**
 * removeError falls back through these types in the order connect, open Wi-Fi, state.
 */
private const val ERROR_TYPE_CONNECT = 1
private const val ERROR_TYPE_OPEN_WIFI = 2
private const val ERROR_TYPE_STATE = 3

class SettingViewModel(
    application: Application,
    deviceId: String,
    logger: Logger = LogUtils,
    kartaCamManager: KartaCamManager = KartaCamManager,
    errorShow: ErrorShow = ErrorShowToastImpl(application),
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    val errorOutput: ErrorOutput = ErrorBarViewModel(),
    val uploadViewModel: UploadViewModel = UploadViewModel(application, deviceId),
    val hardwareData: ObservableField<HardwareData> = ObservableField<HardwareData>(),
    internal val subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    val isDebug: Boolean = false
) : DeviceViewModel(application, deviceId, logger, kartaCamManager, errorShow, mainThreadScheduler) {

    /**
     * Assigned once in init; cancelReconnect disposes it before an unbind or disconnect.
     */
    private val autoConnectDisposable: Disposable

    /**
     * The previous connect failure, or null before the first one; getConnectErrorMsg receives it
     * together with the new error.
     */
    private var lastConnectError: Throwable? = null

    val connectState = ObservableField<KartaCamState>(KartaCamState.DISCONNECTED)
    /**
     * These four start at -1 and are overwritten by updateStateData; simCardStatus is also set by
     * SIM mutable data.
     */
    val gpsState = ObservableField<Byte>(-1)
    val cellularSignal = ObservableField<Byte>(-1)
    val simCardStatus = ObservableField<Byte>(-1)
    val hasSimCard = ObservableField(false)
    val battery = ObservableField<Byte>(-1)
    /**
     * Stays "--" whenever updateStorage cannot format both free and total storage.
     */
    val storage = ObservableField("--")
    val isWifiOpen = ObservableField(false)
    val wifiStatusData = ObservableField<WifiStatusData>()

    val normalVersion = ObservableField("--")
    val recoveryVersion = ObservableField("--")
    val imei = ObservableField("--")
    val imsi = ObservableField("--")

    /**
     * Holds at most one message per error type, because a later setError for the same type
     * replaces the earlier one.
     */
    private val errorMap = HashMap<Int, String>()

    /**
     * Any SIM status other than 1 counts as having a SIM: status 2 gives true, status 1 gives
     * false. A null status leaves both flags unchanged.
     */
    private val cellularChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val simCard = simCardStatus.get()
            if (simCard != null) {
                hasSimCard.set(simCard != 1.toByte())
                uploadViewModel.simCardOnline.set(simCard != 1.toByte())
            }
        }
    }

    /**
     * Copies four hardware fields into their own observables. Setting null leaves the previous
     * values, so a later hardwareData also overwrites an IMSI that came from mutable data.
     */
    private val hardwareChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val data = hardwareData.get()
            if (data != null) {
                normalVersion.set(data.normalVersion)
                recoveryVersion.set(data.recoveryVersion)
                imei.set(data.imei)
                imsi.set(data.imsi)
            }
        }
    }

    /**
     * uploadViewModel.wifiOnline is true only when the status byte equals 0x05; a null status
     * gives false.
     */
    private val wifiStatusChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val data = wifiStatusData.get()
            uploadViewModel.wifiOnline.set(data != null && data.status == 0x05.toByte())
        }
    }

    /**
     * The callbacks are registered before initDeviceState, so cached SIM state and cached Wi-Fi
     * status set there also reach hasSimCard and uploadViewModel. The cache gets the device id
     * before initDeviceState reads from it.
     */
    init {
        // A successful auto-reconnect runs initDeviceState again; a failure is only logged.
        autoConnectDisposable = KartaCamManager.autoReconnect(deviceId)
            .subscribe({
                logger.d(TAG, "auto connect success")
                initDeviceState()
            }, SettingViewModelAutoConnectDisposableClosure2(logger))

        simCardStatus.addOnPropertyChangedCallback(cellularChangeCallback)
        hardwareData.addOnPropertyChangedCallback(hardwareChangeCallback)
        wifiStatusData.addOnPropertyChangedCallback(wifiStatusChangeCallback)

        subSettingPageCache.setDeviceId(deviceId)

        initDeviceState()

        autoConnectDisposable.bind(this)
    }

    /**
     * Runs from init, after auto-reconnect succeeds and after connect succeeds; each run calls
     * updateDeviceState and so starts the observers and a read sequence again. With no connected
     * device it only sets the no-connect error.
     */
    private fun initDeviceState() {
        val device = checkDevice() ?: return

        val cacheState = subSettingPageCache.getStateData()
        if (cacheState != null) updateStateData(cacheState)

        val cacheWifiStatusData = subSettingPageCache.getWifiStatusData()
        if (cacheWifiStatusData != null) wifiStatusData.set(cacheWifiStatusData)

        uploadViewModel.initState(device)
        updateDeviceState(device)
    }

    /**
     * Returns true when it started a connect. Any state other than CONNECTED_SECURE, CONNECTING
     * included, starts a new one.
     */
    fun connectIfNeeded(): Boolean {
        return if (connectState.get() != KartaCamState.CONNECTED_SECURE) {
            connect()
            true
        } else {
            false
        }
    }

    /**
     * All handling is in the doOn hooks; the subscribe consumers are empty. On error,
     * setConnectState(DISCONNECTED) first stores the generic no-connect message under
     * ERROR_TYPE_CONNECT, and setError then replaces it with the specific one. lastConnectError is
     * updated only after that, so the message is built with the error from before this one.
     */
    private fun connect() {
        kartaCamManager.connectBle(deviceId)
            .doOnSuccess {
                logger.d(TAG, "onConnectSuccess")
                initDeviceState()
            }
            .doOnError { errorInfo ->
                logger.d(TAG, "errorInfo: $errorInfo")
                setConnectState(KartaCamState.DISCONNECTED)
                setError(
                    ERROR_TYPE_CONNECT,
                    getConnectErrorMsg(errorInfo, getApplication<Application>(), lastConnectError)
                )
                lastConnectError = errorInfo
            }
            .doOnSubscribe {
                setConnectState(KartaCamState.CONNECTING)
            }
            .subscribe(SettingViewModelConnectClosure4, SettingViewModelConnectClosure5)
            .bind(this)
    }

    /**
     * Pushes the device's current state first, so the error bar is correct before any observer
     * emits.
     */
    private fun updateDeviceState(device: KartaCamDevice) {
        setConnectState(device.getConnectState())

        observeStateData(
            device,
            onNext = { updateStateData(it) },
            onError = { logger.e(TAG, "observeStateData error, $it") }
        )

        observeConnectState(
            device,
            onNext = { setConnectState(it) },
            onError = { logger.e(TAG, "observeConnectState error, $it") }
        )

        // A status of 0 marks Wi-Fi closed and any other value marks it open, but only 0x05
        // removes the open-Wi-Fi error: status 3 gives isWifiOpen true and keeps that error.
        observeWifiStatusData(device, onNext = {
            wifiStatusData.set(it)
            isWifiOpen.set(it.status != 0.toByte())
            if (it.status == 0x05.toByte()) {
                removeError(ERROR_TYPE_OPEN_WIFI)
            }
        }, onError = {
            logger.e(TAG, "observeWifiStatusData error, $it")
        })

        observeMutableData(
            device,
            onNext = {
                updateMutableData(it)
            }
        )

        observeSettingsData(device)

        readSequentially(device)
    }

    // Error code on which the given read step is retried
    private fun getReadRetryCode(@ReadType readType: Int): Int? {
        // For example, if step 2 fails with 10020 it is retried, while a 10021 failure on step 2
        // moves on to step 3. Steps outside 1..6 get null and are never retried.
        return when (readType) {
            1, 3, 6 -> 10021
            2, 4, 5 -> 10020
            else -> null
        }
    }

    /**
     * createDefault(1) makes the subscription emit 1 at once, so step 1 starts without an explicit
     * onNext. Later steps are emitted only from the previous step's callbacks.
     */
    internal fun readSequentially(device: KartaCamDevice) {
        val subject = BehaviorSubject.createDefault(1)

        subject.subscribe(
            SettingViewModelReadSequentiallyClosure(this, device, subject),
            SettingViewModelReadSequentiallyClosure2
        ).bind(this)
    }

    /**
     * Decides whether a failed step repeats, is skipped or ends the sequence. A step can repeat
     * any number of times while the device stays connected and the same code keeps coming back.
     */
    internal fun readErrorHandler(
        @ReadType currentRead: Int,
        subject: BehaviorSubject<Int>,
        error: Throwable
    ) {
        // Stop when device disconnected
        if (checkConnectDevice(kartaCamManager, deviceId) == null) {
            logger.d(TAG, "readErrorHandler stop: device disconnected.")
            subject.onComplete()
            return
        }

        val errorCode = error.getKartaCamErrorCode()

        val retryCode = getReadRetryCode(currentRead)
        if (retryCode != null && errorCode == retryCode) {
            // Waits one second, then re-emits the same step number into the subject.
            io.reactivex.Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(
                    SettingViewModelReadErrorHandlerClosure(subject, currentRead),
                    SettingViewModelReadErrorHandlerClosure2
                )
                .bind(this)
        } else {
            readNext(currentRead, subject)
        }
    }

    // Moves on to the next read step; the last step completes the sequence
    internal fun readNext(@ReadType currentReadType: Int, subject: BehaviorSubject<Int>) {
        // A step outside 1..6 matches no branch, which leaves the subject open with no further
        // step.
        when (currentReadType) {
            1 -> subject.onNext(2)
            2 -> subject.onNext(3)
            3 -> subject.onNext(4)
            4 -> subject.onNext(5)
            5 -> subject.onNext(6)
            6 -> subject.onComplete()
        }
    }

    /**
     * Needs both values non-empty after parse2GB and then formats free before total; if either is
     * missing, the field shows "--".
     */
    internal fun updateStorage(stateData: StateData?, hardwareData: HardwareData?) {
        val freeStorage = stateData?.freeStorage?.parse2GB()
        if (freeStorage.isNullOrEmpty()) {
           storage.set("--")
            return
        }

        val totalStorage = hardwareData?.storage?.parse2GB()
        if (totalStorage.isNullOrEmpty()) {
            storage.set("--")
            return
        }

        storage.set(getString(R.string.storage_content, freeStorage, totalStorage))
    }

    /**
     * Errors are checked first. Setting simCardStatus fires cellularChangeCallback. Storage uses
     * the current hardwareData, which is null before read step 2, so it shows "--" until step 2
     * recomputes it.
     */
    internal fun updateStateData(stateData: StateData) {
        checkStateDataError(stateData)

        gpsState.set(stateData.gpsSignalLevel)
        battery.set(stateData.batteryLevel)
        simCardStatus.set(stateData.simCardStatus)
        cellularSignal.set(stateData.simCardSignalLevel)
        updateStorage(stateData, hardwareData.get())
    }

    /**
     * Only SimCardData and ImsiData are handled; other MutableData types are ignored.
     */
    private fun updateMutableData(data: MutableData) {
        if (data is SimCardData) {
            simCardStatus.set(data.status)
        } else if (data is ImsiData) {
            imsi.set(data.imsi)
        }
    }

    /**
     * Returns silently when the view is not attached to an activity; the other start methods
     * behave the same way.
     */
    fun startWifiActivity(view: View) {
        val activity = view.activity() ?: return
        startActivityWithDeviceId(WifiListActivity::class.java, activity, deviceId)
    }

    fun startApnActivity(view: View) {
        val activity = view.activity() ?: return
        startActivityWithDeviceId(ApnActivity::class.java, activity, deviceId)
    }

    /**
     * Auto-reconnect is cancelled before the unbind request. observeOn puts both hooks on the main
     * thread. On success it opens ConnectActivity with an empty device id and finishes the current
     * activity.
     */
    fun unbindDevice(view: View) {
        cancelReconnect()

        kartaCamManager.unbindDevice(deviceId)
            .bindLoading(view)
            .observeOn(mainThreadScheduler)
            .doOnComplete {
                logger.d(TAG, "unbind device successfully")
                unbindSuccessHandler(view.context)
                view.activity()?.apply {
                    startActivityWithDeviceId(ConnectActivity::class.java, this, "")
                    finish()
                }
            }
            .doOnError {
                logger.e(TAG, "unbind device unsuccessfully, $it")
                // A network error message takes precedence; otherwise a command message is used,
                // with error_unbind as its default.
                errorShow.showError(
                    getNetworkExceptionMsg(it, getApplication<Application>())
                        ?: getString(getCommandExceptionMsgId(it, R.string.error_unbind))
                )
            }
            .subscribe(SettingViewModelUnbindDeviceClosure3, SettingViewModelUnbindDeviceClosure4)
            .bind(this)
    }

    /**
     * CONNECTED_SECURE clears every error type, including the state and open-Wi-Fi ones; any state
     * not listed leaves the errors as they are.
     */
    private fun setConnectState(state: KartaCamState) {
        connectState.set(state)
        when (state) {
            KartaCamState.CONNECTING, KartaCamState.CONNECTED_BLE -> {
                setError(ERROR_TYPE_CONNECT, R.string.error_device_connecting)
            }
            KartaCamState.DISCONNECTED -> {
                setNoConnectError()
            }
            KartaCamState.CONNECTED_SECURE -> {
                clearError()
            }
            else -> {}
        }
    }

    /**
     * Only the first matching condition is shown. For example, battery -1 together with GPS 0
     * shows the battery message. If nothing matches, the state error is removed.
     */
    private fun checkStateDataError(stateData: StateData) {
        if (stateData.deviceErrorCode > 0u) {
            setError(ERROR_TYPE_STATE, getString(R.string.error_device, stateData.deviceErrorCode))
        } else if (stateData.batteryLevel < 0) {
            setError(ERROR_TYPE_STATE, getString(R.string.error_battery, stateData.batteryLevel))
        } else if (stateData.gpsSignalLevel == 0.toByte()) {
            setError(ERROR_TYPE_STATE, R.string.error_gps_signal)
        } else if (stateData.simCardStatus == 2.toByte()) {
            setError(ERROR_TYPE_STATE, R.string.error_cellular_signal)
        } else {
            removeError(ERROR_TYPE_STATE)
        }
    }

    /**
     * The view must be a CompoundButton. The current isWifiOpen value, with null taken as false,
     * chooses between device.open() and device.close().
     */
    fun openWifi(view: View) = openWifi(view as CompoundButton, isWifiOpen.get() ?: false)

    private fun openWifi(view: CompoundButton, open: Boolean) {
        val device = checkDevice() ?: return

        // Clears any earlier open-Wi-Fi error before the new request.
        removeError(ERROR_TYPE_OPEN_WIFI)

        if (open) {
            device.open()
                .bindLoading(view)
                .observeOn(mainThreadScheduler)
                .subscribe({
                    logger.d(TAG, "setWifi: open success.")
                    isWifiOpen.set(true)
                }, {
                    logger.d(TAG, "setWifi: open failed. $it")
                    isWifiOpen.set(false)
                    // Error code 10017 sets the no-config-Wi-Fi error and opens the Wi-Fi list
                    // instead of showing a toast.
                    if (it.getKartaCamErrorCode() == 10017) {
                        setError(ERROR_TYPE_OPEN_WIFI, R.string.error_no_config_wifi)
                        startWifiActivity(view)
                    } else {
                        errorShow.showError(getCommandExceptionMsgId(it, R.string.error_open_wifi))
                    }
                })
                .bind(this)
        } else {
            device.close()
                .bindLoading(view)
                .observeOn(mainThreadScheduler)
                .subscribe({
                    logger.d(TAG, "setWifi: close success.")
                    isWifiOpen.set(false)
                }, {
                    logger.d(TAG, "setWifi: close failed. $it")
                    // A failed close sets the flag back to true, just as a failed open sets it
                    // back to false.
                    isWifiOpen.set(true)
                    errorShow.showError(getCommandExceptionMsgId(it, R.string.error_close_wifi))
                })
                .bind(this)
        }
    }

    /**
     * Like unbindDevice, but it clears the cache, passes the current deviceId to ConnectActivity
     * and has no observeOn step.
     */
    fun disconnect(view: View) {
        cancelReconnect()

        kartaCamManager.disconnectBle(deviceId)
            .bindLoading(view)
            .subscribe({
                subSettingPageCache.clearData()
                view.activity()?.apply {
                    startActivityWithDeviceId(ConnectActivity::class.java, this, deviceId)
                    finish()
                }
            }, {
                errorShow.showError(R.string.error_disconnect)
            })
            .bind(this)
    }

    fun openDebugActivity(view: View) {
        view.activity()?.apply {
            // Sends an implicit intent limited to this app's own package, with the device id as
            // the "deviceId" extra.
            startActivity(Intent("com.pridatro.karta.cam.debug").apply {
                setPackage(packageName)
                putExtra("deviceId", deviceId)
            })
        }
    }

    fun startCameraStatsActivity(view: View) {
        val activity = view.activity() ?: return
        startActivityWithDeviceId(CameraStatsActivity::class.java, activity, deviceId)
    }

    private fun cancelReconnect() {
        autoConnectDisposable.dispose()
    }

    /**
     * Mirrors init: it stops upload work, removes the three callbacks and clears the cache whose
     * device id init set.
     */
    override fun onCleared() {
        super.onCleared()

        uploadViewModel.onDestroy()
        simCardStatus.removeOnPropertyChangedCallback(cellularChangeCallback)
        hardwareData.removeOnPropertyChangedCallback(hardwareChangeCallback)
        wifiStatusData.removeOnPropertyChangedCallback(wifiStatusChangeCallback)

        subSettingPageCache.clearData()
    }

    /**
     * The only path that returns null also sets the no-connect error, so callers can just return.
     */
    private fun checkDevice(): KartaCamDevice? {
        val device = checkConnectDevice(kartaCamManager, deviceId)
        if (device == null) setNoConnectError()
        return device
    }

    /**
     * The message depends on whether Bluetooth is enabled: error_not_connected_device when it is,
     * error_ble_off when it is not.
     */
    private fun setNoConnectError() {
        setError(ERROR_TYPE_CONNECT, if (checkBleEnabled()) {
            R.string.error_not_connected_device
        } else {
            R.string.error_ble_off
        })
    }

    private fun setError(@ErrorType errorType: Int, errorMsgId: Int) {
        setError(errorType, getString(errorMsgId))
    }

    /**
     * errorOutput always shows the message set last, whatever its type's priority.
     */
    private fun setError(@ErrorType errorType: Int, errorMsg: String) {
        errorMap[errorType] = errorMsg
        errorOutput.setError(errorMsg)
    }

    /**
     * After removal, errorOutput shows the first remaining message in the order connect, open
     * Wi-Fi, state. When none is left it gets an empty string rather than a clearError call.
     */
    private fun removeError(@ErrorType errorType: Int) {
        errorMap.remove(errorType)
        val errorMsg = errorMap[ERROR_TYPE_CONNECT] ?: errorMap[ERROR_TYPE_OPEN_WIFI]
        ?: errorMap[ERROR_TYPE_STATE] ?: ""
        errorOutput.setError(errorMsg)
    }

    private fun clearError() {
        errorMap.clear()
        errorOutput.clearError()
    }
}
