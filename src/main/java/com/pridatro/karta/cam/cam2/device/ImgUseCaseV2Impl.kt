/*
 * Reads a device's captured image count for a trip or a task, either once or by polling. Both
 * one-shot getters send command 0x1C with a payload from createGetImgNumberPayload, which differs
 * only in its type byte. They parse the reply as an int from its first four bytes. The observe
 * methods re-run the matching getter on a timer.
 */
@file:JvmName("ImgUseCaseV2Kt")

package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.device.BaseImgUseCaseImpl
import com.pridatro.karta.cam.exception.createCommandInvalidException
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.iot.utils.convert2Int

import io.reactivex.Observable
import io.reactivex.Single

import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

internal class ImgUseCaseV2Impl(
    private val logger: Logger
) : BaseImgUseCaseImpl(), ImgUseCaseV2 {

    override fun getTripImgNumber(
        device: OperationDevice,
        tripId: String
    ): Single<Int> {
        return device.writeAndGetNotification(
            commandType = 0x1C,
            writePayload = createGetImgNumberPayload(TYPE_TRIP, tripId),
            parseHandler = { byteArray ->
                if (byteArray.size < 4) {
                    throw createCommandInvalidException()
                }
                convert2Int(byteArray, 0)
            }
        )
            .doOnSuccess { logger.d(TAG, "getTripImgNumber success $it") }
            .doOnError { logger.e(TAG, "getTripImgNumber failed $it") }
    }

    override fun getTaskImgNumber(
        device: OperationDevice,
        taskId: String
    ): Single<Int> {
        // Same command and parsing as getTripImgNumber; only the payload's type byte selects the
        // task count.
        return device.writeAndGetNotification(
            commandType = 0x1C,
            writePayload = createGetImgNumberPayload(TYPE_TASK, taskId),
            parseHandler = { byteArray ->
                if (byteArray.size < 4) {
                    throw createCommandInvalidException()
                }
                convert2Int(byteArray, 0)
            }
        )
            .doOnSuccess { logger.d(TAG, "getTaskImgNumber success $it") }
            .doOnError { logger.e(TAG, "getTaskImgNumber failed $it") }
    }

    override fun observeTripImageNumber(
        device: OperationDevice,
        intervalInSeconds: Long,
        tripId: String
    ): Observable<Int> {
        // The first tick fires at once, then one fires every intervalInSeconds. onErrorComplete
        // turns each failed poll into an empty Maybe, so that tick emits nothing and polling goes
        // on instead of ending. flatMapMaybe does not wait for the previous request, so counts
        // arrive in completion order.
        return Observable.interval(0, intervalInSeconds, TimeUnit.SECONDS)
            .flatMapMaybe {
                getTripImgNumber(device, tripId)
                    .toMaybe()
                    .onErrorComplete()
            }
    }

    override fun observeTaskImageNumber(
        device: OperationDevice,
        intervalInSeconds: Long,
        taskId: String
    ): Observable<Int> {
        // Same polling and error handling as observeTripImageNumber, but using the task query.
        return Observable.interval(0, intervalInSeconds, TimeUnit.SECONDS)
            .flatMapMaybe {
                getTaskImgNumber(device, taskId)
                    .toMaybe()
                    .onErrorComplete()
            }
    }

    /**
     * For TYPE_TRIP and id "t1", the result is 4 bytes: 0x01, 0x02, then the two UTF-8 bytes of
     * "t1".
     */
    internal fun createGetImgNumberPayload(type: Byte, id: String): ByteArray {
        // Size follows the UTF-8 byte count of the id, plus the type and length bytes.
        val idByteArray = id.toByteArray(Charsets.UTF_8)
        val copyPayload = ByteBuffer.allocate(idByteArray.size + 2)
        // indicates the type of request: 0 for task, 1 for trip
        copyPayload.put(type)

        // copy id length
        copyPayload.put(idByteArray.size.toByte())

        // copy id
        // The length byte is the UTF-8 byte count truncated to a byte, so ids over 255 bytes
        // wrap.
        copyPayload.put(idByteArray)
        return copyPayload.array()
    }
}

private const val TAG = "ImgUseCaseV2Impl"

private const val TYPE_TRIP: Byte = 0x01
private const val TYPE_TASK: Byte = 0x00
