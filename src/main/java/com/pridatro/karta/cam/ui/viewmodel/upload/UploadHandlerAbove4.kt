/*
 * Keeps track of the upload job the device reports as current and turns device events and user
 * choices into job statuses on UploadViewModel. initialForDevice reads the device's current job
 * and subscribes to task status events, and both feed onDeviceTaskReceived, which records
 * currentJobData. The user-facing overrides compare currentJobData with the view model's uploadJob
 * to pick a status. finishingUserJob stops a late device report of a job the user already finished
 * from being tracked again. Every Rx subscription is bound to uploadVm.
 */
package com.pridatro.karta.cam.ui.viewmodel.upload

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.HasUploadTaskData
import com.pridatro.karta.cam.model.UploadJobData
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModel
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

private const val TAG = "UploadHandlerAbove4"
private const val RETRY_READ_INITIAL_TIMES = 3  //3 times
private const val RETRY_READ_DELAY = 1L  //1 seconds

class UploadHandlerAbove4(
    private val uploadVm: UploadViewModel,
    val logger: Logger = LogUtils
) : UploadHandler {

    internal var currentJobData: UploadJobData? = null

    /**
     * Set by onUserJobFinished and cleared only when the device reports a different job.
     */
    private var finishingUserJob: UploadJob? = null

    override fun initialForDevice(device: KartaCamDevice) {
        getCurrentUploadInfo(device)
        // Task statuses other than 0, 1 and 2 fall through the when and are ignored.
        device.observeUploadJobStatus().subscribe({
            // Task status: 0 received, 1 finished, 2 cancelled
            when (it.taskStatus) {
                0.toByte() -> onDeviceTaskReceived(it.job)
                1.toByte() -> onDeviceTaskFinished(it.job)
                2.toByte() -> onDeviceTaskCancelled(it.job)
            }
        }, {
            logger.e(TAG, "observeUploadTaskStatus failed: $it")
        }).bind(uploadVm)
    }

    /**
     * Retries only when the error code is 10021, one second apart, counting retryTime down. With
     * the default of 3 the calls go 3, 2, 1, then 0 returns at once, so the device is read at most
     * three times.
     */
    @Suppress("SameParameterValue")
    private fun getCurrentUploadInfo(device: KartaCamDevice, retryTime: Int = RETRY_READ_INITIAL_TIMES) {
        //Make sure only retryTime > 0
        if (retryTime <= 0) return
        device.getCurrentUploadInfo().subscribe({ data ->
            if (data is HasUploadTaskData) {
                // Any other result type is ignored, so currentJobData stays unset.
                onDeviceTaskReceived(data.job)
            }
        }, {
            logger.e(TAG, "getCurrentUploadInfo failed: $it")
            if (it.getKartaCamErrorCode() == 10021) {
                logger.e(TAG, "getCurrentUploadInfo failed retryTime = $retryTime")
                // Timer errors are swallowed, which ends the retries.
                Observable.timer(RETRY_READ_DELAY, TimeUnit.SECONDS).subscribe({
                    getCurrentUploadInfo(device, retryTime - 1)
                }, { _ -> }).bind(uploadVm)
            }
        }).bind(uploadVm)
    }

    override fun onUserOperateUpload(type: Int, job: UploadJob?) {
        when (type) {
            // Acts only when no device job is tracked. Otherwise the status is left unchanged.
            2, 3 -> {
                if (currentJobData == null) {
                    checkDeviceOnline {
                        uploadVm.setUploadJobStatus(5)
                    }
                }
            }
            4 -> {
                // A null job never matches, so nothing is set.
                if (job != null && job.jobId == currentJobData?.jobId) {
                    uploadVm.setUploadJobStatus(6)
                }
            }
        }
    }

    override fun chooseEmptyUserJob(type: Int) {
        // A jobType other than 0 or 1 matches no branch and sets no status.
        when (currentJobData?.jobType) {
            null -> uploadVm.setUploadJobStatus(1)
            0.toByte() -> checkDeviceOnline {
                uploadVm.setUploadJobStatus(3)
            }
            1.toByte() -> {
                if (type == 4) {
                    uploadVm.setUploadJobStatus(6)
                } else {
                    uploadVm.setUploadJobStatus(1)
                }
            }
        }
    }

    override fun chooseUserJob(type: Int, job: UploadJob) {
        checkDeviceOnline {
            when {
                // The job-id match is checked first, so a tracked type-0 job with the same id
                // still starts progress updates.
                currentJobData?.jobId == job.jobId -> uploadVm.startUpdateUploadProgress(job)
                currentJobData?.jobType == 0.toByte() -> {
                    uploadVm.setUploadJobStatus(3)
                }
                else -> {
                    uploadVm.setUploadJobStatus(5)
                }
            }
        }
    }

    override fun onOnlineStatusChanged(isDeviceOnline: Boolean) {
        when (isDeviceOnline) {
        true -> {
            val job = uploadVm.uploadJob.get()
            if (job == null) {
                // Passing type 6 means a tracked type-1 job ends in status 1, not 6.
                chooseEmptyUserJob(6)
            } else {
                chooseUserJob(6, job)
            }
        }
        else -> {
            // Status 4 is set only if a type-0 job is tracked or a user job is selected. Otherwise
            // going offline changes nothing.
            if ((currentJobData != null && currentJobData?.jobType == 0.toByte()) || uploadVm.uploadJob.get() != null) {
                uploadVm.setUploadJobStatus(4)
            }
        }
    }
    }

    override fun onUserJobFinished(uploadJob: UploadJob) {
        if (uploadJob.jobId == currentJobData?.jobId) {
            currentJobData = null
        }
        // Recorded even when the ids differ, so the next device report of this job is skipped.
        finishingUserJob = uploadJob
    }

    override fun onCleared() {}

    internal fun onDeviceTaskReceived(deviceCurrentJob: UploadJobData) {
        // Repeated reports of the tracked job are ignored. For example, after the user finishes
        // job A, a new report of A is skipped, while a report of B clears the marker and tracks B.
        if (deviceCurrentJob.jobId == currentJobData?.jobId) return
        if (deviceCurrentJob.jobId == finishingUserJob?.jobId) return
        finishingUserJob = null

        currentJobData = deviceCurrentJob
        val userJob = uploadVm.uploadJob.get()
        when (deviceCurrentJob.jobType) {
            0.toByte() -> {
                checkDeviceOnline {
                    uploadVm.setUploadJobStatus(3)
                }
            }
            // A type-1 job with no matching user job is recorded, but no status is set.
            1.toByte() -> {
                if (userJob != null && deviceCurrentJob.jobId == userJob.jobId) {
                    checkDeviceOnline {
                        uploadVm.startUpdateUploadProgress(userJob)
                    }
                }
            }
        }
    }

    internal fun onDeviceTaskFinished(deviceCurrentJob: UploadJobData) {
        if (deviceCurrentJob.jobId != currentJobData?.jobId) return

        // A finished type-1 job is only checked for a matching id. It stays in currentJobData, and
        // no status is set.
        if (deviceCurrentJob.jobType == 0.toByte()) {
            currentJobData = null
            when {
                uploadVm.uploadJob.get() == null -> {
                    uploadVm.setUploadJobStatus(1)
                }
                !uploadVm.isDeviceOnline() -> {
                    uploadVm.setUploadJobStatus(4)
                }
                else -> {
                    uploadVm.setUploadJobStatus(5)
                }
            }
        }
    }

    internal fun onDeviceTaskCancelled(deviceCurrentJob: UploadJobData) {
        if (deviceCurrentJob.jobId != currentJobData?.jobId) return

        currentJobData = null
        val userJob = uploadVm.uploadJob.get()
        if (userJob != null && userJob.jobId == deviceCurrentJob.jobId) {
            // A matching user job is queried again instead of being given a status here.
            uploadVm.queryUploadJob()
        } else when {
            uploadVm.uploadJob.get() == null -> {
                uploadVm.setUploadJobStatus(1)
            }
            !uploadVm.isDeviceOnline() -> {
                uploadVm.setUploadJobStatus(4)
            }
            else -> {
                uploadVm.setUploadJobStatus(5)
            }
        }
    }

    /**
     * Sets status 4 and skips the handler when the device is offline. Because the function is
     * inline, the handler's body runs in place.
     */
    private inline fun checkDeviceOnline(onlineHandler: () -> Unit) {
        if (!uploadVm.isDeviceOnline()) {
            uploadVm.setUploadJobStatus(4)
        } else {
            onlineHandler()
        }
    }
}
