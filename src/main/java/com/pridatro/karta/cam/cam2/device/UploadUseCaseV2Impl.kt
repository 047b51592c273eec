/*
 * Sends upload commands to a camera, turns its one-byte replies into success or typed exceptions,
 * and polls upload progress over time. Start, task-list start and stop each write a command
 * through OperationDevice.writeAndGetNotification and pass the reply to a checker that either
 * returns true or throws, so any non-zero status surfaces as an exception. Progress observation
 * calls getUploadProgress on a timer and keeps the last emitted progress in a captured variable.
 * When the camera's task id changes, it first emits a rebuilt final progress for the previous
 * task, taken from getRecordTasks, and then the current one.
 */
package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.cam2.model.parseUploadProgressDataV2
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.exception.StopUploadException
import com.pridatro.karta.cam.model.RecordTaskData
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.iot.utils.convert2ByteArray
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

private const val TAG = "UploadUseCaseV2Impl"

internal class UploadUseCaseV2Impl(private val logger: Logger) : UploadUseCaseV2 {

    override fun startUploadCustomDates(device: OperationDevice, startTimeUtcInSecond: Long, endTimeUtcInSecond: Long): Completable {
        // The buffer is sized for exactly two Longs: the start time goes in first, then the end
        // time, and array() returns the whole backing array in that order.
        val inputData: ByteBuffer = ByteBuffer.allocate(2 * java.lang.Long.BYTES)
        inputData.put(startTimeUtcInSecond.convert2ByteArray())
        inputData.put(endTimeUtcInSecond.convert2ByteArray())
        return device.writeAndGetNotification(
            29.toByte(),
            inputData.array()
        ) { checkStartUploadResponse(it) }
            .ignoreElement()
    }

    /**
     * Returns true only for status 0x00; every other case throws, so callers never see false. Each
     * exception carries the raw status byte, or -1 when the reply is empty, plus a second numeric
     * code, and several statuses share 10041.
     */
    internal fun checkStartUploadResponse(byteArray: ByteArray): Boolean {
        if (byteArray.size < 1) {
            throw StartUploadException(
                "The response for start uploading is empty.",
                -1,
                10025)
        }
        // Only the first byte is read; any extra bytes in the reply are ignored.
        val status = byteArray[UPLOAD_STATUS_INDEX]
        when (status) {
            UPLOAD_STATUS_SUCCESS -> return true
            START_UPLOAD_STATUS_ERROR_ALREADY_IN_UPLOADING -> {
                throw StartUploadException(
                    "The camera has upload tasks already.",
                    START_UPLOAD_STATUS_ERROR_ALREADY_IN_UPLOADING,
                    10041)
            }
            START_UPLOAD_STATUS_ERROR_NO_IMAGE -> {
                throw StartUploadException(
                    "There is no image to upload.",
                    START_UPLOAD_STATUS_ERROR_NO_IMAGE,
                    10026)
            }
            START_UPLOAD_STATUS_ERROR_LAST_UPLOAD_IS_ENDING -> {
                throw StartUploadException(
                    "The camera's last upload task is about to finish. Please wait.",
                    START_UPLOAD_STATUS_ERROR_LAST_UPLOAD_IS_ENDING,
                    10041)
            }
            START_UPLOAD_STATUS_ERROR_OPERATION_FAILURE -> {
                throw StartUploadException(
                    "Operation Failure.",
                    START_UPLOAD_STATUS_ERROR_OPERATION_FAILURE,
                    10036)
            }
            START_UPLOAD_STATUS_ERROR_NO_INTERNET -> {
                throw StartUploadException(
                    "No internet.",
                    START_UPLOAD_STATUS_ERROR_NO_INTERNET,
                    10041)
            }
            START_UPLOAD_STATUS_ERROR_STORAGE_ERROR -> {
                throw StartUploadException(
                    "Storage error.",
                    START_UPLOAD_STATUS_ERROR_STORAGE_ERROR,
                    10041)
            }
            else -> {
                // Status bytes not listed above still fail, and the raw byte is passed on so the
                // caller can see it.
                throw StartUploadException(
                    "Failed to start upload.",
                    status,
                    10041)
            }
        }
    }

    override fun startUploadTasks(
        device: OperationDevice,
        taskList: List<String>
    ): Completable {
        return device.writeAndGetNotification(
            35.toByte(),
            createTaskListPayload(taskList)
        ) {
            // Task-list starts reuse the start-upload checker, so they fail with the same
            // StartUploadException cases.
            checkStartUploadResponse(it)
        }
            .ignoreElement()
    }

    override fun stopUpload(device: OperationDevice): Completable {
        return device.writeAndGetNotification(31.toByte(), ByteArray(0)) {
            checkCancelUploadResponse(it)
        }
            .ignoreElement()
    }


    /**
     * Same shape as checkStartUploadResponse but with its own table: here 0x01 means the camera is
     * already not uploading, not that an upload is running.
     */
    internal fun checkCancelUploadResponse(byteArray: ByteArray): Boolean {
        if (byteArray.size < 1) {
            throw StopUploadException(
                "The response for cancelling uploading is empty.",
                -1,
                10025)
        }

        val status = byteArray[UPLOAD_STATUS_INDEX]
        when (status) {
            UPLOAD_STATUS_SUCCESS -> return true
            CANCEL_UPLOAD_STATUS_ERROR_ALREADY_STOPPED -> {
                throw StopUploadException(
                    "The camera is not uploading now.",
                    CANCEL_UPLOAD_STATUS_ERROR_ALREADY_STOPPED,
                    10041)
            }
            else -> {
                throw StopUploadException(
                    "Failed to cancel upload.",
                    status,
                    10041)
            }
        }
    }

    override fun getUploadProgress(device: OperationDevice): Single<UploadProgressData> {
        // Sends an empty payload and parses the reply into UploadProgressData; the logging hooks
        // do not change the result or the error.
        return device.writeAndGetNotification(32.toByte(), ByteArray(0)) {
            parseUploadProgressDataV2(it)
        }.doOnSuccess {
            logger.d(tag = TAG, message = "getUploadProgress success $it")
        }.doOnError {
            logger.e(tag = TAG, message = "getUploadProgress failed $it")
        }
    }

    override fun observeUploadProgress(
        device: KartaCamDevice,
        updateIntervalInSeconds: Long
    ): Observable<UploadProgressData> {
        // An initial delay of 0 polls as soon as the stream is subscribed; for example, an
        // interval of 5 polls at 0s, 5s, 10s and so on until takeUntil ends the stream.
        return observeUploadStatus(device, Observable.interval(0, updateIntervalInSeconds, TimeUnit.SECONDS))
            .doOnNext {
                logger.d(tag = TAG, message = "observeUploadStatus onNext $it")
            }
    }

    internal fun observeUploadStatus(
        device: KartaCamDevice,
        timer: Observable<Long>
    ): Observable<UploadProgressData> {
        // Holds the last emitted progress between ticks so each poll can compare task ids; it is
        // captured by the returned stream, so every subscriber of that same Observable shares it.
        var uploadStatus: UploadProgressData? = null
        return timer
            .flatMap {
                getUploadStatusWithPreviousStatus(device, uploadStatus)
                    .doOnNext {
                        // Set on every emitted item, including the rebuilt previous-task item, so
                        // the last one, the current status, is what the next poll compares
                        // against.
                        uploadStatus = it
                    }
            }
            // stop once the camera is no longer uploading
            .takeUntil {
                // takeUntil also emits the non-uploading item and then completes; for example,
                // statuses 1, 1, 0 give three emissions and then completion. Failed polls emit
                // nothing, so they neither update state nor stop the stream.
                it.status != 1.toByte()
            }
    }

    internal fun getUploadStatusWithPreviousStatus(
        device: KartaCamDevice,
        previousUploadStatus: UploadProgressData?
    ): Observable<UploadProgressData> {
        // Any error from the progress read is turned into an empty stream, so one failed poll does
        // not end polling.
        return getUploadProgress(device)
            .flatMapObservable {
                val currentUploadStatus = it
                val isUploadingNewTask = isUploadingNewTask(currentUploadStatus, previousUploadStatus?.recordTaskData?.taskId)
                logger.d(tag = TAG, message = "getUploadStatusWithPreviousStatus isUploadingNewTask = $isUploadingNewTask")
                // On a task change, the previous task's final progress comes first and the fresh
                // status second, keeping emissions in task order; if the rebuild yields nothing,
                // only the current status appears.
                if (isUploadingNewTask) {
                    getUploadStatusWithTaskId(device, previousUploadStatus)
                        .concatWith(Observable.just(currentUploadStatus))
                } else {
                    Observable.just(it)
                }
            }
            .onErrorResumeNext(Observable.empty())
    }

    private fun isUploadingNewTask(
        currentUploadStatus: UploadProgressData,
        previousTaskId: String?
    ): Boolean {
        logger.d(tag = TAG, message = "isUploadingNewTask current = $currentUploadStatus, previousTaskId = $previousTaskId")
        // With no earlier status there is nothing to compare, so the first poll never counts as a
        // new task.
        if (previousTaskId == null) {
            return false
        }
        if (currentUploadStatus.status != 1.toByte()) {
            return false
        }
        // A null current task record also differs from a non-null previous id, so it counts as a
        // new task.
        return currentUploadStatus.recordTaskData?.taskId != previousTaskId
    }

    private fun getUploadStatusWithTaskId(
        device: KartaCamDevice,
        uploadStatus: UploadProgressData?
    ) : Observable<UploadProgressData> {
        val taskId = uploadStatus?.recordTaskData?.taskId
        // Without a previous task id there is nothing to look up, so nothing extra is emitted.
        if (taskId == null) {
            return Observable.empty()
        }
        return device.getRecordTasks(listOf(taskId))
            .flatMapObservable {
                // Only the first returned record is checked; an empty list or a different id drops
                // the rebuilt status.
                if (it.isEmpty() || it[0].taskId != taskId) {
                    logger.e(tag = TAG, message = "getUploadStatusWithTaskId failed. The response does not contain $taskId")
                    Observable.empty()
                } else {
                    val taskDetail = it[0]
                    val totalImagesNumber = uploadStatus.totalImageNumber
                    // Adds the task's progress since the last poll to the last overall count:
                    // previous overall 40, previous task count 10 and a task that now reports 25
                    // give 40 + 15 = 55.
                    val allUploadedImageNumber = uploadStatus.uploadedImageNumber + (taskDetail.uploadedImageNumber - uploadStatus.recordTaskData.uploadedImageNumber)
                    // Progress is computed in float and then truncated, so 55 of 100 gives 55. A
                    // zero total gives NaN or infinity instead of an exception, and toInt maps
                    // these to 0 or Int.MAX_VALUE before the byte conversion.
                    Observable.just(
                        UploadProgressData(
                            status = 1.toByte(),
                            uploadProgress = ((allUploadedImageNumber * 100f) / totalImagesNumber).toInt().toByte(),
                            totalImageNumber = totalImagesNumber,
                            uploadedImageNumber = allUploadedImageNumber,
                            recordTaskData = RecordTaskData(
                                taskId,
                                taskDetail.totalImageNumber,
                                taskDetail.totalImageNumber,
                                null
                            ),
                            type = uploadStatus.type
                        ))
                }
            }
                .onErrorResumeNext(Observable.empty())
            }
}
