/*
 * Runs upload jobs for a single connected camera device on top of the shared upload view model.
 * updateDevice stores the device, but only if it is a SingleCameraDevice. startUploadJob and
 * uploadAll send their results to handleUploadJobResponse, which records the job id, starts
 * progress observation and saves the id on the task. Failures go through onUploadFailed, which
 * posts an UploadError on mutableUploadJobError. checkActiveUploadJobs reads jobs already on the
 * device and reports whether one belongs to the current task.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.SingleCameraDevice
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import kotlinx.coroutines.launch

open class SingleKartaCamUploadViewModel(
    kartaCam: KartaCam,
    taskId: String,
    uploadType: Int,
    taskLocalDataSource: TaskLocalDataSource,
    sequenceLocalDataSource: SequenceLocalDataSource,
    locationLocalDataSource: LocationLocalDataSource,
    taskDetailsUseCase: TaskDetailsUseCase,
    isMinCoverageMet: Boolean
) : KartaCamUploadViewModel(kartaCam, taskId, uploadType, taskLocalDataSource, sequenceLocalDataSource, locationLocalDataSource, taskDetailsUseCase, isMinCoverageMet) {
    companion object {
        private const val TAG = "SingleKartaCamUploadViewModel"
    }

    /**
     * Instance of the connected device.
     */
    protected var kartaDevice: SingleCameraDevice? = null

    /**
     * Sorts failures into three outcomes, none with an error code attached: error code 10004
     * becomes KARTACAM_NOT_CONNECTED, a StartUploadException is handed to
     * handleStartUploadException, and anything else becomes GENERIC_ERROR.
     */
    override fun onUploadFailed(throwable: Throwable) {
        Log.d(TAG, "startUploadJob. Status: failed. Message: ${throwable.message} ")
        // Error code reported when the camera is not connected
        if (throwable is KartaCamException && throwable.errorCode == 10004) {
            mutableUploadJobError.postValue(KartaCamUploadViewModel.UploadError.KARTACAM_NOT_CONNECTED to null)
        } else if (throwable is StartUploadException) {
            handleStartUploadException(throwable)
        } else {
            mutableUploadJobError.postValue(KartaCamUploadViewModel.UploadError.GENERIC_ERROR to null)
        }
    }

    /**
     * With no stored device this returns without posting any error, unlike uploadAll.
     */
    override fun startUploadJob(startTimeUtc: Long, endTimeUtc: Long) {
        kartaDevice?.also {
            viewModelScope.launch {
                it.startUploadJob(
                    startTimeUtc, endTimeUtc,
                    success = { uploadJobsResponse ->
                        handleUploadJobResponse(uploadJobsResponse)
                    }, failed = {
                        onUploadFailed(it)
                    }
                )
            }
        }
    }

    /**
     * Takes the last job in the response. A null response, a null job list or an empty list all
     * reach onUploadFailed with a plain Throwable, which ends as GENERIC_ERROR.
     */
    protected open fun handleUploadJobResponse(uploadJobsResponse: UploadJobsResponse?) {
        val job = uploadJobsResponse?.jobs?.lastOrNull()
        job?.let {
            // Setting uploadJobId here is what stops onNewDeviceReceived from triggering another
            // job.
            uploadJobId = it.jobId
            observeUploadJobProgress(it)
            // Update the task with a reference to the upload job
            taskLocalDataSource.updateTaskUploadJobId(taskId, it.jobId)
        } ?: run {
            onUploadFailed(Throwable("No upload job found"))
        }
    }

    /**
     * Only the first job from the device is inspected. It counts as related only when
     * uploadParameters exists and its uploadJobId is non-null and equal to the job's id. For
     * example, job "a" with a parameter id of null gives false. The job's id is still recorded and
     * its progress observed either way.
     */
    override fun checkActiveUploadJobs(activeJobDetected: (Boolean) -> Unit, noActiveJobDetected: () -> Unit) {

        Log.d(TAG, "checkActiveUploadJobs}")
        // Read jobs
        viewModelScope.launch {
            getDevice().getUploadJobs({
                val job = it.firstOrNull()
                if (job != null) {
                    uploadJobId = job.jobId
                    val isRelatedToCurrentTask = uploadParameters?.let {
                        val jobId = job.jobId
                        val paramJobId = it.uploadJobId
                        paramJobId != null && jobId == paramJobId
                    } ?: false
                    Log.d(
                        TAG,
                        "checkActiveUploadJobs. Status: found active job. Job id: $uploadJobId. Upload params job id: ${uploadParameters?.uploadJobId}. IsRelatedToCurrentTask: $isRelatedToCurrentTask"
                    )
                    observeUploadJobProgress(job)
                    activeJobDetected(isRelatedToCurrentTask)
                } else {
                    Log.d(TAG, "checkActiveUploadJobs. Status: no active job found")
                    noActiveJobDetected()
                }
            }, {
                Log.d(TAG, "getUploadJobs. Status: failed: Message: ${it.message} ")
                // Unlike onUploadFailed, this error carries the code that getKartaCamErrorCode
                // extracts.
                mutableUploadJobError.postValue(KartaCamUploadViewModel.UploadError.GENERIC_ERROR to getKartaCamErrorCode(it))
            })
        }
    }

    override fun uploadAll() {
        // Start upload all request
        kartaDevice?.apply {
            viewModelScope.launch {
                // Reuses the same success and failure handlers as startUploadJob.
                this@apply.startUploadAll({ handleUploadJobResponse(it) }, { onUploadFailed(it) })
            }
        } ?: run {
            // Reports not connected at once when no single-camera device is stored.
            mutableUploadJobError.postValue(KartaCamUploadViewModel.UploadError.KARTACAM_NOT_CONNECTED to null)
        }
    }

    /**
     * The fallback device from kartaCam is returned but not stored in kartaDevice.
     */
    override fun getDevice(): KartaDevice = kartaDevice ?: kartaCam.getConnectedDevice()

    override fun updateDevice(device: KartaDevice) {
        // A device of any other type clears kartaDevice to null, so later uploads behave as not
        // connected.
        kartaDevice = device as? SingleCameraDevice
    }

    override fun onNewDeviceReceived() {
        // Triggers a job only while none is recorded, so repeated device events do not start
        // duplicates.
        if (uploadJobId == null) {
            triggerUploadJob()
        }
    }
}
