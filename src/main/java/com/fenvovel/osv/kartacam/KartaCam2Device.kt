/*
 * Drives the task features of a KartaCam 2 through the KartaCamDevice it wraps: tying recordings
 * to a task, counting a task's images, and starting, stopping and tracking uploads by task. Each
 * one-shot call builds an RxJava Single or Completable from kartaCamDevice and puts it on the io
 * scheduler. It then sends that work, wrapped with the caller's callbacks, to the channel
 * inherited from SingleCameraDevice, and results come back only through those callbacks.
 * observeUploadProgress is different: it returns the device's stream directly.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.model.UploadProgressData
import com.fenvovel.osv.common.model.base.CompletableOperation
import com.fenvovel.osv.common.model.base.SingleOperation
import com.fenvovel.osv.utils.Log
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * A KartaCam 2: a single camera that also keeps record tasks, counts images per task and
 * uploads by task.
 */
class KartaCam2Device(kartaCamDevice: KartaCamDevice) : SingleCameraDevice(kartaCamDevice) {

    /**
     * Tells the camera that the recording from [timestampInSeconds] on belongs to [taskId].
     */
    suspend fun updateRecordTask(timestampInSeconds: Long, taskId: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // The Single runs and emits on io threads, so onSuccess is not on the main thread; the
        // call itself only hands the operation to the channel.
        channel.send(SingleOperation(kartaCamDevice.updateRecordTask(timestampInSeconds, taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess) {
            // Logs the failure before forwarding it, so the cause is recorded even if onError
            // ignores it.
            Log.d(TAG, "updateRecordTask. Status: failed. Message: ${it.message}")
            onError(it)
        })
    }

    /**
     * Number of images the camera holds for [taskId].
     */
    suspend fun getTaskImgNumber(taskId: String, onResult: (Int) -> Unit, onError: (Throwable) -> Unit) {
        // Queued the same way as updateRecordTask; the count comes back through onResult on an io
        // thread.
        channel.send(SingleOperation(kartaCamDevice.getTaskImgNumber(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onResult) {
            Log.d(TAG, "getTaskImgNumber. Status: failed. Message: ${it.message}")
            onError(it)
        })
    }

    override fun observeUploadProgress(): Observable<UploadProgressData> {
        // Not sent through the channel and given no schedulers, so the caller subscribes and
        // chooses its threads; it passes UPLOAD_PROGRESS_INTERVAL_IN_SECONDS, which is 3.
        return kartaCamDevice.observeUploadProgress(UPLOAD_PROGRESS_INTERVAL_IN_SECONDS)
    }

    override suspend fun getUploadProgressData(onResult: (UploadProgressData) -> Unit, onError: (Throwable) -> Unit) {
        // A one-time progress read; unlike the two task calls, failures go straight to onError
        // with no log line.
        channel.send(SingleOperation(kartaCamDevice.getUploadProgress()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onResult, onError))
    }

    override suspend fun startUploadByTasksIds(tasksIds: List<String>, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // The whole list goes to the camera as one Completable; an empty list is passed on
        // unchanged.
        channel.send(CompletableOperation(kartaCamDevice.startUploadTasks(tasksIds)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess, onError))
    }

    override suspend fun stopUpload(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // Queued on the same channel as the start call, with the same io scheduling.
        channel.send(CompletableOperation(kartaCamDevice.stopUpload()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()), onSuccess, onError))
    }

    companion object {
        private const val TAG = "KartaCam2Device"
        /**
         * Used only by observeUploadProgress.
         */
        private const val UPLOAD_PROGRESS_INTERVAL_IN_SECONDS = 3L
    }
}
