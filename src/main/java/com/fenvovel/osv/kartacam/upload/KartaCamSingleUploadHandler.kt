/*
 * Starts and tracks KartaCam upload jobs for a single upload task, running each device call inside
 * the shared coroutine scope. Upload by date and upload all both ask the device to start a job,
 * keep the last job in the response as currentUploadJob and then call onComplete. A null or empty
 * response, or a device error, goes to onUploadFailed instead. The active job check reads the
 * device's job list, stores its first entry and reports whether a job exists and whether it
 * matches the stored upload parameters.
 */
package com.fenvovel.osv.kartacam.upload

import android.util.Log
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV1Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base KartaCam singe upload handler.
 * Used to handle various types of uploads (by date, upload all and single by id).
 * @param kartaCam the KartaCam instance.
 * @param taskLocalDataSource task local data used to store the recording task data fields.
 * @param scope the scope where the onNext/onComplete events are being delivered.
 */
open class KartaCamSingleUploadHandler(kartaCam: KartaCam, taskLocalDataSource: TaskLocalDataSource, scope: CoroutineScope) :
    KartaCam1UploadHandler(kartaCam, taskLocalDataSource, scope) {
    override fun uploadByDate(onComplete: () -> Unit) {
        scope.launch {
            // The cast throws if the parameters are null or of another type; the job's time range
            // comes straight from them.
            val uploadParams = uploadParameters as KartaCamUploadParametersV1Single
            device.startUploadJob(
                    uploadParams.startTime,
                    uploadParams.endTime,
                    { uploadJobResponse ->
                        val uploadJob = uploadJobResponse?.jobs?.lastOrNull()
                        // A null response or an empty job list runs the failure path, so
                        // onComplete is never called.
                        if (uploadJob != null) {
                            currentUploadJob = uploadJob
                            onComplete()
                        } else {
                            onUploadFailed(Throwable("uploadByDate failed. Null upload job response"))
                        }
                    },
                    { onUploadFailed(it) }
                                 )
        }
    }

    override fun checkActiveUploadJobs(uploadResponse: (Boolean, Boolean) -> Unit) {
        scope.launch {
            device.getUploadJobs({
                                     val uploadJob = it.firstOrNull()
                                     // Both sides are nullable, so a missing job together with
                                     // missing parameters also gives true.
                                     val isRelatedToCurrentTask = uploadJob?.jobId == uploadParameters?.uploadJobId
                                     Log.d(
                                             TAG,
                                             "checkActiveUploadJobs. Job id: ${uploadJob?.jobId}. Upload params job id: ${uploadParameters?.uploadJobId}. IsRelatedToCurrentTask: $isRelatedToCurrentTask"
                                          )
                                     // This is overwritten with null when the device reports no
                                     // jobs, so later reads see no active job.
                                     currentUploadJob = uploadJob
                                     // The first flag tells whether any job is active, the second
                                     // whether it belongs to this task.
                                     uploadResponse(uploadJob != null, isRelatedToCurrentTask)
                                 }, {
                                     Log.d(TAG, "getUploadJobs. Status: failed: Message: ${it.message} ")
                                     onUploadFailed(it)
                                 })
        }
    }

    override fun uploadAll(onComplete: () -> Unit) {
        scope.launch {

            // No time range is passed here; success still depends on the response holding at least
            // one job.
            device.startUploadAll({ uploadJobResponse ->
                                      val uploadJob = uploadJobResponse?.jobs?.lastOrNull()
                                      if (uploadJob != null) {
                                          currentUploadJob = uploadJob
                                          onComplete()
                                      } else {
                                          onUploadFailed(Throwable("No upload job found"))
                                      }
                                  }, { onUploadFailed(it) })
        }
    }

    internal companion object {

        /**
         * Log tag for this handler's debug messages.
         */
        internal const val TAG = "KartaCamSingleUploadHandler"
    }
}
