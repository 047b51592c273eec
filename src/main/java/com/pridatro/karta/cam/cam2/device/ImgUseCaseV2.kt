package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.device.ImgUseCase
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Adds image count queries for trips and tasks on top of the base image operations.
 */
interface ImgUseCaseV2 : ImgUseCase {
    /**
     * Get the total number of captured images from the last time this trip was started to now
     * @return A [Single] which just emits one item if it is successful. None if the
     *         operation fails.
     *         The item is the total number of captured images
     */
    fun getTripImgNumber(
        device: OperationDevice,
        tripId: String
    ): Single<Int>

    /**
     * Get the total number of captured images of this task
     * @return A [Single] which just emits one item if it is successful. None if the
     *         operation fails.
     *         The item is the total number of captured images
     */
    fun getTaskImgNumber(
        device: OperationDevice,
        taskId: String
    ): Single<Int>

    /**
     * Get the total number of captured images from the last time this trip was started to now
     * every [intervalInSeconds] seconds
     */
    fun observeTripImageNumber(
        device: OperationDevice,
        intervalInSeconds: Long,
        tripId: String
    ): Observable<Int>

    /**
     * Get the total number of captured images of this task
     * every [intervalInSeconds] seconds
     */
    fun observeTaskImageNumber(
        device: OperationDevice,
        intervalInSeconds: Long,
        taskId: String
    ): Observable<Int>
}
