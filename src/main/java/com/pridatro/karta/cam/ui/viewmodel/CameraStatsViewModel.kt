/*
 * Builds the settings list for one camera and fills it with formatted values. Nine item view
 * models are created as constructor defaults and collected into settingListData in init.
 * bindDevice then shows any cached settings and data quota before asking a connected device for
 * fresh ones. Settings arrive through a one-shot read that retries on failure and through an
 * observer, and both feed updateSettingInfo. That method turns raw bytes and second counts into
 * display strings through the formatting helpers, which share one calendar and one date format.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.model.DataQuota
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.rx.RxViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.utils.checkConnectDevice
import com.pridatro.karta.cam.ui.utils.getSettingsData
import com.pridatro.karta.cam.ui.utils.observeSettingsData
import com.pridatro.karta.cam.ui.utils.parseDataUsage
import com.pridatro.karta.cam.ui.utils.queryDataQuota
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import io.reactivex.Completable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * MINUTE and HOUR are counts of seconds, used by formatTime to split a duration.
 */
private const val MINUTE = 60
private const val HOUR = 3600
/**
 * Delay in milliseconds between failed settings reads.
 */
private const val GET_SETTING_RETRY_DELAY = 3000L
private const val TAG = "CameraStatsViewModel"

/**
 * Resolves descId to its string at creation time, so the description is fixed text and does not
 * follow later locale changes.
 */
internal fun createItemVM(app: Application, titleId: Int, descId: Int) =
    SettingListItemViewModel(app, titleId, app.getString(descId))

/**
 * Item with no description, passed as an empty string.
 */
internal fun createItemVM(app: Application, titleId: Int) =
    SettingListItemViewModel(app, titleId, "")

/**
 * Every item view model, the cache, the logger and the manager are defaults that can be replaced
 * through the constructor.
 */
class CameraStatsViewModel(
    application: Application,
    val deviceId: String,
    val settingListData: ArrayList<SettingListItemViewModel> = ArrayList(),
    private val powerSavingModeVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.power_saving_mode
        ),
    private val dataUsageVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.data_usage,
            R.string.data_usage_desc
        ),
    private val dataSavingModeVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.data_saving_mode,
            R.string.data_saving_mode_desc
        ),
    private val recordingBlackoutVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.camera_recording_hours,
            R.string.camera_recording_hours_desc
        ),
    private val captureSettingsVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.continuous_capture_settings,
            R.string.continuous_capture_settings_desc
        ),
    private val photoQualityVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.photo_quality
        ),
    private val uploadMethodVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.upload_method
        ),
    private val gpsIntervalVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.gps_upload_interval
        ),
    private val imuIntervalVM: SettingListItemViewModel =
        createItemVM(
            application,
            R.string.imu_upload_interval
        ),
    private val cameraStatsCache: SubSettingPageCache = SubSettingPageCacheImpl,
    private val logger: Logger = LogUtils,
    private val kartaCamManager: KartaCamManager = KartaCamManager
) : RxViewModel(application) {
    // Kept as fields and reused by combineHourAndMinute, so each formatted time does not allocate
    // a new calendar and formatter.
    private val calendar = GregorianCalendar()
    private val hourMinuteFormat = SimpleDateFormat("hh:mmaa", Locale.ENGLISH)

    // Remaining attempts to read the settings after a failure
    @Volatile
    private var retryGetSettingsTimes = 5
    // Runs after the fields above because Kotlin initialises in declaration order; moving it above
    // calendar or hourMinuteFormat would hand bindDevice uninitialised fields. The add order here
    // is the order of settingListData.
    init {
        settingListData.add(powerSavingModeVM)
        settingListData.add(dataUsageVM)
        settingListData.add(dataSavingModeVM)
        settingListData.add(recordingBlackoutVM)
        settingListData.add(captureSettingsVM)
        settingListData.add(photoQualityVM)
        settingListData.add(uploadMethodVM)
        settingListData.add(gpsIntervalVM)
        settingListData.add(imuIntervalVM)
        bindDevice()
    }

    // Called for cached, freshly read and observed settings alike. A non-zero powerSave turns the
    // switch on, and the data saving switch is on only when imageUploadFormat is exactly 1.
    internal fun updateSettingInfo(settingInfoData: SettingInfoData) {
        powerSavingModeVM.setSwitchContent(settingInfoData.powerSave != 0)
        dataSavingModeVM.setSwitchContent(settingInfoData.imageUploadFormat == 1)
        recordingBlackoutVM.setInfoContent(getRecordingBlackout(settingInfoData))
        captureSettingsVM.setInfoContent(getCaptureSettings(settingInfoData))
        photoQualityVM.setInfoContent(getImageResolution(settingInfoData))
        uploadMethodVM.setInfoContent(getUploadMethod(settingInfoData))
        gpsIntervalVM.setInfoContent(
            getString(
                R.string.interval_content,
                formatTime(settingInfoData.gpsUploadInterval)
            )
        )
        imuIntervalVM.setInfoContent(
            getString(
                R.string.interval_content,
                formatTime(settingInfoData.imuUploadInterval)
            )
        )
    }

    // Usage goes through parseDataUsage, while totalQuota is inserted as it is.
    private fun updateQuota(quota: DataQuota) {
        dataUsageVM.setInfoContent(
            getString(
                R.string.data_usage_content,
                parseDataUsage(quota.quotaUsage), quota.totalQuota
            )
        )
    }

    // Cached values are applied first so the list shows something before, or without, a device
    // reply. The network steps run only when checkConnectDevice returns a device rather than null.
    private fun bindDevice() {
        cameraStatsCache.getSettingInfoData()?.let { updateSettingInfo(it) }
        cameraStatsCache.getDataQuota()?.let { updateQuota(it) }

        checkConnectDevice(kartaCamManager, deviceId)?.apply {
            queryDataQuota(this, onSuccess = { updateQuota(it) },
                onError = { logger.e("CameraStatsViewModel", "queryDataQuota unsuccessfully, $it") }
            )
            tryGetSettingsData(this)
            observeSettingsData(this, onSuccess = { updateSettingInfo(it) })
        }
    }

    // The counter starts at 5 and drops on every failure, so there are at most five retries after
    // the first read, each 3000 ms apart. A failure while the device is not CONNECTED_SECURE
    // schedules nothing but still uses up one attempt. The timer subscription is bound to this
    // view model through bind.
    private fun tryGetSettingsData(device: KartaCamDevice) {
        getSettingsData(device,
            onSuccess = { updateSettingInfo(it) },
            onError = {
                // Retry after a delay while the device is still securely connected
                if (retryGetSettingsTimes > 0 && device.connectState
                    == KartaCamState.CONNECTED_SECURE) {
                    Completable.timer(GET_SETTING_RETRY_DELAY, TimeUnit.MILLISECONDS)
                        .doOnComplete {
                            logger.d("CameraStatsViewModel", "getSettingData failed retry")
                            tryGetSettingsData(device)
                        }.subscribe({}, {}).bind(this)
                }
                retryGetSettingsTimes--
            }
        )
    }

    // Codes 0 to 3 map to 2, 5, 8 and 12 MP; any other byte shows the unknown-state string.
    private fun getImageResolution(settingInfoData: SettingInfoData) =
        when (settingInfoData.imageResolution) {
            0.toByte() -> R.string.image_resolution_2MP
            1.toByte() -> R.string.image_resolution_5MP
            2.toByte() -> R.string.image_resolution_8MP
            3.toByte() -> R.string.image_resolution_12MP
            else -> R.string.state_unknown
        }.let { getString(it) }

    // Produces the start time, a dash and the end time on three lines, with "--" for a side whose
    // hour or minute is out of range.
    private fun getRecordingBlackout(settingInfoData: SettingInfoData) =
        "${
            combineHourAndMinute(
                settingInfoData.workStartHour, settingInfoData.workStartMinute
            ) ?: "--"
        }\n-\n${
            combineHourAndMinute(
                settingInfoData.workEndHour, settingInfoData.workEndMinute
            ) ?: "--"
        }"

    // Accepts hours 0 to 24 and minutes 0 to 59, otherwise returns null. The calendar is cleared
    // first so earlier fields do not carry over. With the 12-hour pattern, hour 13 and minute 5
    // give "01:05PM". Hour 24 rolls over to midnight on the next day and prints as "12:00AM".
    internal fun combineHourAndMinute(hour: Byte, minute: Byte): String? =
        if (hour < 0 || hour > 24 || minute < 0 || minute > 59) {
            null
        } else {
            calendar.clear()
            calendar[Calendar.HOUR_OF_DAY] = hour.toInt()
            calendar[Calendar.MINUTE] = minute.toInt()
            hourMinuteFormat.format(calendar.time)
        }

    // Mode 0 shows a time interval as minutes and seconds on separate lines, for example 90 gives
    // "1min\n30sec". Mode 1 shows a distance in metres, and any other mode gives "--".
    private fun getCaptureSettings(settingInfoData: SettingInfoData) =
        getString(R.string.interval_content, when (settingInfoData.takePhotoMode) {
            0.toByte() -> formatTime(
                settingInfoData.takePhotoInterval,
                minSplit = "\n", secondStr = "sec"
            )
            1.toByte() -> "${settingInfoData.takePhotoDistance}m"
            else -> "--"
        })

    // hourSplit goes before the minute part and minSplit before the seconds part. For example 3725
    // gives "1h2min5s", 60 gives "1min", and 0 gives "0s".
    internal fun formatTime(
        seconds: Short,
        hourStr: String = "h",
        hourSplit: String = "",
        minStr: String = "min",
        minSplit: String = "",
        secondStr: String = "s"
    ) = StringBuilder().apply {
        val hour = seconds / HOUR
        if (hour > 0) {
            append(hour)
            append(hourStr)
        }
        val remainSeconds = seconds - hour * HOUR
        val minute = remainSeconds / MINUTE
        if (minute > 0) {
            append(hourSplit)
            append(minute)
            append(minStr)
        }
        val second = remainSeconds - minute * MINUTE
        // The isEmpty check ensures a zero duration still prints its seconds instead of an empty
        // string.
        if (second > 0 || isEmpty()) {
            append(minSplit)
            append(second)
            append(secondStr)
        }
    }.toString()

    // Codes 0, 1 and 2 select 4G, Wi-Fi, or both; other bytes show the unknown-state string.
    private fun getUploadMethod(settingInfoData: SettingInfoData) =
        when (settingInfoData.imageUploadMethod) {
            0.toByte() -> R.string.upload_4G
            1.toByte() -> R.string.upload_wifi
            2.toByte() -> R.string.upload_4G_and_wifi
            else -> R.string.state_unknown
        }.let { getString(it) }
}
