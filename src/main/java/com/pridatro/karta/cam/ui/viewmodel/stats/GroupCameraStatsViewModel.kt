/*
 * Builds the stats list for one camera in a group, reaching it through the group's master device.
 * Each row is an item view model added to settingListData in a fixed order. Rows are first filled
 * from cameraStatsCache, then refreshed by three chained reads (photo count, settings, hardware),
 * a data-quota query and streams pushed by the master. Status, hardware and quota values sit in
 * ObservableFields kept per GroupPosition in the cache. Storage text uses both status and
 * hardware, so either update redraws it. A callback on the status field re-renders GPS, network,
 * battery and storage, and onCleared removes it.
 */
package com.pridatro.karta.cam.ui.viewmodel.stats

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.model.MemberHardwareData
import com.pridatro.karta.cam.model.MemberStateData
import com.pridatro.karta.cam.model.NetworkTypeChangedWorkStatus
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.utils.checkConnectDevice
import com.pridatro.karta.cam.ui.utils.getSettingsDataSingle
import com.pridatro.karta.cam.ui.utils.getStorageStr
import com.pridatro.karta.cam.ui.utils.observeSettingsData
import com.pridatro.karta.cam.ui.viewmodel.HardwareItemViewModel

import io.reactivex.Single

private const val TAG = "GroupCameraStatsViewModel"

/**
 * Task type keys. The base class's sequential reader looks up tasks by these keys and walks them
 * through getNextReadTaskType.
 */
private const val READ_PHOTO_NUMBER = 1
private const val READ_SETTINGS = 2
private const val READ_HARDWARE = 3

class GroupCameraStatsViewModel(
    application: android.app.Application,
    deviceId: String,
    private val masterId: String,
    private val position: GroupPosition
) : CameraStatsViewModel(application, deviceId) {
    /**
     * If the cache has no entry for this position, a new field is used instead. That field is not
     * put back into the cache, so values set on it stay in this view model.
     */
    private val status = cameraStatsCache.memberStatus[position] ?: ObservableField()
    private val hardwareData = cameraStatsCache.memberHardwareData[position] ?: ObservableField()
    private val dataQuota = cameraStatsCache.memberDataQuota[position] ?: ObservableField()
    private val cameraIdItem = application.createWrapContentItemVM(R.string.camera_id)
    private val cameraTypeItem = application.createItemVM(R.string.camera_type)
    private val gpsItem = application.createItemVM(R.string.gps)
    private val networkItem = application.createItemVM(R.string.network)
    private val batteryItem = application.createItemVM(R.string.battery)
    private val storageItem = application.createWrapContentItemVM(R.string.storage)
    private val photoQuantity = application.createItemVM(R.string.photo_quantity)
    private val hardwareItem = HardwareItemViewModel()

    private val statusCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Any property change re-renders from the current value. A null status is skipped,
            // leaving the rows as they were.
            status.get()?.apply { updateStatus(this) } ?: return
        }
    }

    // Photo number, then settings, then hardware.
    override fun getNextReadTaskType(currentType: Int): Int? {
        return when(currentType) {
            READ_PHOTO_NUMBER -> READ_SETTINGS
            READ_SETTINGS -> READ_HARDWARE
            else -> null
        }
    }

    override fun getReadRetryCode(readType: Int): Int? {
        // READ_PHOTO_NUMBER and READ_HARDWARE share one code. Unknown types get null.
        return when(readType) {
            READ_PHOTO_NUMBER -> 10021
            READ_SETTINGS -> 10020
            READ_HARDWARE -> 10021
            else -> null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches from the status field, which may be the shared cache field and so can outlive
        // this view model.
        status.removeOnPropertyChangedCallback(statusCallback)
    }
    
    /**
     * The init block runs after all property initializers above it, so the items and
     * statusCallback already exist here. The order of the add calls is the order of the rows.
     */
    init {
        settingListData.add(cameraIdItem)
        settingListData.add(cameraTypeItem)
        settingListData.add(gpsItem)
        settingListData.add(networkItem)
        settingListData.add(batteryItem)
        settingListData.add(storageItem)
        settingListData.add(powerSavingModeVM)
        settingListData.add(dataUsageVM)
        settingListData.add(recordingBlackoutVM)
        settingListData.add(captureSettingsVM)
        settingListData.add(photoQuantity)
        settingListData.add(photoQualityVM)
        settingListData.add(resolutionVM)
        settingListData.add(uploadMethodVM)
        settingListData.add(gpsIntervalVM)
        settingListData.add(imuIntervalVM)
        settingListData.add(hardwareItem)
        bindDevice()
    }

    private fun bindDevice() {
        cameraIdItem.setInfoContent(deviceId)
        cameraTypeItem.setInfoContent(
            getString(
                if (masterId == deviceId) {
                    R.string.master
                } else {
                    R.string.slave
                }
            )
        )
        // Cached values are drawn before any live read, so the screen is filled at once. The
        // status callback is attached last, after the first render.
        showCache()
        queryDataQuota()
        readSequentially()
        observeDevice()
        status.addOnPropertyChangedCallback(statusCallback)
    }

    private fun showCache() {
        status.get()?. also { updateStatus(it) }
        hardwareData.get()?.also { updateHardware(it) }
        dataQuota.get()?.also { updateQuota(it) }
        val imgCount = cameraStatsCache.memberImageCount[position]
        // No stored count field for this position means no cached count is shown.
        imgCount?.get()?.apply { updateImageCount(this) }
        cameraStatsCache.settingInfoData?.apply { updateSettingInfo(this) }
    }

    private fun readSequentially() {
        // Each task is built now. If the master is not connected at this point, that task is a
        // Single that errors at once rather than one that waits for a connection.
        readSequentially(
            READ_PHOTO_NUMBER,
            mapOf(
                createReadPhotoNumberTask(),
                createReadSettingsTask(),
                createReadHardwareTask()
            )
        )
    }

    private fun observeDevice() {
        getDevice(masterId)?.apply {
            // The explicit label makes the view model the receiver, because inside apply 'this' is
            // the device.
            this@GroupCameraStatsViewModel.observeSettingsData(
                this,
                onSuccess = { updateSettingInfo(it) }
            )
            observeChangedStatus(this)
        }
    }

    private fun observeChangedStatus(camDevice: KartaCamDevice) {
        camDevice.observeChangedWorkStatus()
            .subscribe(
                {
                    // Only network type changes are handled. Every other work status is ignored.
                    when(it) {
                        is NetworkTypeChangedWorkStatus -> updateNetworkItem(it.status)
                        else -> {
                        }
                    }
                },
                { logger.e(TAG, "observeChangedStatus failed $it") }
            ).bind(this)
    }

    private fun createReadSettingsTask() = READ_SETTINGS to (getDevice(masterId)?.run {
        getSettingsDataSingle(this)
            .doOnSuccess { updateSettingInfo(it) }
            .doOnError { logger.e(TAG, "createReadSettingsTask failed $it") }
    } ?: Single.error(createNoConnectionException()))

    private fun createReadHardwareTask() = READ_HARDWARE to (getDevice(masterId)?.run {
        // If getMemberHardware returns null, run yields null and the elvis below turns it into the
        // no-connection error too.
        getMemberHardware(position)
            ?.doOnSuccess {
                hardwareData.set(it)
                updateHardware(it)
            }
    } ?: Single.error(createNoConnectionException()))

    private fun createReadPhotoNumberTask() = READ_PHOTO_NUMBER to (getDevice(masterId)?.run {
        getMemberImgNumber(position)
            .doOnSuccess {
                // If the cache has no count field for this position, this set is skipped but the
                // row is still updated.
                cameraStatsCache.memberImageCount[position]?.set(it)
                updateImageCount(it)
            }
    } ?: Single.error(createNoConnectionException()))

    private fun updateStatus(stateData: MemberStateData) {
        stateData.apply {
            gpsItem.setInfoContent(
                getString(
                    when(this.gpsSignal.toInt()) {
                        // For example, gpsSignal 2 gives strong, and any value outside 0 to 2,
                        // such as 7, gives unknown.
                        2 -> R.string.signal_strong
                        1 -> R.string.signal_weak
                        0 -> R.string.signal_none
                        else -> R.string.state_unknown
                    }
                )
            )
            updateNetworkItem(stateData.networkType)
            val battery = stateData.batteryLevel.toInt()
            batteryItem.setInfoContent(
                if (battery < 0 || battery >= 101) "--" else "${battery}%"
            )
            updateStorage()
        }
    }

    /**
     * Shared by the status render and the pushed network-change stream. A null type or an unlisted
     * code shows unknown.
     */
    private fun updateNetworkItem(networkType: Byte?) {
        networkItem.setInfoContent(
            getString(
                when(networkType?.toInt()) {
                    1 -> R.string.wifi
                    0 -> R.string.network_4G
                    2 -> R.string.network_3G
                    3 -> R.string.network_2G
                    5 -> R.string.network_offline
                    else -> R.string.state_unknown
                }
            )
        )
    }

    private fun updateHardware(hardwareData: MemberHardwareData) {
        hardwareData.apply {
            hardwareItem.update(this)
            updateStorage()
        }
    }

    /**
     * Free storage comes from status and total storage from hardware. Either one may still be null
     * when the other arrives.
     */
    private fun updateStorage() {
        storageItem.setInfoContent(
            getStorageStr(
                getApplication(),
                status.get()?.freeStorage?.toInt(),
                hardwareData.get()?.totalStorage
            )
        )
    }

    private fun updateImageCount(count: Int) {
        // A negative count, such as -1, shows "--".
        photoQuantity.setInfoContent(if (count < 0) "--" else count.toString())
    }

    private fun queryDataQuota() {
        // Without a connected master the quota is not queried, and the cached quota stays on
        // screen.
        val camDevice = checkConnectDevice(kartaCamManager, masterId) ?: return
        camDevice.queryDataQuota(deviceId)
            .subscribe(
                {
                    dataQuota.set(it)
                    updateQuota(it)
                },
                {
                    logger.e(TAG, "queryDataQuota failed $it")
                }
            )
            .bind(this)
    }

    /**
     * The constant 3 is handed to the base class's read-retry logic.
     */
    override fun retryReadInterval() = 3L
}
