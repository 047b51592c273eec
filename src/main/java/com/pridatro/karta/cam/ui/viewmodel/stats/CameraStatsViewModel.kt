/*
 * Turns a device's SettingInfoData and DataQuota into readable text and switch states on a fixed
 * set of SettingsItemViewModel rows. Raw bytes are mapped to labels, times are formatted and
 * out-of-range values fall back to "--" or the unknown-state string. If the SubSettingPageCache
 * already holds setting data, it is applied at construction. Otherwise, subclasses push fresh data
 * through the protected updateSettingInfo and updateQuota methods. All row view models can be
 * passed in and default to rows built by createItemVM.
 */
package com.pridatro.karta.cam.ui.viewmodel.stats

import android.app.Application
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.model.DataQuota
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.utils.parseDataUsage
import com.pridatro.karta.cam.ui.viewmodel.DeviceViewModel
import com.pridatro.karta.cam.ui.viewmodel.ListItemViewModel
import com.pridatro.karta.cam.ui.viewmodel.SettingsItemViewModel
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

open class CameraStatsViewModel(application: Application,
                           deviceId: String,
                           val settingListData: ArrayList<ListItemViewModel> = arrayListOf(),
                           protected val powerSavingModeVM: SettingsItemViewModel = application.createItemVM(R.string.power_saving_mode),
                           protected val dataUsageVM: SettingsItemViewModel = application.createItemVM(R.string.data_usage, R.string.data_usage_desc),
                           protected val dataSavingModeVM: SettingsItemViewModel = application.createItemVM(R.string.data_saving_mode, R.string.data_saving_mode_desc),
                           protected val recordingBlackoutVM: SettingsItemViewModel = application.createItemVM(R.string.camera_recording_hours, R.string.camera_recording_hours_desc),
                           protected val captureSettingsVM: SettingsItemViewModel = application.createItemVM(R.string.continuous_capture_settings, R.string.continuous_capture_settings_desc),
                           protected val photoQualityVM: SettingsItemViewModel = application.createItemVM(R.string.photo_quality),
                           protected val uploadMethodVM: SettingsItemViewModel = application.createItemVM(R.string.upload_method),
                           protected val gpsIntervalVM: SettingsItemViewModel = application.createItemVM(R.string.gps_upload_interval),
                           protected val resolutionVM: SettingsItemViewModel = application.createItemVM(R.string.resolution),
                           protected val imuIntervalVM: SettingsItemViewModel = application.createItemVM(R.string.imu_upload_interval),
                           protected val cameraStatsCache: SubSettingPageCache = SubSettingPageCacheImpl,
                           logger: Logger = LogUtils,
                           kartaCamManager: KartaCamManager = KartaCamManager) : DeviceViewModel(application, deviceId, logger, kartaCamManager) {

    // The calendar and the formatter are shared by every combineHourAndMinute call. They must be
    // declared above the init block, because init may already format times.
    private val calendar: Calendar = GregorianCalendar()

    private val hourMinuteFormat = SimpleDateFormat("hh:mmaa", Locale.ENGLISH)

    // When the cache is empty, each row keeps the empty or description content that createItemVM
    // gave it.
    init {
        cameraStatsCache.settingInfoData?.let {
            updateSettingInfo(it)
        }
    }

    protected fun updateSettingInfo(settingInfoData: SettingInfoData) {
        // Any non-zero powerSave byte turns the switch on, while data saving is on only when
        // imageUploadFormat is exactly 1.
        powerSavingModeVM.setSwitchContent(settingInfoData.powerSave != 0.toByte())
        dataSavingModeVM.setSwitchContent(settingInfoData.imageUploadFormat == 1.toByte())
        recordingBlackoutVM.setInfoContent(getRecordingBlackout(settingInfoData))
        captureSettingsVM.setInfoContent(getCaptureSettings(settingInfoData))
        resolutionVM.setInfoContent(getImageResolution(settingInfoData))
        uploadMethodVM.setInfoContent(getUploadMethod(settingInfoData))
        gpsIntervalVM.setInfoContent(getString(R.string.interval_content, formatTime(settingInfoData.gpsUploadInterval.toInt())))
        imuIntervalVM.setInfoContent(getString(R.string.interval_content, formatTime(settingInfoData.imuUploadInterval.toInt())))

        // A null imageQuality leaves the photo quality row unchanged. Otherwise 50–84 reads low,
        // 85–94 standard and 95–99 high, and anything else, including 100, reads unknown.
        settingInfoData.imageQuality?.let {
            photoQualityVM.setInfoContent(when (it) {
                in 50.toByte() until 85.toByte() -> getString(R.string.low)
                in 85.toByte() until 95.toByte() -> getString(R.string.standard)
                in 95.toByte() until 100.toByte() -> getString(R.string.high)
                else -> getString(R.string.state_unknown)
            })
        }
    }

    protected fun updateQuota(quota: DataQuota) {
        // The used amount goes through parseDataUsage, but totalQuota is inserted as it stands.
        dataUsageVM.setInfoContent(getString(R.string.data_usage_content, parseDataUsage(quota.quotaUsage), quota.totalQuota))
    }

    private fun getImageResolution(infoData: SettingInfoData): String {
        return getString(when (infoData.imageResolution) {
            0.toByte() -> R.string.image_resolution_2MP
            1.toByte() -> R.string.image_resolution_5MP
            2.toByte() -> R.string.image_resolution_8MP
            3.toByte() -> R.string.image_resolution_12MP
            4.toByte() -> R.string.image_resolution_33MP
            else -> R.string.state_unknown
        })
    }

    private fun getRecordingBlackout(infoData: SettingInfoData): String {
        // A start or end outside the accepted range shows as "--", so the result is always three
        // lines, for example "09:00AM\n-\n06:30PM".
        val start = combineHourAndMinute(infoData.workStartHour, infoData.workStartMinute) ?: "--"
        val end = combineHourAndMinute(infoData.workEndHour, infoData.workEndMinute) ?: "--"
        return "$start\n-\n$end"
    }

    // Returns null for an hour outside 0..24 or a minute outside 0..59. Hour 24 is accepted, and
    // the lenient calendar rolls it to midnight, giving "12:00AM". Hour 13 with minute 5 gives
    // "01:05PM".
    internal fun combineHourAndMinute(hour: Byte, minute: Byte): String? {
        if (hour !in 0..24 || minute !in 0..59) {
            return null
        }
        with(calendar) {
            // Clearing first drops any fields left over from the previous call, so only the hour
            // and minute set here affect the formatted time.
            clear()
            set(Calendar.HOUR_OF_DAY, hour.toInt())
            set(Calendar.MINUTE, minute.toInt())
            return hourMinuteFormat.format(time)
        }
    }

    private fun getCaptureSettings(infoData: SettingInfoData): String {
        val settings = when (infoData.takePhotoMode) {
            // Mode 0 is time-based, with minutes and seconds split by a newline, so 90 seconds
            // gives "1min\n30sec". Mode 1 shows a distance in metres, and any other mode shows
            // "--".
            0.toByte() -> formatTime(infoData.takePhotoInterval, minSplit = "\n", secondStr = "sec")
            1.toByte() -> "${infoData.takePhotoDistance.toInt()}m"
            else -> "--"
        }
        return getString(R.string.interval_content, settings)
    }

    // Splits the seconds into hours, minutes and seconds and appends only the non-zero parts, each
    // with its suffix. For example, 3725 gives "1h2min5s". The separators go before the minutes
    // and before the seconds parts.
    internal fun formatTime(seconds: Int, hourStr: String = "h", hourSplit: String = "", minStr: String = "min", minSplit: String = "", secondStr: String = "s"): String {
        val stringBuilder = StringBuilder()
        val hour = seconds / HOUR
        if (hour > 0) {
            stringBuilder.append(hour)
            stringBuilder.append(hourStr)
        }
        val minuteOfSecond = seconds - hour * HOUR
        val minute = minuteOfSecond / MINUTE
        if (minute > 0) {
            stringBuilder.append(hourSplit)
            stringBuilder.append(minute)
            stringBuilder.append(minStr)
        }
        val second = minuteOfSecond - minute * MINUTE
        // Seconds are also written when nothing else was, so 0 gives "0s" rather than an empty
        // string.
        if (second > 0 || stringBuilder.isEmpty()) {
            stringBuilder.append(minSplit)
            stringBuilder.append(second)
            stringBuilder.append(secondStr)
        }
        return stringBuilder.toString()
    }

    private fun getUploadMethod(infoData: SettingInfoData): String =
            getString(when (infoData.imageUploadMethod.toInt()) {
                0 -> R.string.network_4G
                1 -> R.string.upload_wifi
                2 -> R.string.upload_4G_and_wifi
                3 -> R.string.upload_4G_and_wifi_eth
                else -> R.string.state_unknown
            })
}
