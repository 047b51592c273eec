/*
 * Runs uploads on a KartaCam device for the base upload handler. It checks whether the device is
 * already uploading and whether that upload matches the single configured task, feeds streamed
 * progress into updateProgress, and starts or stops the device upload. The check, start and stop
 * calls run in the coroutine scope and report back through success and failure callbacks, while
 * progress comes from an Rx stream held in compositeDisposable. Every failure path goes to
 * onUploadFailed.
 */
package com.fenvovel.osv.kartacam.upload

import android.util.Log
import com.pridatro.karta.cam.model.RecordTaskData
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.model.CurrentUploadData
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV2
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Supplies the device-specific steps and relies on the base class for device, scope,
 * uploadParameters, compositeDisposable, updateProgress and onUploadFailed.
 */
class KartaCam2UploadHandler(kartaCam: KartaCam, taskLocalDataSource: TaskLocalDataSource, scope: CoroutineScope) :
    KartaCamUploadHandlerBase<KartaCamUploadParametersV2>(kartaCam, taskLocalDataSource, scope) {

    companion object {
        const val TAG = "KartaCam2UploadHandler"
    }

    /**
     * Passes two flags to the callback: whether the device is mid-upload, and whether that upload
     * belongs to the current task.
     */
    override fun checkActiveUploadJobs(uploadResponse: (Boolean, Boolean) -> Unit) {
        scope.launch {
            // An upload is in progress only when images remain and status equals 1. For example,
            // 40 of 100 uploaded with status 1 gives true, and 100 of 100 gives false. With no
            // uploadParameters, the task match is false.
            device.getUploadProgressData(
                { uploadProgressData ->
                    val uploadInProgress = uploadProgressData.uploadedImageNumber < uploadProgressData.totalImageNumber && uploadProgressData.status?.toInt() == 1

                    // only a single-task upload can be matched against the active upload on the device
                    val isRelatedToCurrentTask =
                        uploadParameters?.let { params -> params.taskIds.size == 1 && params.taskIds[0] == uploadProgressData.recordTaskData?.taskId } ?: false

                    Log.d(TAG, "checkActiveUploadJobs. Status: Upload in progress: ${uploadProgressData.status?.toInt() == 1}. IsRelatedToCurrentTask: $uploadInProgress")
                    uploadResponse.invoke(uploadInProgress, isRelatedToCurrentTask)
                },
                { throwable ->
                    Log.d(TAG, "getUploadProgressData. Status: failed. Message: ${throwable.message} ")
                    // A failed query counts as an upload failure, and uploadResponse is then never
                    // invoked.
                    onUploadFailed(throwable)
                })
        }
    }

    override fun observeUploadJobProgress() {
        // Keeping the subscription in compositeDisposable lets it be disposed along with the
        // others. Subscribing and observing both run on the io scheduler.
        compositeDisposable.add(
            device.observeUploadProgress()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { data ->
                        Log.d(TAG, "observeUploadJobProgress. progress data: $data")
                        // Missing record task data is passed on as a null CurrentUploadData.
                        updateProgress(data.totalImageNumber, data.uploadedImageNumber, data.recordTaskData.toCurrentUploadData())
                    },
                    { error ->
                        Log.e(TAG, "observeUploadJobProgress. Status: failed. Message: ${error.message}")
                        onUploadFailed(error)
                    }
                ))
    }

    override fun handleStartUpload(onComplete: () -> Unit) {
        Log.d(TAG, "handleStartUpload. starting upload. params ids: ${uploadParameters?.taskIds}")
        scope.launch {
            // startUploadAll receives no task ids, so the parameters only decide whether the
            // upload starts at all.
            uploadParameters?.let {
                device.startUploadAll(
                    { _ ->
                        Log.d(TAG, "handleStartUpload. Status: complete")
                        onComplete()
                    },
                    { throwable ->
                        Log.d(TAG, "handleStartUpload. Status: failed. Message: ${throwable.message} ")
                        onUploadFailed(throwable)
                    })

            } ?: onUploadFailed(Throwable("No Upload Parameters set"))
        }
    }

    override fun handleStopUpload(onComplete: () -> Unit) {
        scope.launch {
            // onComplete runs only after the device confirms the stop.
            device.stopUpload({ onComplete() }, { stopUploadThrowable ->
                Log.d(TAG, "handleStopUpload. Status: failed. message: ${stopUploadThrowable.message}")
                onUploadFailed(stopUploadThrowable)
            })
        }
    }

    /**
     * Copies the task id and image counts, and a null receiver yields null.
     */
    private fun RecordTaskData?.toCurrentUploadData(): CurrentUploadData? {
        return this?.let { recordTaskData -> CurrentUploadData(recordTaskData.taskId, recordTaskData.totalImageNumber, recordTaskData.uploadedImageNumber) }
    }
}
