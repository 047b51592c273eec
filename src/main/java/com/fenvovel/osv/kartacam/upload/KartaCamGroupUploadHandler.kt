package com.fenvovel.osv.kartacam.upload

import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.network.response.GroupJob
import com.pridatro.karta.cam.network.response.UploadJob
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.model.UploadError
import com.fenvovel.osv.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A concrete implementation of [KartaCam1UploadHandler] that uploads a [Group] of images
 * from a KartaCam device.
 *
 * - **Upload**: Supports uploading all images from the group (`uploadAll`) or starting
 *   the upload based on the group creation time (`uploadByDate`).
 *
 * - **Status Tracking**: Retrieves the group upload jobs via `getGroupUploadJobs` and
 *   reports whether an unfinished job exists and whether it belongs to the current upload.
 *
 * - **Error Handling**: Depending on the start upload error, either observes the progress
 *   of the existing upload job or reports the matching [UploadError].
 *
 * @param group The [Group] of images to be uploaded.
 * @param kartaCam The [KartaCam] SDK instance used for all device communication.
 * @param taskLocalDataSource The local data source of the tasks.
 * @param scope The coroutine scope in which all asynchronous SDK operations will be launched.
 */
class KartaCamGroupUploadHandler(
    internal val group: Group,
    kartaCam: KartaCam,
    taskLocalDataSource: TaskLocalDataSource,
    scope: CoroutineScope
) : KartaCam1UploadHandler(kartaCam, taskLocalDataSource, scope) {
    companion object {
        /**
         * Shared log tag; the by-date closure classes also log under it, so it is internal rather
         * than private.
         */
        internal const val TAG = "KartaCamGroupUploadHandler"
    }

    /**
     * Asks the device for the group creation time first; the success and failure closures carry on
     * the upload from there.
     */
    override fun uploadByDate(onComplete: () -> Unit) {
        scope.launch {
            device.getGroupCreationTime(
                success = KartaCamGroupUploadHandlerUploadByDateClosure1x1(this@KartaCamGroupUploadHandler, onComplete),
                failure = KartaCamGroupUploadHandlerUploadByDateClosure1x2(this@KartaCamGroupUploadHandler)
            )
        }
    }

    override fun uploadAll(onComplete: () -> Unit) {
        scope.launch {
            // On success the started group job becomes the current upload job before onComplete
            // runs, so callers see it already set.
            device.startUploadAll(
                group = group,
                success = { response ->
                    currentUploadJob = response.groupJob.toUploadJob()
                    Log.d(
                        tag = TAG,
                        message = "startUploadJob. " +
                                "Status: success. " +
                                "Message: start time ${response.groupJob.startTimeUtc} " +
                                "jobId:${currentUploadJob?.jobId}"
                    )
                    onComplete()
                },
                failure = { uploadFailureException ->
                    onUploadFailed(uploadFailureException)
                }
            )
        }
    }

    /**
     * Reports two flags: whether any unfinished group job exists, and whether that job's id equals
     * the stored upload job id.
     */
    override fun checkActiveUploadJobs(uploadResponse: (Boolean, Boolean) -> Unit) {
        scope.launch {
            device.getGroupUploadJobs(
                success = { uploadJobs ->
                    val activeJob: GroupJob? = uploadJobs.find { !it.isFinished }
                    val isRelatedToCurrentUploadingTask = activeJob?.groupJobId == uploadParameters?.uploadJobId
                    val hasActiveUploadJob = activeJob != null
                    Log.d(
                        tag = TAG,
                        message = "checkActiveUploadJobs. Status: " +
                                "Group found active job. " +
                                "Current groupJobId: ${activeJob?.groupJobId}. " +
                                "Upload params groupJobId: ${uploadParameters?.uploadJobId}. " +
                                "IsRelatedToCurrentTask: $isRelatedToCurrentUploadingTask"
                    )
                    currentUploadJob = activeJob?.toUploadJob()
                    uploadResponse(
                        hasActiveUploadJob,
                        isRelatedToCurrentUploadingTask
                    )
                },
                failure = { uploadFailureException ->
                    Log.d(
                        tag = TAG,
                        message = "getGroupUploadJobs. " +
                                "Status: failed: Message: ${uploadFailureException.message} "
                    )
                    onUploadFailed(uploadFailureException)
                }
            )
        }
    }

    override fun handleStartUploadException(uploadException: StartUploadException) {
        // error codes reported by the KartaCam SDK
        when (uploadException.error.toInt()) {
            // These codes mean an upload job is already running on the device, so its progress is
            // followed instead of reporting a failure.
            1, 105 -> {
                observeUploadJobProgress()
            }

            // The device found no images to upload for the group.
            2 -> {
                kartaCamUploadResponse?.onUploadFailed(
                    UploadError.START_UPLOAD_NO_IMAGES,
                    uploadException.errorCode
                )
            }

            // These codes are all reported as the device not being connected.
            104,
            102,
            103 -> {
                kartaCamUploadResponse?.onUploadFailed(
                    UploadError.KARTACAM_NOT_CONNECTED,
                    uploadException.errorCode
                )
            }

            else -> {
                // Any other code, including ones not listed here, falls back to a generic start
                // failure.
                kartaCamUploadResponse?.onUploadFailed(
                    UploadError.START_UPLOAD_FAILED,
                    uploadException.errorCode
                )
            }
        }
    }

    /**
     * An extension inside the handler, so callers outside need the handler in scope, as in
     * with(handler). The job name is left empty, and totalImgCount is narrowed with toInt().
     */
    internal fun GroupJob.toUploadJob(): UploadJob =
        UploadJob(
            jobId = groupJobId,
            jobName = "",
            startTimeUtc = startTimeUtc,
            endTimeUtc = endTimeUtc,
            totalImageCount = totalImgCount.toInt(),
            uploadType = uploadType
        )
}
