/*
 * A per-device view model for the camera settings screens. It drives the Bluetooth connection,
 * mirrors device status streams into observable fields and SubSettingPageCache, and shows one
 * error message at a time on errorOutput. It also runs Wi-Fi, disconnect, unbind, live-view and
 * debug-screen actions from views, and pushes Wi-Fi entries to the device one at a time.
 * Subclasses must call init() after construction and can react through the protected open hooks.
 * The instance re-reads device state whenever a connect or auto-reconnect succeeds.
 */
package com.pridatro.karta.cam.ui.viewmodel.settings

import android.app.Application
import android.content.Intent
import android.net.wifi.ScanResult
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.VisibleForTesting
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.CameraChangedWorkStatus
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.model.SimCardChangedWorkStatus
import com.pridatro.karta.cam.model.UploadImageChangedWorkStatus
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.ui.ApnActivity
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
import com.pridatro.karta.cam.ui.utils.WifiScanManagerImpl
import com.pridatro.karta.cam.ui.utils.checkBleEnabled
import com.pridatro.karta.cam.ui.utils.checkConnectDevice
import com.pridatro.karta.cam.ui.utils.observeConnectState
import com.pridatro.karta.cam.ui.utils.observeSettingsData
import com.pridatro.karta.cam.ui.utils.observeWifiStatusData
import com.pridatro.karta.cam.ui.utils.observeWorkStatusData
import com.pridatro.karta.cam.ui.utils.startActivityWithDeviceId
import com.pridatro.karta.cam.ui.utils.unbindSuccessHandler
import com.pridatro.karta.cam.ui.viewmodel.DeviceViewModel
import com.pridatro.karta.cam.ui.viewmodel.ErrorType
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

private const val TAG = "BaseSettingsViewModel"

/**
 * Defaults wire the real singletons, the main-thread scheduler and a toast error display, so a
 * test can pass its own instances instead.
 */
open class BaseSettingsViewModel(
    application: Application,
    deviceId: String,
    logger: Logger = LogUtils,
    kartaCamManager: KartaCamManager = KartaCamManager,
    errorShow: ErrorShow = ErrorShowToastImpl(application),
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    val errorOutput: ErrorOutput = ErrorBarViewModel(),
    protected val subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl
) : DeviceViewModel(application, deviceId, logger, kartaCamManager, errorShow, mainThreadScheduler) {

    /**
     * The previous connect failure, passed to getConnectErrorMsg along with the new one.
     */
    private var lastConnectError: Throwable? = null
    val connectState = ObservableField<KartaCamState>(KartaCamState.DISCONNECTED)
    val featureVersion = ObservableField<Byte>(0)

    val isWifiOpen = ObservableField(false)
    val wifiStatusData = ObservableField<WifiStatusData>()

    /**
     * Starts at -1 and is set from work-status data; hasSimCard is derived from it by
     * cellularChangeCallback.
     */
    val simCardStatus = ObservableField<Byte>(-1)
    val hasSimCard = ObservableField(false)

    val cameraTypeData = MutableLiveData<CameraTypeData>()

    /**
     * Maps each error type to the message shown for it, so removing one type can fall back to
     * another.
     */
    private val errorMap = HashMap<Int, String>()
    var isDebug = false
        private set

    /**
     * Called with the device at the end of every successful initDeviceState().
     */
    var changeDeviceHandler: (KartaCamDevice) -> Unit = {}

    /**
     * The subscription starts as soon as the instance is built, and each emission re-reads the
     * device state; init() binds it and cancelReconnect() disposes it.
     */
    private val autoConnectDisposable =
        KartaCamManager.autoReconnect(deviceId)
            .subscribe({
                logger.d(TAG, "autoReconnect: $it")
                initDeviceState()
            }, {
                logger.e(TAG, "autoReconnect failed $it")
            })

    /**
     * Runs only when simCardStatus actually changes, because ObservableField.set notifies only on
     * a different value. For example, status 1 makes hasSimCard false and status 0 makes it true.
     */
    private val cellularChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val simStatus = simCardStatus.get() ?: return
            // 状态为 1 时表示没有 SIM 卡
            val hasSimCard = simStatus != 1.toByte()
            this@BaseSettingsViewModel.hasSimCard.set(hasSimCard)
            onSimCardStatusChanged(simStatus)
        }
    }

    protected open fun onSimCardStatusChanged(status: Byte) {
    }

    init {
        simCardStatus.addOnPropertyChangedCallback(cellularChangeCallback)
    }

    /**
     * Must be called once by the subclass: it points the shared cache at this device before
     * reading it and ties the reconnect subscription to this view model.
     */
    protected fun init() {
        subSettingPageCache.deviceId = deviceId
        initDeviceState()
        autoConnectDisposable.bind(this)
    }

    /**
     * Returns true when a connect was started, that is, for any state other than CONNECTED_SECURE.
     */
    fun connectIfNeeded(): Boolean {
        if (connectState.get() != KartaCamState.CONNECTED_SECURE) {
            connect()
            return true
        } else {
            return false
        }
    }

    /**
     * Subscribing sets CONNECTING. On success, the state, data and observers are rebuilt from the
     * connected device.
     */
    private fun connect() {
        kartaCamManager.connectBle(deviceId)
            .doOnSuccess {
                logger.d(TAG, "onConnectSuccess")
                initDeviceState()
            }.doOnError {
                logger.d(TAG, "errorInfo: $it")
                setConnectState(KartaCamState.DISCONNECTED)
                // Runs after setConnectState(DISCONNECTED), so this connect message replaces the
                // generic not-connected one under the same error type.
                setError(1, getConnectErrorMsg(it, getApplication<Application>(), lastConnectError))
                lastConnectError = it
            }.doOnSubscribe {
                setConnectState(KartaCamState.CONNECTING)
            }.subscribe({}, {})
            .bind(this)
    }

    /**
     * The cache and the field are kept equal, so the sub-setting pages see the same state as this
     * screen.
     */
    private fun setConnectState(state: KartaCamState) {
        subSettingPageCache.kartaCamState.set(state)
        connectState.set(state)
        when (state) {
            KartaCamState.DISCONNECTED -> setNoConnectError()
            KartaCamState.CONNECTING,
            KartaCamState.CONNECTED_BLE,
            -> {
                // 连接状态也需要显示
                setError(1, R.string.error_device_connecting)
            }
            // Clears every stored error type, not only the connection one.
            KartaCamState.CONNECTED_SECURE -> {
                clearError()
            }
            else -> {
            }
        }
    }

    /**
     * Hook for subclasses, called with the connected device after the base fields and observers
     * are set.
     */
    protected open fun initDeviceState(device: KartaCamDevice) {
    }

    /**
     * 主要用于初始化设备
     */
    internal fun initDeviceState() {
        // When no connected device exists, checkDevice has already shown the not-connected or
        // Bluetooth-off error.
        val device = checkDevice() ?: return

        cameraTypeData.postValue(device.cameraTypeData)
        // Cached values are replayed first, so the screen shows the last known data before the
        // live streams emit.
        subSettingPageCache.workStatusData?.run {
            updateStateData(this)
        }
        subSettingPageCache.wifiStatusData?.run {
            wifiStatusData.set(this)
        }

        // 重置为连接设备的状态
        setConnectState(device.getConnectState())
        // The state is taken from the device before observing, so a stale CONNECTING or
        // DISCONNECTED value is replaced.
        featureVersion.set(device.getDeviceFeatureVersion())
        subSettingPageCache.kartaCamVersion.set(device.getDeviceFeatureVersion())

        // Each call subscribes again, and a call happens on init, on connect success and on every
        // auto-reconnect emission.
        observeDevice(device)
        initDeviceState(device)
        changeDeviceHandler(device)
    }

    private fun observeDevice(device: KartaCamDevice) {
        observeWorkStatusData(device, error = {
            logger.e(TAG, "observeStateData error, $it")
        }, updateWorkStatusData = {
            updateStateData(it)
        })
        observeConnectState(device, {
            setConnectState(it)
        }, error = {
            logger.e(TAG, "observeConnectState error, $it")
        })
        observeWifiStatusData(device, {
            // wifi 状态为 5 时移除 wifi 错误提示
            with(it) {
                wifiStatusData.set(this)
                // Any status other than 0 counts as Wi-Fi on.
                isWifiOpen.set(this.status != 0.toByte())
                if (this.status == 5.toByte()) {
                    removeError(2)
                }
            }
        }, error = {
            logger.e(TAG, "observeWifiStatusData error, $it")
        })
        observeSettingsData(device)
        observeChangedStatus(device)
        observeCameraType(device)
    }

    protected open fun updateStateData(workStatusData: WorkStatusData) {
        simCardStatus.set(workStatusData.simCardStatus)
        subSettingPageCache.cameraStatus.set(workStatusData.cameraWorkStatus)
        subSettingPageCache.uploadImageStatus.set(workStatusData.uploadImageStatus)
    }

    protected open fun updateChangedStatusData(changedWorkStatusData: ChangedWorkStatusData) {
    }

    protected open fun updateCameraType(cameraTypeData: CameraTypeData) {
    }

    private fun observeChangedStatus(device: KartaCamDevice) {
        device.observeChangedWorkStatus()
            .subscribe({
                if (it is SimCardChangedWorkStatus) {
                    simCardStatus.set(it.status)
                } else if (it is CameraChangedWorkStatus) {
                    subSettingPageCache.cameraStatus.set(it.status)
                } else if (it is UploadImageChangedWorkStatus) {
                    subSettingPageCache.uploadImageStatus.set(it.status)
                }
                // 触发子类处理changed数据
                updateChangedStatusData(it)
            }, {
                logger.e(TAG, "observeKartaCamStatus failed $it")
            }).bind(this)
    }

    protected fun observeCameraType(device: KartaCamDevice) {
        device.observeCameraType()
            .subscribe({
                // postValue hands the value to the main thread, so readers of cameraTypeData may
                // see it slightly later.
                cameraTypeData.postValue(it)
                updateCameraType(it)
            }, {
                logger.e(TAG, "observeCameraType failed $it")
            }).bind(this)
    }

    /**
     * The branch is chosen by the current value of isWifiOpen, not by the button's checked state.
     */
    fun openWifi(view: View) {
        openWifi(view as CompoundButton, isWifiOpen.get() ?: false)
    }

    private fun openWifi(view: CompoundButton, isOpen: Boolean) {
        val device = checkDevice() ?: return
        // Clears any earlier Wi-Fi error before the new command, so only its outcome is shown.
        removeError(2)
        if (isOpen) {
            device
                .openWifi()
                .bindLoading(view)
                .observeOn(mainThreadScheduler)
                .subscribe({
                    logger.d(TAG, "setWifi: open success.")
                    isWifiOpen.set(true)
                }, {
                    logger.d(TAG, "setWifi: open failed. $it")
                    isWifiOpen.set(false)
                    // On failure, isWifiOpen is reverted. Code 10017 also records error type 2 and
                    // opens the Wi-Fi list; other codes show a toast.
                    when (it.getKartaCamErrorCode()) {
                        // 设备未配置 wifi
                        10017 -> {
                            setError(2, R.string.error_no_config_wifi)
                            startWifiActivity(view)
                        }
                        else -> errorShow.showError(
                            it.getCommandExceptionMsgId(R.string.error_open_wifi)
                        )
                    }
                }).bind(this)
        } else {
            device
                .closeWifi()
                .bindLoading(view)
                .observeOn(mainThreadScheduler)
                .subscribe({
                    logger.d(TAG, "setWifi: close success.")
                    isWifiOpen.set(false)
                }, {
                    logger.d(TAG, "setWifi: close failed. $it")
                    // A failed close leaves Wi-Fi reported as open.
                    isWifiOpen.set(true)
                    errorShow.showError(
                        it.getCommandExceptionMsgId(R.string.error_close_wifi)
                    )
                }).bind(this)
        }
    }

    /**
     * Returns the connected device for deviceId, or null after showing the connection error.
     */
    private fun checkDevice(): KartaCamDevice? {
        val device = checkConnectDevice(kartaCamManager, deviceId)
        if (device == null) {
            setNoConnectError()
        }
        return device
    }

    /**
     * Chooses the message by whether Bluetooth is enabled, taking the off message from the base
     * module's resources.
     */
    private fun setNoConnectError() {
        setError(
            1,
            if (checkBleEnabled()) R.string.error_not_connected_device
            else com.pridatro.karta.cam.ui.base.R.string.error_ble_off
        )
    }

    protected fun setError(@ErrorType errorType: Int, errorMsgId: Int) =
        setError(errorType, getString(errorMsgId))

    /**
     * The newest message is shown right away, whatever its type; errorMap only decides what
     * appears after a removeError.
     */
    protected fun setError(@ErrorType errorType: Int, errorMsg: String) {
        errorMap[errorType] = errorMsg
        errorOutput.setError(errorMsg)
    }

    protected fun removeError(@ErrorType errorType: Int) {
        // Example: with types 1 and 2 stored, removing 1 shows the type-2 message. Types other
        // than 1 to 3 stay in the map but are never shown from here.
        errorMap.remove(errorType)
        // 按 1、2、3 的优先级显示剩余的错误
        val errorMsg =
            errorMap[1] ?: errorMap[2] ?: errorMap[3]
            ?: ""
        errorOutput.setError(errorMsg)
    }

    /**
     * Used when the connection becomes secure.
     */
    private fun clearError() {
        errorMap.clear()
        errorOutput.clearError()
    }

    fun startWifiActivity(view: View) {
        activity(view)?.run {
            startActivityWithDeviceId(WifiListActivity::class.java, this, this@BaseSettingsViewModel.deviceId)
        }
    }

    fun startApnActivity(view: View) {
        activity(view)?.run {
            startActivityWithDeviceId(ApnActivity::class.java, this, this@BaseSettingsViewModel.deviceId)
        }
    }

    fun disconnect(view: View) {
        // 因为在设置页面，所以不需要autoConnect了
        cancelReconnect()
        // Reconnect stays cancelled even if the disconnect fails, since nothing restarts it.
        kartaCamManager.disconnectBle(deviceId)
            .bindLoading(view)
            .subscribe({
                // 因为已经退出设置界面，所以直接清空cache
                subSettingPageCache.clearData()
                // The cache is cleared before leaving, so the next settings page for any device
                // starts empty.
                activity(view)?.run {
                    startActivityWithDeviceId(ConnectActivity::class.java, this, this@BaseSettingsViewModel.deviceId)
                    finish()
                }
            }, {
                errorShow.showError(R.string.error_disconnect)
            }).bind(this)
    }

    fun unbindDevice(view: View) {
        // 解绑的时候不允许重连了
        cancelReconnect()
        kartaCamManager.unbindDevice(deviceId)
            .bindLoading(view)
            .observeOn(mainThreadScheduler)
            .doOnComplete {
                logger.d(TAG, "unbind device success")
                unbindSuccessHandler(view.context)
                activity(view)?.run {
                    // This ConnectActivity start carries no device id, unlike the one in
                    // disconnect.
                    startActivityWithDeviceId(ConnectActivity::class.java, this, "")
                    finish()
                }
            }
            .doOnError {
                logger.e(TAG, "unbind device failed, $it")
                // A network error message is preferred. Otherwise the command error message is
                // used, with the unbind message as its fallback.
                errorShow.showError(
                    it.getNetworkExceptionMsg(getApplication<Application>())
                        ?: getString(it.getCommandExceptionMsgId(R.string.error_unbind))
                )
            }
            .subscribe({
            }, {})
            .bind(this)
    }

    private fun cancelReconnect() {
        autoConnectDisposable.dispose()
    }

    /**
     * Detaches the SIM callback added in the init block and clears the shared cache for the next
     * screen.
     */
    override fun onCleared() {
        super.onCleared()
        simCardStatus.removeOnPropertyChangedCallback(cellularChangeCallback)
        subSettingPageCache.clearData()
    }

    fun startLiveView(view: View) {
        // Does nothing when there is no device, because every call is null-safe.
        device?.startLiveView(view.context)
            ?.bindLoading(view)
            ?.subscribe({
                // 状态会自动更新到UI，这个成功回调中不用处理任何逻辑
            }, {
                logger.e(TAG, "startLiveView failed $it")
            })?.bind(this)
    }

    fun openDebugActivity(view: View) {
        activity(view)?.run {
            // KartaCam2 selects the cam2 debug action; any other type, or a missing device,
            // selects cam1.
            val debugPackage = when (this@BaseSettingsViewModel.device?.cameraTypeData) {
                KartaCam2 -> "com.pridatro.karta.cam.debug.cam2"
                else -> "com.pridatro.karta.cam.debug.cam1"
            }
            // setPackage limits the implicit intent to this app's own package.
            startActivity(Intent(debugPackage).apply {
                setPackage(packageName)
                putExtra("deviceId", deviceId)
            })
        }
    }

    /**
     * Pushes one fixed entry through the same filter, so it is sent only if the device lacks it
     * and a scan sees it.
     */
    protected fun pushDefaultWifiList(device: KartaCamDevice): Single<Boolean> {
        val pushWifiList = arrayListOf(WifiData("kartacam", "<wifi-password>"))
        return pushWifiListToDevice(device, pushWifiList)
    }

    /**
     * 按顺序将wifi发送给设备，具体流程为：
     * 扫描wifi列表->获取设备保存的wifi列表->过滤掉已保存的热点和没有扫描到的热点->将过滤后的热点数据发送给设备
     */
    private fun pushWifiListToDevice(
        device: KartaCamDevice,
        pushWifiList: List<WifiData>
    ): Single<Boolean> = pushWifiListToDevice(device, pushWifiList) {
        // A fresh scanner is created for each push.
        WifiScanManagerImpl(getApplication<Application>()).scanWifi()
    }

    private fun pushWifiListToDevice(
        device: KartaCamDevice,
        pushWifiList: List<WifiData>,
        scanner: () -> Single<List<ScanResult>>
    ): Single<Boolean> =
        device.getStoredWifiList()
            .zipWith(scanner()) { storedList, scanResultList ->
                filterPushWifiList(
                    storedList = storedList,
                    scanResultList = scanResultList,
                    pushWifiList = pushWifiList
                )
            }
            .flatMap {
                // Emits true once every filtered entry has been tried, because failures of single
                // entries are swallowed in configureWifiSequentially.
                configureWifiSequentially(device, it).toSingleDefault(true)
            }.doOnError {
                logger.e(TAG, "pushWifiList failed $it")
            }

    /**
     * 通过获取[storedList]，过滤需要发送的wifi热点，过滤规则如下：
     * 1. wifi热点存在于扫描列表中
     * 2. wifi热点未存在于[storedList]
     *
     * @param storedList 设备端已存的wifi热点合集
     * @param scanResultList 扫描的到的wifi热点列表
     * @param pushWifiList 需要发送给设备的列表
     * @return 可以发送给设备的wifi热点合集
     */
    internal fun filterPushWifiList(
        storedList: List<String>, scanResultList: List<ScanResult>,
        pushWifiList: List<WifiData>
    ): List<WifiData> {
        logger.d(TAG, "filterPushWifiList storedList=$storedList, scanResultList=$scanResultList")

        // Order and duplicates of pushWifiList are kept. Example: push [A, B], stored [A], scan
        // sees B and C, giving [B].
        val filterList = ArrayList<WifiData>()
        pushWifiList.forEach { wifi ->
            // 若wifi热点不在已保存列表中，且在扫描列表中，则可向该设备发送该wifi
            if (!storedList.contains(wifi.ssid) && isScanContainsWifi(scanResultList, wifi.ssid)) {
                filterList.add(wifi)
            }
        }

        logger.d(TAG, "filterPushWifiList after filtering: result=$filterList")
        return filterList
    }

    /**
     * 遍历扫描到的wifi热点列表，判断[scanResultList]中是否存在[ssid]
     */
    internal fun isScanContainsWifi(scanResultList: List<ScanResult>, ssid: String): Boolean {
        // Exact, case-sensitive match on SSID; an empty scan list gives false.
        scanResultList.forEach {
            if (it.SSID == ssid) {
                return true
            }
        }
        return false
    }

    /**
     * The full package path calls the top-level helper in ui.utils rather than this member, and
     * that helper's results still go through updateStateData.
     */
    protected fun getWorkStatusDataSingle(device: KartaCamDevice): Single<WorkStatusData> =
        // 获取sim卡状态
        com.pridatro.karta.cam.ui.utils.getWorkStatusDataSingle(device, updateWorkStatusData = {
            updateStateData(it)
        })

    /**
     * 顺序存入wifi，无论存入结果成功还是失败，都会存入下一个
     */
    @VisibleForTesting
    internal fun configureWifiSequentially(
        device: KartaCamDevice,
        pushWifiList: List<WifiData>
    ): Completable {
        // The subject holds the next index. Each configure emits index + 1 only when it finishes,
        // so entries run strictly one after another.
        val startWithItem = BehaviorSubject.createDefault(0)
        return startWithItem.flatMapCompletable { index ->
            if (index >= pushWifiList.size) {
                // Completing the subject lets flatMapCompletable complete; an empty list completes
                // at index 0 right away.
                startWithItem.onComplete()
                Completable.complete()
            } else {
                val wifi = pushWifiList[index]
                // Example with two entries: 0 configures the first entry and emits 1, 1 configures
                // the second and emits 2, and 2 completes.
                device.configureWifi(0, wifi.ssid, wifi.password)
                    .onErrorComplete()
                    .doOnComplete { startWithItem.onNext(index + 1) }
            }
        }
            .doOnError {
                logger.e(TAG, "configureWifiSequentially failed $it")
            }
    }

}
