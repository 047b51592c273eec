/*
 * Runs the first-generation upload flow for a KartaCam device, with subclasses supplying the
 * actual upload calls. handleStartUpload chooses a date-scoped or full upload from the parameter
 * type, then stores the current job id on every task before calling onComplete.
 * observeUploadJobProgress and handleStopUpload both depend on currentUploadJob having been set
 * first, and report a failure when it is null.
 */
package com.fenvovel.osv.kartacam.upload

import com.pridatro.karta.cam.network.response.UploadJob
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV1
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV1Single
import com.fenvovel.osv.utils.Log
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * KartaCamUploadHandler responsible upload information into karta cam device.
 */
abstract class KartaCam1UploadHandler(kartaCam: KartaCam, taskLocalDataSource: TaskLocalDataSource, scope: CoroutineScope) :
        KartaCamUploadHandlerBase<KartaCamUploadParametersV1>(kartaCam, taskLocalDataSource, scope) {

    private companion object {
        private val TAG = KartaCam1UploadHandler::class.java.simpleName
    }

    /**
     * This is shared by progress, stop and persistence; when it is null, each task's stored job id
     * is written as null.
     */
    internal var currentUploadJob: UploadJob? = null

    override fun observeUploadJobProgress() {
        // When no job is known, the failure is reported at once and nothing is subscribed.
        currentUploadJob?.let { uploadJobInfo ->
            compositeDisposable.add(device.observeUploadProgress(uploadJobInfo).observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                                   Log.d(TAG, "observeUploadJobProgress. Status: success. Upload images: ${it.uploadedImageNumber}. Total images: ${it.totalImageNumber}")
                                   // The arguments go total first, then uploaded, so 3 of 10
                                   // images becomes updateProgress(10, 3).
                                   updateProgress(it.totalImageNumber, it.uploadedImageNumber)
                               }, {
                                   Log.d(TAG, "observeUploadJobProgress. Status: failed. Message: ${it.message}")
                                   onUploadFailed(it)
                               }))
        } ?: onUploadFailed(Throwable("No upload job found"))
    }

    abstract fun uploadAll(onComplete: () -> Unit)

    abstract fun uploadByDate(onComplete: () -> Unit)

    override fun handleStartUpload(onComplete: () -> Unit) {
        // Only Single parameters take the date path; any other subtype, or null parameters, goes
        // to uploadAll.
        if (uploadParameters is KartaCamUploadParametersV1Single) {
            // Job ids are persisted before onComplete, so callers only see completion once the
            // tasks are tagged.
            uploadByDate { persistJobIdForEachTask(); onComplete(); }
        } else {
            uploadAll { persistJobIdForEachTask(); onComplete(); }
        }
    }

    override fun handleStopUpload(onComplete: () -> Unit) {
        currentUploadJob?.let { uploadJob ->
            scope.launch {
                device.stopUpload(uploadJob.jobId, {
                    // The job is cleared only after the device confirms the stop; on failure it
                    // stays set.
                    this@KartaCam1UploadHandler.currentUploadJob = null
                    onComplete()
                }, {
                    Log.d(TAG, "handleStopUpload. Status: failed. message: ${it.message}")
                    onUploadFailed(it)
                })
            }
        } ?: onUploadFailed(Throwable("Could not find current job id"))
    }

    /**
     * Persist the current job id to each task.
     */
    private fun persistJobIdForEachTask() {
        // When the parameters are null, no task is updated.
        uploadParameters?.let {
            for (taskId in it.taskIds) {
                taskLocalDataSource.updateTaskUploadJobId(taskId, currentUploadJob?.jobId)
            }
        }
    }
}
