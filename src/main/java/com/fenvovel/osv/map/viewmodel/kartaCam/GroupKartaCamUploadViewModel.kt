/*
 * Runs group-mode uploads on a camera by overriding the base upload view model so device calls go
 * through a GroupCameraDevice. updateDevice stores a device only when it is a group device, and
 * getDevice falls back to the camera's connected device when none is stored. Starting a job takes
 * two steps: first the group creation time is read, then a group job is created for the requested
 * interval, its id is saved on the task, and its progress is observed. The shared uploadJobId is
 * set both by job creation and by finding an unfinished job on the device. When a new device
 * arrives, the class starts a job only if uploadJobId is still null.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import androidx.lifecycle.viewModelScope
import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.UploadJob
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.utils.Log
import kotlinx.coroutines.launch

class GroupKartaCamUploadViewModel(
        private val group: Group,
        kartaCam: KartaCam,
        taskId: String,
        uploadType: Int,
        taskLocalDataSource: TaskLocalDataSource,
        sequenceLocalDataSource: SequenceLocalDataSource,
        locationLocalDataSource: LocationLocalDataSource,
        taskDetailsUseCase: TaskDetailsUseCase,
        isMinCoverageMet: Boolean) : KartaCamUploadViewModel(kartaCam, taskId, uploadType,
        taskLocalDataSource, sequenceLocalDataSource, locationLocalDataSource, taskDetailsUseCase,
        isMinCoverageMet) {

    /**
     * Stays null until updateDevice receives a GroupCameraDevice, and becomes null again if a
     * non-group device is passed later.
     */
    private var kartaDevice: GroupCameraDevice? = null

    /**
     * Reads the group creation time from the device first, then creates the group upload job
     * for the given interval.
     */
    override fun startUploadJob(startTime: Long, endTime: Long) {
        viewModelScope.launch {
            // If no group device is stored, the run block is skipped, neither callback fires, and
            // no error is posted.
            kartaDevice?.run {
                getGroupCreationTime(
                        successCallback = { groupCreationTime ->
                            viewModelScope.launch {
                                // kartaDevice is read again inside the inner coroutine, so if the
                                // device was cleared after the creation time arrived, job creation
                                // is skipped without an error.
                                kartaDevice?.createGroupJob(group, groupCreationTime, startTime, endTime,
                                        successCallback = {
                                            Log.d(TAG, "startUploadJob. Status: success. Message: start time ${it.groupJob.startTimeUtc} jobId $uploadJobId")
                                            handleUploadJobResponse(it)
                                        },
                                        errorCallback = {
                                            Log.d(TAG, "startUploadJob. Status: failed : Message: ${it.message} errorcode: ${it.getKartaCamErrorCode()}")
                                            if (it is StartUploadException) {
                                                // The camera error byte inside this exception picks
                                                // the outcome in handleStartUploadException. Any
                                                // other failure is posted as START_UPLOAD_FAILED
                                                // with its derived error code.
                                                handleStartUploadException(it)
                                            } else {
                                                mutableUploadJobError.postValue(Pair(UploadError.START_UPLOAD_FAILED, it.getKartaCamErrorCode()))
                                            }
                                        })
                            }
                        },
                        errorCallback = {
                            Log.d(TAG, "getGroupCreationTime. Status: failed: Message: ${it.message} ")
                            mutableUploadJobError.postValue(Pair(UploadError.GENERIC_ERROR, it.getKartaCamErrorCode()))
                        }
                )
            }
        }
    }

    override fun uploadAll() {
        val localKartaDevice = kartaDevice
        if (localKartaDevice == null) {
            // The error code is null because no camera response exists to take it from.
            mutableUploadJobError.postValue(Pair(UploadError.KARTACAM_NOT_CONNECTED, null))
        } else {
            // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModelScope.launch {
                localKartaDevice.uploadAllGroupJobs(this@GroupKartaCamUploadViewModel)
            }
        }
    }

    /**
     * Looks for an unfinished group upload job on the device and reports whether it belongs to the current task.
     */
    override fun checkActiveUploadJobs(activeJobDetected: (Boolean) -> Unit, noActiveJobDetected: () -> Unit) {
        // getDevice is used here, so the connected device is queried even before a group device
        // has been stored.
        viewModelScope.launch {
            getDevice().getGroupUploadJobs(
                    successCallback = { uploadJobs ->
                        val uploadJob = uploadJobs.firstOrNull { !it.isFinished }
                        if (uploadJob != null) {
                            // The id is set before either callback runs, so onNewDeviceReceived
                            // will not start a second job while this one exists.
                            uploadJobId = uploadJob.groupJobId
                            // For example, stored parameters with job id 42 and an active job 42
                            // give true, while an active job 43 gives false.
                            val isRelatedToCurrentTask = uploadParameters?.uploadJobId == uploadJob.groupJobId
                            Log.d(TAG, "checkActiveUploadJobs. Status: Group found active job. Job id: $uploadJobId. Upload params job id: ${uploadParameters?.uploadJobId}. IsRelatedToCurrentTask: $isRelatedToCurrentTask")
                            // Progress is observed for the active job even when it belongs to
                            // another task, before the caller is told which case applies.
                            observeUploadJobProgress(uploadJob.toUploadJob())
                            activeJobDetected.invoke(isRelatedToCurrentTask)
                        } else {
                            Log.d(TAG, "checkActiveUploadJobs. Status: no active job found")
                            noActiveJobDetected.invoke()
                        }
                    },
                    errorCallback = {
                        Log.d(TAG, "getGroupUploadJobs. Status: failed: Message: ${it.message} ")
                        mutableUploadJobError.postValue(Pair(UploadError.GENERIC_ERROR, it.getKartaCamErrorCode()))
                    })
        }
    }

    /**
     * Searches all group jobs on the device for a matching groupJobId. A missing job and a failed
     * request both end in onError with no detail.
     */
    override fun getUploadJob(uploadJobId: Long?, onSuccess: (UploadJob) -> Unit, onError: () -> Unit) {
        Log.d(TAG, "getUploadJob, jobId:$uploadJobId")
        viewModelScope.launch {
            getDevice().getGroupUploadJobs(
                    successCallback = { uploadJobs ->
                        val uploadJob = uploadJobs.firstOrNull { it.groupJobId == uploadJobId }?.toUploadJob()
                        if (uploadJob != null) {
                            onSuccess.invoke(uploadJob)
                        } else {
                            onError.invoke()
                        }
                    },
                    errorCallback = {
                        onError.invoke()
                    })
        }
    }

    override fun getDevice(): KartaDevice {
        return kartaDevice ?: kartaCam.connectedDevice
    }

    override fun updateDevice(device: KartaDevice) {
        // The safe cast turns any non-group device into null rather than throwing.
        kartaDevice = (device as? GroupCameraDevice)
    }

    override fun onNewDeviceReceived() {
        // A device received while a job id is already held does not start another job.
        if (uploadJobId == null) {
            triggerUploadJob()
        }
    }

    fun handleUploadJobResponse(uploadJobsResponse: CreateGroupJobResponse) {
        // The new id is kept in memory and written to the task record before progress observation
        // begins.
        uploadJobId = uploadJobsResponse.groupJob.groupJobId
        taskLocalDataSource.updateTaskUploadJobId(taskId, uploadJobId)
        observeUploadJobProgress(uploadJobsResponse.groupJob.toUploadJob())
    }

    override fun handleStartUploadException(uploadException: StartUploadException) {
        // Error codes reported by the camera for the start upload request.
        when (uploadException.error) {
            1.toByte(), 105.toByte() -> {
                // For these codes, the job is looked up under the current uploadJobId and its
                // progress is observed instead of an error being posted.
                getUploadJob(uploadJobId, { observeUploadJobProgress(it) })
            }
            2.toByte() -> handleNoImageError(uploadException.errorCode)
            // These codes are all reported as the camera not being connected.
            104.toByte(), 102.toByte(), 103.toByte() -> {
                mutableUploadJobError.postValue(Pair(UploadError.KARTACAM_NOT_CONNECTED, uploadException.errorCode))
            }
            else -> {
                mutableUploadJobError.postValue(Pair(UploadError.START_UPLOAD_FAILED, uploadException.errorCode))
            }
        }
    }

    companion object {
        /**
         * Log tag used by every log call in this class.
         */
        internal const val TAG = "GroupKartaCamUploadViewModel"
    }
}
