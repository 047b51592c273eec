/*
 * Asks the device for image counts and image ranges. Each query writes a command with arguments 2
 * and 12 and takes its answer from notification 12. Both queries share that notification, so each
 * response observer keeps only payloads that parseImgData turns into the type it expects.
 * observeImgNumber repeats the count query on a timer with a growing time window.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.ImgNumberData
import com.pridatro.karta.cam.model.ImgRangeData
import com.pridatro.karta.cam.model.createImgNumberPayload
import com.pridatro.karta.cam.model.parseImgData
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal open class BaseImgUseCaseImpl(
    private val logger: Logger = LogUtils
) : ImgUseCase {
    /**
     * zipWith subscribes to the response observer before the write. It emits the parsed number
     * only after the write has completed and a matching notification has arrived, and the whole
     * query has 60 seconds to finish.
     */
    override fun getImgNumber(
        device: OperationDevice,
        startUtcTime: Long,
        endUtcTime: Long
    ): Single<Int> {

        // observe response image number command
        val receiveImgNumberData = observeImgNumberDataResponse(device)

        // write the image number query command
        val configHSMode = device.write(2, 12, createImgNumberPayload(startUtcTime, endUtcTime))
            .toSingleDefault(true)
            .doOnSuccess { logger.d(TAG, "write: getImgNumber, startUtc=$startUtcTime, endUtc=$endUtcTime") }

        // wait until both the response is received and the command is written
        return receiveImgNumberData.zipWith(configHSMode) { data, _ -> data }
            .setTimeout(IMG_OPERATION_TIMEOUT)
    }

    /**
     * This works like getImgNumber, but the payload is the single byte 0x00, and the reply is
     * recognised as an ImgRangeData.
     */
    override fun getImgRange(device: OperationDevice): Single<ImgRangeData> {

        // observe img range data response
        val receiveImgRangeData = observeImgRangeDataResponse(device)

        // write the image range query command
        val configHSMode = device.write(2, 12, byteArrayOf(0x00))
            .toSingleDefault(true)

        // wait until both the response is received and the command is written
        return receiveImgRangeData.zipWith(configHSMode) { data, _ -> data }
            .setTimeout(IMG_OPERATION_TIMEOUT)
    }

    private fun observeImgNumberDataResponse(device: OperationDevice): Single<Int> {
        return device.observeNotification(12)
            .flatMap {
                // Payloads that parse to anything other than ImgNumberData become empty, so a
                // range reply on the same notification cannot satisfy this query. firstOrError
                // waits for the first matching payload.
                when (val data = parseImgData(it)) {
                    is ImgNumberData -> {
                        logger.d(TAG, "observeImgNumberDataResponse: $data")
                        Observable.just(data.number)
                    }
                    else -> {
                        Observable.empty()
                    }
                }
            }
            .firstOrError()
    }

    private fun observeImgRangeDataResponse(device: OperationDevice): Single<ImgRangeData> {
        return device.observeNotification(12)
            .flatMap {
                // Filters the other way round: only ImgRangeData passes, and count replies are
                // skipped.
                when (val data = parseImgData(it)) {
                    is ImgRangeData -> {
                        logger.d(TAG, "observeImgRangeDataResponse: $data")
                        Observable.just(data)
                    }
                    else -> {
                        Observable.empty()
                    }
                }
            }
            .firstOrError()
    }

    override fun observeImgNumber(
        device: OperationDevice,
        startUtcTimeInSeconds: Long,
        updateIntervalInSeconds: Long
    ): Observable<Int> {

        // An initial delay of 0 makes the first query start at once. With an interval of 10,
        // queries start at 0, 10, 20 seconds and so on.
        return Observable.interval(0, updateIntervalInSeconds, TimeUnit.SECONDS)
            .flatMapMaybe {
                // The end time is recomputed on each tick in seconds, so every query covers the
                // span from the fixed start up to now.
                val endUtcTimeInSeconds = System.currentTimeMillis() / 1000
                // Errors, including timeouts, become empty completions, so a failed query emits
                // nothing and polling continues. flatMapMaybe lets queries overlap when one takes
                // longer than the interval.
                getImgNumber(device, startUtcTimeInSeconds, endUtcTimeInSeconds)
                    .toMaybe()
                    .onErrorComplete()
            }
    }

    companion object {
        private const val TAG = "ImgUseCaseImp"

        /**
         * This is 60 seconds, far longer than the 5-second default used elsewhere for setTimeout.
         */
        private const val IMG_OPERATION_TIMEOUT = 60_000L // in millis
    }
}
