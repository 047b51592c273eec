/*
 * Turns reads and notifications from an OperationDevice into parsed model objects through the
 * DataQueryUseCase interface. One-shot queries call device.read with a number and a parser
 * function. Streams call observeNotification, and each item and error is logged through the
 * injected logger. getWorkStatusData combines both kinds: it listens on the work status stream
 * while writing a request, and returns the first notification that arrives.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.ChangedWorkStatusData
import com.pridatro.karta.cam.model.HardwareData
import com.pridatro.karta.cam.model.SettingInfoData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.model.parseChangedWorkStatusDataV1
import com.pridatro.karta.cam.model.parseHardwareDataV1
import com.pridatro.karta.cam.model.parseSettingInfoData
import com.pridatro.karta.cam.model.parseWorkStatusDataV1
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds no state besides the logger, so one instance can serve several devices.
 */
class DataQueryUseCaseImpl(
    private val logger: Logger
) : DataQueryUseCase {

    /**
     * No logging is attached here, so a read error reaches the subscriber without a printed stack
     * trace.
     */
    override fun getHardwareInfo(device: OperationDevice): Single<HardwareData> {
        return device.read(4, ::parseHardwareDataV1)
    }

    /**
     * Uses the same number and parser as observeSettingsData, so reads and notifications yield the
     * same SettingInfoData shape.
     */
    override fun getSettingsInfo(device: OperationDevice): Single<SettingInfoData> {
        return device.read(5, ::parseSettingInfoData)
    }

    override fun observeWorkStatusData(
        device: OperationDevice
    ): Observable<WorkStatusData> {
        // doOnNext and doOnError only log, and items and errors pass through unchanged.
        return device
            .observeNotification(3, ::parseWorkStatusDataV1)
            .doOnNext { logger.d("DataQueryUseCaseImpl", "notify: observeStateData $it") }
            .doOnError { logger.printStackTrace(it) }
    }

    override fun observeSettingsData(
        device: OperationDevice
    ): Observable<SettingInfoData> {
        return device
            .observeNotification(5, ::parseSettingInfoData)
            .doOnNext { logger.d("DataQueryUseCaseImpl", "notify: observeSettingsData $it") }
            .doOnError { logger.printStackTrace(it) }
    }

    /**
     * zipWith subscribes the notification stream before the write, so a reply that follows the
     * write at once is not missed. firstOrError turns a stream that completes empty into an error.
     * toSingleDefault(true) gives the write's Completable a value for zip, and the combiner then
     * drops that value. The whole exchange is bounded by setTimeout(1000).
     */
    override fun getWorkStatusData(device: OperationDevice): Single<WorkStatusData> {
        // Waits for the first work status notification together with the request write
        return observeWorkStatusData(device)
            .firstOrError()
            .zipWith(
                device.write(2, 3, byteArrayOf())
                    .toSingleDefault(true)
            ) { t1, _ -> t1 }
            .setTimeout(1000)
    }

    override fun observeChangedWorkStatusData(
        device: OperationDevice
    ): Observable<ChangedWorkStatusData> {
        return device
            .observeNotification(9, ::parseChangedWorkStatusDataV1)
            .doOnNext { logger.d("DataQueryUseCaseImpl", "notify: observeStatusData $it") }
            .doOnError { logger.printStackTrace(it) }
    }
}
