/*
 * Bridges WorkStateUseCaseV2 calls onto an OperationDevice: each method picks a numeric
 * identifier, gives the device a parser that turns raw bytes into a model object, and logs the
 * outcome through the injected Logger. One-shot requests return a Single, while subscriptions
 * return an Observable. The class holds no state of its own beyond the logger, so calls for
 * different devices do not affect each other.
 */
package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.cam2.model.parseChangedWorkStateDataV2
import com.pridatro.karta.cam.cam2.model.parseHardwareDataV2
import com.pridatro.karta.cam.cam2.model.parseSettingsInfoDataV2
import com.pridatro.karta.cam.cam2.model.parseWorkStatusDataV2
import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

class WorkStateUseCaseV2Impl(
    private val logger: Logger
) : WorkStateUseCaseV2 {

    /**
     * Sends an empty payload under identifier 3 and parses the reply notification with the same
     * parser observeWorkStatusData uses. doOnError only logs, so the error still reaches the
     * subscriber.
     */
    override fun getWorkStatusData(device: OperationDevice): Single<WorkStatusData> =
        device.writeAndGetNotification(3, byteArrayOf()) { data ->
            parseWorkStatusDataV2(data)
        }
            .doOnSuccess { logger.d("WorkStateUseCaseV2Impl", "getWorkStatusData success $it") }
            .doOnError { logger.e("WorkStateUseCaseV2Impl", "getWorkStatusData failed $it") }

    override fun observeWorkStatusData(device: OperationDevice): Observable<WorkStatusData> =
        device.observeNotification(3) { data ->
            parseWorkStatusDataV2(data)
        }
            .doOnNext { logger.d("WorkStateUseCaseV2Impl", "observeWorkStatusData $it") }
            .doOnError { logger.e("WorkStateUseCaseV2Impl", "observeWorkStatusData failed $it") }

    /**
     * Listens on identifier 9 with its own parser, unlike the status methods, which share
     * identifier 3.
     */
    override fun observeChangedWorkStatus(device: OperationDevice): Observable<ChangedWorkStatusData> =
        device.observeNotification(9) { data ->
            parseChangedWorkStateDataV2(data)
        }
            .doOnNext { logger.d("WorkStateUseCaseV2Impl", "observeChangedWorkStatus $it") }
            .doOnError { logger.e("WorkStateUseCaseV2Impl", "observeChangedWorkStatus failed $it") }

    /**
     * Plain read under identifier 4, with no payload written first, unlike getWorkStatusData.
     */
    override fun getHardwareInfo(device: OperationDevice): Single<HardwareData> =
        device.read(4) { data ->
            parseHardwareDataV2(data)
        }
            .doOnSuccess { logger.d("WorkStateUseCaseV2Impl", "getHardwareInfo success $it") }
            .doOnError { logger.e("WorkStateUseCaseV2Impl", "getHardwareInfo failed $it") }

    override fun getSettingsData(device: OperationDevice): Single<SettingInfoData> =
        device.read(5) { data ->
            parseSettingsInfoDataV2(data)
        }
            .doOnSuccess { logger.d("WorkStateUseCaseV2Impl", "getSettingsData success $it") }
            .doOnError { logger.e("WorkStateUseCaseV2Impl", "getSettingsData failed $it") }

    /**
     * Shares identifier 5 and its parser with getSettingsData, so a one-time read and later
     * notifications decode to the same SettingInfoData type.
     */
    override fun observeSettingsData(device: OperationDevice): Observable<SettingInfoData> =
        device.observeNotification(5) { data ->
            parseSettingsInfoDataV2(data)
        }
            .doOnNext { logger.d("WorkStateUseCaseV2Impl", "observeSettingsData $it") }
            .doOnError { logger.e("WorkStateUseCaseV2Impl", "observeSettingsData failed $it") }
}
