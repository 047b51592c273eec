/*
 * Android view model for one camera's settings screen that reads device state through a fixed
 * chain of tasks and exposes it as data-binding fields. initDeviceState starts the chain, where
 * tasks keyed 1 to 7 run in the order given by getNextReadTaskType, each with a retry code from
 * getReadRetryCode. Full work status arrives in updateStateData, which fills the gauges and one
 * error slot, and smaller change events go through updateChangedStatusData. Property callbacks
 * registered in init copy hardware and Wi-Fi data into derived fields, and onCleared removes them.
 */
package com.pridatro.karta.cam.ui.viewmodel.settings

import android.app.Application
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.CameraChangedWorkStatus
import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.ChargeChangedWorkStatus
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.ImsiChangedWorkStatus
import com.pridatro.karta.cam.model.NetworkTypeChangedWorkStatus
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.WifiStatusData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.SingleCameraStatsActivity
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.error.ErrorShowToastImpl
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.utils.getStorageStr
import com.pridatro.karta.cam.ui.utils.getHardwareDataSingle
import com.pridatro.karta.cam.ui.utils.getWifiStatusDataSingle
import com.pridatro.karta.cam.ui.utils.getSettingsDataSingle
import com.pridatro.karta.cam.ui.utils.getApnInfoSingle
import com.pridatro.karta.cam.ui.utils.startActivityWithDeviceId
import com.pridatro.karta.cam.ui.viewmodel.BindAccountViewModel
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModel
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Every collaborator has a default value, so only application and deviceId are required;
 * uploadViewModel, bindAccountViewModel and hardwareData are exposed as public properties.
 */
class SingleSettingsVM(
        application: Application,
        deviceId: String,

        logger: Logger = LogUtils,
        kartaCamManager: KartaCamManager = KartaCamManager,

        errorShow: ErrorShow = ErrorShowToastImpl(application),
        mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
        errorOutput: ErrorOutput = ErrorBarViewModel(),

        val uploadViewModel: UploadViewModel = UploadViewModel(application, deviceId),
        val bindAccountViewModel: BindAccountViewModel = BindAccountViewModel(application, deviceId),
        val hardwareData: ObservableField<HardwareData> = ObservableField(),

        subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl
) : BaseSettingsViewModel(application, deviceId,
        logger, kartaCamManager, errorShow, mainThreadScheduler, errorOutput, subSettingPageCache) {

    /**
     * Byte gauges start at UNKNOWN_STATE_BYTE (-1) until the first work status read; networkType
     * and chargeStatus start at 5 and 0 instead, and text fields start at "--".
     */
    val gpsState = ObservableField<Byte>(UNKNOWN_STATE_BYTE)
    val cellularSignal = ObservableField<Byte>(UNKNOWN_STATE_BYTE)
    val networkType = ObservableField<Byte>(5)
    val chargeStatus = ObservableField<Byte>(0)
    val cameraStatus = ObservableField<Byte>(UNKNOWN_STATE_BYTE)
    val battery = ObservableField<Byte>(UNKNOWN_STATE_BYTE)
    val storage = ObservableField<String>("--")

    val normalVersion = ObservableField<String>("--")
    val recoveryVersion = ObservableField<String>("--")
    val imei = ObservableField<String>("--")
    val imsi = ObservableField<String>("--")


    /**
     * Copies the version, IMEI and IMSI strings out of hardwareData whenever it is set; a null
     * value leaves the previous strings in place.
     */
    private val hardwareChangeCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val data = hardwareData.get() ?: return
            normalVersion.set(data.normalVersion)
            recoveryVersion.set(data.recoveryVersion)
            imei.set(data.imei)
            imsi.set(data.imsi)
        }
    }

    /**
     * Marks Wi-Fi as online for uploads only when the latest status byte equals 5; a null status
     * counts as offline.
     */
    private val wifiStatusChangeCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            uploadViewModel.setIsWifiOnline(wifiStatusData.get()?.status == 5.toByte())
        }
    }

    /**
     * Each callback added here is removed in onCleared, so the two places must be changed
     * together.
     */
    init {
        init()
        hardwareData.addOnPropertyChangedCallback(hardwareChangeCallback)
        wifiStatusData.addOnPropertyChangedCallback(wifiStatusChangeCallback)
    }

    override fun initDeviceState(device: KartaCamDevice) {
        uploadViewModel.initState(device)
        readSequentially(device)
    }

    /**
     * Map keys must match the types used by getNextReadTaskType and getReadRetryCode.
     */
    internal fun readSequentially(device: KartaCamDevice) {
        // Read tasks keyed by type, run one after another starting at type 1
        val sequenceTaskMap = mapOf<Int, Single<*>>(
                createReadWorkStatusTask(device),
                createReadHardwareTask(device),
                createReadWifiTask(device),
                createReadSettingsTask(device),
                createReadApnTask(device),
                createReadUploadTask(device),
                createPushWifiTask(device)
        )
        // The chain always starts at type 1, the work status read.
        readSequentially(1, sequenceTaskMap)
    }

    private fun createReadWorkStatusTask(device: KartaCamDevice): Pair<Int, Single<WorkStatusData>> {
        return Pair(1, getWorkStatusDataSingle(device))
    }

    /**
     * Storage needs free space from work status and total space from hardware. Here the cached
     * work status supplies the free part, so both values are present if the type 1 read has
     * already filled the cache.
     */
    private fun createReadHardwareTask(device: KartaCamDevice): Pair<Int, Single<HardwareData>> {
        return Pair(2, getHardwareDataSingle(
                device, successHandler = {
                    hardwareData.set(it)
                    updateStorage(subSettingPageCache.workStatusData, it)
                }
        ))
    }

    private fun createReadWifiTask(device: KartaCamDevice): Pair<Int, Single<WifiStatusData>> {
        return Pair(3, getWifiStatusDataSingle(
                device, successHandler = {
                    wifiStatusData.set(it)
                }
        ))
    }

    private fun createReadSettingsTask(device: KartaCamDevice): Pair<Int, Single<SettingInfoData>> {
        return Pair(4, getSettingsDataSingle(device))
    }

    private fun createReadApnTask(device: KartaCamDevice): Pair<Int, Single<ApnStateData>> {
        return Pair(5, getApnInfoSingle(device))
    }

    private fun createReadUploadTask(device: KartaCamDevice): Pair<Int, Single<UploadJobsResponse>> {
        return Pair(6, uploadViewModel.initialUploadState(device))
    }

    private fun createPushWifiTask(device: KartaCamDevice): Pair<Int, Single<Boolean>> {
        return Pair(7, pushDefaultWifiList(device))
    }

    /**
     * Types 1, 3, 6 and 7 share retry code 10021, and types 2, 4 and 5 use 10020; any other type
     * gets null.
     */
    override fun getReadRetryCode(readType: Int): Int? {
        return when (readType) {
            1, 3, 6, 7 -> 10021
            2, 4, 5 -> 10020
            else -> null
        }
    }

    /**
     * Each type points to the next, so the chain runs 1 through 7; type 7 and unknown types return
     * null and have no successor.
     */
    override fun getNextReadTaskType(currentType: Int): Int? {
        return when (currentType) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            else -> null
        }
    }

    /**
     * The error check runs before any gauge is set. Camera and upload status are also written to
     * subSettingPageCache.
     */
    override fun updateStateData(workStatusData: WorkStatusData) {
        super.updateStateData(workStatusData)
        checkStateDataError(workStatusData)
        gpsState.set(workStatusData.gpsSignalLevel)
        battery.set(workStatusData.batteryLevel)
        cellularSignal.set(workStatusData.simCardSignalLevel)
        // Passing the current hardwareData lets storage show both values once hardware has been
        // read; before that, the total is null.
        updateStorage(workStatusData, hardwareData.get())
        chargeStatus.set(workStatusData.chargeStatus)
        networkType.set(workStatusData.networkType)
        subSettingPageCache.cameraStatus.set(workStatusData.cameraWorkStatus)
        cameraStatus.set(workStatusData.cameraWorkStatus)
        subSettingPageCache.uploadImageStatus.set(workStatusData.uploadImageStatus)
    }

    /**
     * Status 0 marks the SIM as online for uploads. Status 1 also resets the shown IMSI to "--",
     * and other values only mark it offline.
     */
    override fun onSimCardStatusChanged(status: Byte) {
        uploadViewModel.setIsSimCardOnline(status == 0.toByte())
        if (status == 1.toByte()) {
            imsi.set("--")
        }
    }

    private fun updateStorage(workStatusData: WorkStatusData?, hardwareData: HardwareData?) {
        storage.set(getStorageStr(
                getApplication(),
                workStatusData?.freeStorage,
                hardwareData?.totalStorage))
    }

    /**
     * Only one error is kept in slot 3, chosen by priority: device error codes, then negative
     * battery, then GPS level 0, then SIM status 2. If none applies, the slot is cleared.
     */
    private fun checkStateDataError(workStatusData: WorkStatusData) {
        when {
            workStatusData.hasError() -> {
                // Codes are joined with a trailing space, so codes 4 and 12 give "4 12 ".
                val stringBuilder = StringBuilder()
                workStatusData.deviceErrorCodes.forEach {
                    stringBuilder.append(it.toInt().toString() + " ")
                }
                setError(3, getString(R.string.error_device, stringBuilder.toString()))
            }
            workStatusData.batteryLevel < 0 -> {
                setError(3, getString(R.string.error_battery, workStatusData.batteryLevel))
            }
            workStatusData.gpsSignalLevel == 0.toByte() -> {
                setError(3, R.string.error_gps_signal)
            }
            workStatusData.simCardStatus == 2.toByte() -> {
                setError(3, R.string.error_cellular_signal)
            }
            else -> removeError(3)
        }
    }

    /**
     * Handles only IMSI, camera, charge and network type changes, and ignores any other change
     * type. These updates touch only the display fields, not hardwareData or subSettingPageCache,
     * so a later full read overwrites them.
     */
    override fun updateChangedStatusData(changedWorkStatusData: ChangedWorkStatusData) {
        when (changedWorkStatusData) {
            is ImsiChangedWorkStatus -> imsi.set(changedWorkStatusData.imsi)
            is CameraChangedWorkStatus -> cameraStatus.set(changedWorkStatusData.status)
            is ChargeChangedWorkStatus -> chargeStatus.set(changedWorkStatusData.status)
            is NetworkTypeChangedWorkStatus -> networkType.set(changedWorkStatusData.status)
            else -> {
            }
        }
    }

    /**
     * Does nothing when the view has no activity.
     */
    fun startCameraStatsActivity(view: View) {
        val activity = view.activity()
        if (activity != null) {
            startActivityWithDeviceId(SingleCameraStatsActivity::class.java, activity, deviceId)
        }
    }

    /**
     * Stops the upload view model and detaches both callbacks, so hardwareData and wifiStatusData
     * no longer reference this view model.
     */
    override fun onCleared() {
        super.onCleared()
        uploadViewModel.onDestroy()
        hardwareData.removeOnPropertyChangedCallback(hardwareChangeCallback)
        wifiStatusData.removeOnPropertyChangedCallback(wifiStatusChangeCallback)
    }

}
