package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.ImgRangeData
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The time arguments in this interface are UTC seconds, not milliseconds.
 */
interface ImgUseCase {
    /**
     * Get image time range of memory card
     *
     * @return first recorded image time (inclusive) and last recorded image time (inclusive)
     */
    fun getImgRange(device: OperationDevice): Single<ImgRangeData>

    /**
     * Get the image number given start time and end time periods.
     *
     * @param startUtcTime start area time stamp in utc seconds
     * @param endUtcTime end area time stamp in utc seconds
     *
     * @return image number
     */
    fun getImgNumber(
        device: OperationDevice,
        startUtcTime: Long,
        endUtcTime: Long
    ): Single<Int>

    /**
     * To retrieve the image number after [startUtcTimeInSeconds] to this moment of time.
     * This API will update the number by adding the difference in real time periodically.
     *
     * @param startUtcTimeInSeconds start utc time stamp in seconds
     * @param updateIntervalInSeconds update interval in seconds for real time update
     *
     * @return image number in download plan
     */
    fun observeImgNumber(
        device: OperationDevice,
        startUtcTimeInSeconds: Long,
        updateIntervalInSeconds: Long
    ): Observable<Int>
}

/**
 * Sixty seconds, in milliseconds; private to this file and unused in this file.
 */
private const val GET_IMG_INFO_TIMEOUT_MILLISECONDS = 60000L
private const val TAG = "ImgUseCaseImp"
