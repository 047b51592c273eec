/*
 * Builds the settings list for one camera's stats page and fills it from the device. On creation
 * it appends the setting view models, shows any cached data quota, then queries a fresh quota and
 * reads the settings once. Failed settings reads are retried every 3 seconds while retries remain
 * and the device stays securely connected. Later settings changes arrive through an observer.
 */
package com.pridatro.karta.cam.ui.viewmodel.stats

import android.app.Application

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.device.KartaCamState
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.utils.checkConnectDevice
import com.pridatro.karta.cam.ui.utils.getSettingsData
import com.pridatro.karta.cam.ui.utils.observeSettingsData

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

private const val TAG = "SingleCameraStatsViewModel"

/**
 * 单设备统计页视图模型
 *
 * 管理单个设备的统计页面，包括：
 * - 电源管理
 * - 流量使用
 * - 盲区记录
 * - 拍照设置
 * - 照片质量（仅 feature version >= 6）
 * - 分辨率设置
 * - 上传方式
 * - GPS 间隔
 * - IMU 间隔
 */
class SingleCameraStatsViewModel(
    application: Application,
    deviceId: String,
) : CameraStatsViewModel(application, deviceId) {

    /**
     * 重试获取设置次数
     */
    @Volatile
    private var retryGetSettingsTimes = 5

    init {
        settingListData += powerSavingModeVM
        settingListData += dataUsageVM
        settingListData += recordingBlackoutVM
        settingListData += captureSettingsVM
        // The == true check handles a null device, so photo quality is only added when a device
        // exists and passes the version-6 check.
        if (device?.isFeatureVersionValid(6) == true) {
            settingListData += photoQualityVM
        }
        settingListData += resolutionVM
        settingListData += uploadMethodVM
        settingListData += gpsIntervalVM
        settingListData += imuIntervalVM
        // Shows the cached quota right away. queryDataQuota replaces the cache when its query
        // succeeds.
        cameraStatsCache.dataQuota?.let { updateQuota(it) }
        bindDevice()
    }

    /**
     * 绑定设备数据
     */
    private fun bindDevice() {
        queryDataQuota()
        obtainSettingsData(deviceId)
    }

    /**
     * 查询数据配额
     */
    private fun queryDataQuota() {
        // If no device comes back, the quota is never queried and the cached value stays.
        val device = checkConnectDevice(kartaCamManager, deviceId) ?: return
        device.queryDataQuota().subscribe({ quota ->
            cameraStatsCache.dataQuota = quota
            updateQuota(quota)
        }, {
            logger.e(TAG, "queryDataQuota failed $it")
        }).bind(this)
    }

    /**
     * 获取设置数据
     */
    private fun obtainSettingsData(deviceId: String) {
        val device = checkConnectDevice(kartaCamManager, deviceId) ?: return
        tryGetSettingsData(device)
        // Picks up later settings changes after the one-off read above.
        observeSettingsData(device, onSuccess = {
            updateSettingInfo(it)
        })
    }

    /**
     * 尝试获取设置数据
     *
     * 如果获取失败，会重试最多 5 次
     */
    private fun tryGetSettingsData(device: KartaCamDevice) {
        // The counter is decremented on every failure, starting from 5. So after five scheduled
        // retries (5→0), the next failure stops retrying.
        getSettingsData(device, onFail = {
            if (retryGetSettingsTimes > 0 && device.getConnectState() == KartaCamState.CONNECTED_SECURE) {
                Completable.timer(3, TimeUnit.SECONDS).doOnComplete {
                    logger.d(TAG, "getSettingData failed retry")
                    tryGetSettingsData(device)
                }.subscribe({}, {}).bind(this)
            }
            retryGetSettingsTimes--
        }, onSuccess = {
            updateSettingInfo(it)
        })
    }
}
