/*
 * Connects UI code to a KartaCamDevice: it checks Bluetooth and secure connection state, validates
 * Wi-Fi credentials before sending them, and wraps the device's Rx calls so results go into a
 * SubSettingPageCache before the caller's handler runs. Most reads come in pairs: a plain
 * ...Single function builds the Single with scheduler, cache and logging side effects, and an
 * RxBindVm extension subscribes to it and passes the Disposable to bind on the receiver. The
 * observe... functions subscribe straight to device streams in the same way. Manager, schedulers,
 * logger and cache are parameters with defaults, so callers can substitute their own.
 */
package com.pridatro.karta.cam.ui.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.RxBindVm
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** SSID 最大长度 */
const val SSID_LENGTH = 32

/** 密码最大长度 */
const val PASSWORD_LENGTH = 64

/**
 * Log tag used by logger.e on the failure path of each ...Single function below.
 */
private const val TAG = "DeviceUtil"

fun checkBleEnabled(): Boolean {
    // getDefaultAdapter returns null on hardware without Bluetooth, so the null check makes this
    // return false there instead of throwing.
    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    return bluetoothAdapter != null && bluetoothAdapter.isEnabled
}

// Returns the device only when it is securely connected; otherwise reports an error and returns null.
fun checkConnectDevice(
    kartaCamManager: KartaCamManager = KartaCamManager,
    deviceId: String,
    errorHandler: (Int) -> Unit = DeviceUtilCheckConnectDeviceClosure
): KartaCamDevice? {
    // An unknown deviceId and a known device in any state other than CONNECTED_SECURE both end in
    // the same error resource. The state is read once, at call time.
    return (kartaCamManager.deviceMap[deviceId])
        ?.takeIf { device -> device.getConnectState() == KartaCamState.CONNECTED_SECURE }
        ?: run {
            errorHandler(R.string.error_not_connected_device)
            null
        }
}

fun configureWifi(
    kartaCamManager: KartaCamManager = KartaCamManager,
    deviceId: String,
    wifiType: Byte = 0,
    ssid: String?,
    password: String?,
    mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    errorHandler: (Int) -> Unit = DeviceUtilConfigureWifiClosure
): Completable {
    // Wrapping the work in flatMapCompletable defers the device lookup and validation until
    // subscription, so they run again on every subscribe. A device that disconnects between
    // building and subscribing is still caught.
    return Single.just(true)
        .flatMapCompletable {
            // On either early return, errorHandler has already been called inside the check. The
            // doOnError below is attached only to the device call, so it does not fire for these
            // two failures.
            val device = checkConnectDevice(kartaCamManager, deviceId, errorHandler)
                ?: return@flatMapCompletable Completable.error(Throwable("No connected device."))
            val (validSsid, validPwd) = checkConfigureWifiValid(ssid, password, errorHandler)
                ?: return@flatMapCompletable Completable.error(Throwable("Invalid ssid/password format."))
            // observeOn moves completion and the doOnError callback onto mainScheduler, which is
            // the Android main thread by default.
            device.configureWifi(wifiType, validSsid, validPwd).observeOn(mainScheduler)
                .doOnError(DeviceUtilConfigureWifiClosure2x1(errorHandler))
        }
}

/**
 * Checks run in the order shown and stop at the first failure, so exactly one error message is
 * reported. SSID length is counted in UTF-8 bytes: 32 ASCII characters pass, but 11 three-byte
 * characters (33 bytes) fail. Password length is counted in UTF-16 chars, so 64 characters pass
 * whatever their byte size. Empty strings pass both checks.
 */
fun checkConfigureWifiValid(
    ssid: String?,
    password: String?,
    errorHandler: (Int) -> Unit
): Pair<String, String>? {
    when {
        ssid == null -> {
            errorHandler(R.string.error_wifi_ssid_null)
            return null
        }
        ssid.toByteArray(Charsets.UTF_8).size > SSID_LENGTH -> {
            errorHandler(R.string.error_wifi_ssid_too_long)
            return null
        }
        password == null -> {
            errorHandler(R.string.error_wifi_password_null)
            return null
        }
        password.length > PASSWORD_LENGTH -> {
            errorHandler(R.string.error_wifi_password_too_long)
            return null
        }
        else -> return ssid to password
    }
}

/**
 * No scheduler is applied here, so both callbacks run on whatever thread the device stream emits
 * on.
 */
fun RxBindVm.observeSettingsData(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    onSuccess: (SettingInfoData) -> Unit = DeviceUtilObserveSettingsDataClosure,
    onFail: (Throwable) -> Unit = DeviceUtilObserveSettingsDataClosure2
) {
    device.observeSettingsData()
        .subscribe({
            // The cache is written before onSuccess, so the callback sees the new value when it
            // reads the cache.
            subSettingPageCache.settingInfoData = it
            onSuccess(it)
        }, {
            onFail(it)
        }).bind(this)
}

fun RxBindVm.observeWorkStatusData(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    updateWorkStatusData: (WorkStatusData) -> Unit = DeviceUtilObserveWorkStatusDataClosure,
    error: (Throwable) -> Unit = DeviceUtilObserveWorkStatusDataClosure2
) {
    device.observeWorkStatusData()
        .subscribe({
            // Follows the same cache-then-callback order as observeSettingsData.
            // getWorkStatusDataSingle writes the same field, so whichever result arrives last
            // wins.
            subSettingPageCache.workStatusData = it
            updateWorkStatusData(it)
        }, {
            error(it)
        }).bind(this)
}

fun RxBindVm.getApnInfo(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    ioScheduler: Scheduler = Schedulers.io(),
    mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    logger: Logger = LogUtils,
    onSuccess: (ApnStateData) -> Unit = DeviceUtilGetApnInfoClosure,
    onFail: (Throwable) -> Unit = DeviceUtilGetApnInfoClosure2
) {
    // The caller's handlers run as side effects inside getApnInfoSingle. Supplying an error
    // consumer to subscribe keeps a failure from being raised as RxJava's
    // OnErrorNotImplementedException.
    getApnInfoSingle(
        device,
        subSettingPageCache,
        ioScheduler,
        mainScheduler,
        logger,
        onSuccess,
        onFail
    ).subscribe(DeviceUtilGetApnInfoClosure3, DeviceUtilGetApnInfoClosure4).bind(this)
}

fun getApnInfoSingle(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    ioScheduler: Scheduler = Schedulers.io(),
    mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    logger: Logger = LogUtils,
    successHandler: (ApnStateData) -> Unit = DeviceUtilGetApnInfoSingleClosure,
    errorHandler: (Throwable) -> Unit = DeviceUtilGetApnInfoSingleClosure2
): Single<ApnStateData> {
    // The request is subscribed on ioScheduler and observed on mainScheduler. As a result, the
    // cache write, successHandler, errorHandler and the log call all run on the main thread by
    // default. Nothing is requested until something subscribes.
    return device.getApnInfo()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .doOnSuccess {
            subSettingPageCache.apnStateData = it
            successHandler(it)
        }
        .doOnError {
            errorHandler(it)
            logger.e(TAG, "getApnInfo failed $it")
        }
}

fun RxBindVm.getHardwareData(
    device: KartaCamDevice,
    ioScheduler: Scheduler = Schedulers.io(),
    mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    logger: Logger = LogUtils,
    successHandler: (HardwareData) -> Unit = DeviceUtilGetHardwareDataClosure,
    errorHandler: (Throwable) -> Unit = DeviceUtilGetHardwareDataClosure2
) {
    getHardwareDataSingle(
        device, ioScheduler, mainScheduler, logger, successHandler, errorHandler
    ).subscribe(DeviceUtilGetHardwareDataClosure3, DeviceUtilGetHardwareDataClosure4).bind(this)
}

fun getHardwareDataSingle(
    device: KartaCamDevice,
    ioScheduler: Scheduler = Schedulers.io(),
    mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    logger: Logger = LogUtils,
    successHandler: (HardwareData) -> Unit = DeviceUtilGetHardwareDataSingleClosure,
    errorHandler: (Throwable) -> Unit = DeviceUtilGetHardwareDataSingleClosure2
): Single<HardwareData> {
    // No cache field is written for hardware data; only successHandler receives the result.
    return device.getHardwareInfo()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .doOnSuccess { successHandler(it) }
        .doOnError {
            errorHandler(it)
            logger.e(TAG, "getHardwareData failed $it")
        }
}

fun RxBindVm.observeWifiStatusData(
    device: KartaCamDevice,
    successHandler: (WifiStatusData) -> Unit = DeviceUtilObserveWifiStatusDataClosure,
    error: (Throwable) -> Unit = DeviceUtilObserveWifiStatusDataClosure2,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl
) {
    // Shares cache.wifiStatusData with getWifiStatusDataSingle. Either path overwrites it with the
    // latest value.
    device.observeWifiStatusData()
        .subscribe({
            subSettingPageCache.wifiStatusData = it
            successHandler(it)
        }, {
            error(it)
        }).bind(this)
}

fun RxBindVm.observeConnectState(
    device: KartaCamDevice,
    successHandler: (KartaCamState) -> Unit = DeviceUtilObserveConnectStateClosure,
    error: (Throwable) -> Unit = DeviceUtilObserveConnectStateClosure2
) {
    // Connection state is passed straight through to successHandler and is not cached.
    device.observeConnectState()
        .subscribe({ successHandler(it) }, { error(it) }).bind(this)
}

fun RxBindVm.getWifiStatusData(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    ioScheduler: Scheduler = Schedulers.io(),
    logger: Logger = LogUtils,
    successHandler: (WifiStatusData) -> Unit = DeviceUtilGetWifiStatusDataClosure,
    errorHandler: (Throwable) -> Unit = DeviceUtilGetWifiStatusDataClosure2
) {
    getWifiStatusDataSingle(
        device,
        subSettingPageCache,
        ioScheduler,
        logger,
        successHandler,
        errorHandler
    ).subscribe(DeviceUtilGetWifiStatusDataClosure3, DeviceUtilGetWifiStatusDataClosure4).bind(this)
}

fun getWifiStatusDataSingle(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    ioScheduler: Scheduler = Schedulers.io(),
    logger: Logger = LogUtils,
    successHandler: (WifiStatusData) -> Unit = DeviceUtilGetWifiStatusDataSingleClosure,
    errorHandler: (Throwable) -> Unit = DeviceUtilGetWifiStatusDataSingleClosure2
): Single<WifiStatusData> {
    // There is no observeOn here, unlike getApnInfoSingle. The cache write and handlers run on the
    // thread the result arrives on, which is an ioScheduler thread unless the device's Single
    // switches threads itself.
    return device.getWifiStatusData().subscribeOn(ioScheduler)
        .doOnSuccess {
            subSettingPageCache.wifiStatusData = it
            successHandler(it)
        }.doOnError {
            errorHandler(it)
            logger.e(TAG, "getWifiStatusData failed $it")
        }
}

fun RxBindVm.getWorkStatusData(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    ioScheduler: Scheduler = Schedulers.io(),
    logger: Logger = LogUtils,
    successHandler: (WorkStatusData) -> Unit = DeviceUtilGetWorkStatusDataClosure,
    errorHandler: (Throwable) -> Unit = DeviceUtilGetWorkStatusDataClosure2
) {
    getWorkStatusDataSingle(
        device,
        subSettingPageCache,
        ioScheduler,
        logger,
        successHandler,
        errorHandler
    ).subscribe(DeviceUtilGetWorkStatusDataClosure3, DeviceUtilGetWorkStatusDataClosure4).bind(this)
}

fun getWorkStatusDataSingle(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    ioScheduler: Scheduler = Schedulers.io(),
    logger: Logger = LogUtils,
    updateWorkStatusData: (WorkStatusData) -> Unit = DeviceUtilGetWorkStatusDataSingleClosure,
    error: (Throwable) -> Unit = DeviceUtilGetWorkStatusDataSingleClosure2
): Single<WorkStatusData> {
    // Same threading as getWifiStatusDataSingle: callbacks are not moved to the main thread.
    return device.getWorkStatusData()
        .subscribeOn(ioScheduler)
        .doOnSuccess {
            subSettingPageCache.workStatusData = it
            updateWorkStatusData(it)
        }
        .doOnError {
            error(it)
            logger.e(TAG, "getStateDataNotification failed $it")
        }
}

fun RxBindVm.getSettingsData(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    ioScheduler: Scheduler = Schedulers.io(),
    logger: Logger = LogUtils,
    onSuccess: (SettingInfoData) -> Unit = DeviceUtilGetSettingsDataClosure,
    onFail: (Throwable) -> Unit = DeviceUtilGetSettingsDataClosure2
) {
    getSettingsDataSingle(
        device,
        subSettingPageCache,
        ioScheduler,
        logger,
        onSuccess,
        onFail
    ).subscribe(DeviceUtilGetSettingsDataClosure3, DeviceUtilGetSettingsDataClosure4).bind(this)
}

fun getSettingsDataSingle(
    device: KartaCamDevice,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl,
    ioScheduler: Scheduler = Schedulers.io(),
    logger: Logger = LogUtils,
    successHandler: (SettingInfoData) -> Unit = DeviceUtilGetSettingsDataSingleClosure,
    errorHandler: (Throwable) -> Unit = DeviceUtilGetSettingsDataSingleClosure2
): Single<SettingInfoData> {
    // The settings cache field is also written by observeSettingsData, so the most recent of the
    // two sources wins.
    return device.getSettingsData()
        .subscribeOn(ioScheduler)
        .doOnSuccess {
            subSettingPageCache.settingInfoData = it
            successHandler(it)
        }
        .doOnError {
            errorHandler(it)
            logger.e(TAG, "getSettingsData failed $it")
        }
}

fun unbindSuccessHandler(
    context: Context,
    subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl
) {
    // Clears the in-memory cache first, then the stored device id, so no device data remains after
    // unbinding.
    subSettingPageCache.clearData()
    clearSpDeviceId(context)
}

fun clearSpDeviceId(context: Context) {
    // apply() updates the in-memory preferences at once and writes to disk in the background. Only
    // the one key is removed, and other entries in the file are kept.
    context
        .getSharedPreferences("com.pridatro.karta.cam.ui.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        .edit()
        .remove("l3UAoIFpEr94TRIt")
        .apply()
}

/**
 * Shows the confirmation dialog at once and returns it. The forget request is sent only when the
 * user taps the positive button.
 */
fun RxBindVm.forgetWifi(
    kartaCamManager: KartaCamManager = KartaCamManager,
    view: View,
    ssid: String,
    deviceId: String,
    errorShow: ErrorShow,
    successHandler: () -> Unit = DeviceUtilForgetWifiClosure,
    errorHandler: (Throwable) -> Unit = DeviceUtilForgetWifiClosure2
): AlertDialog {
    // If the device is not securely connected, the errorShow-based handler reports it and the safe
    // calls skip the rest of the chain. Otherwise doFinally dismisses the dialog after either
    // success or failure, and the subscription is bound to the outer RxBindVm.
    return AlertDialog.Builder(view.context)
        .setTitle(view.context.getString(R.string.forget_wifi_title, ssid))
        .setMessage(R.string.forget_wifi_msg)
        .setPositiveButton(R.string.forget) { di, _ ->
            checkConnectDevice(
                kartaCamManager,
                deviceId,
                DeviceUtilForgetWifiClosure3x1(errorShow)
            )?.forgetWifi(ssid)
                ?.bindLoading(view)
                ?.doFinally { di.dismiss() }
                ?.subscribe(
                    { successHandler() },
                    DeviceUtilForgetWifiClosure3x4(errorShow, errorHandler)
                )?.bind(this@forgetWifi)
        }.setNegativeButton(R.string.cancel) { di, _ ->
            di.dismiss()
        }.show()
}
