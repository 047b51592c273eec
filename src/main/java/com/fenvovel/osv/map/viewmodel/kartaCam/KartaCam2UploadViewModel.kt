/*
 * Handles the sequence upload of a task from a KartaCam 2 by filling in the upload hooks of
 * SingleKartaCamUploadViewModel. Each call works on the device from updateDevice, or on the
 * camera's connected device when there is none. Progress is read once through
 * getUploadProgressData to find a running job, or followed through observeUploadProgress, whose
 * subscription goes into compositeDisposable. Both paths report through updateProgress, and
 * failures are posted to mutableUploadJobError.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.sequence.datasource.local.SequenceLocalDataSource
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.SingleCameraDevice
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * ViewModel for uploading the sequences of a task from a KartaCam 2 device
 */
class KartaCam2UploadViewModel(
    kartaCam: KartaCam, taskId: String,
    uploadType: Int, taskLocalDataSource: TaskLocalDataSource,
    sequenceLocalDataSource: SequenceLocalDataSource,
    locationLocalDataSource: LocationLocalDataSource,
    taskDetailsUseCase: TaskDetailsUseCase, isMinCoverageMet: Boolean
) : SingleKartaCamUploadViewModel(kartaCam, taskId, uploadType, taskLocalDataSource, sequenceLocalDataSource,
    locationLocalDataSource, taskDetailsUseCase, isMinCoverageMet) {

    override fun getDevice(): KartaDevice = kartaDevice ?: kartaCam.connectedDevice

    override fun updateDevice(device: KartaDevice) {
        // The safe cast stores null for any device that is not a SingleCameraDevice, so getDevice
        // then falls back to kartaCam.connectedDevice.
        kartaDevice = device as? SingleCameraDevice
    }

    override fun onNewDeviceReceived() {
        // A job is triggered only while uploadJobId is null, so a device that arrives during a
        // known job does not start a second one.
        if (uploadJobId == null) {
            triggerUploadJob()
        }
    }

    override fun observeUploadJobProgress(uploadJob: UploadJob) {
        throw UnsupportedOperationException("KartaCam 2 does not support this API")
    }

    override fun checkActiveUploadJobs(
        activeJobDetected: (Boolean) -> Unit,
        noActiveJobDetected: () -> Unit
    ) {
        Log.d(TAG, "checkActiveUploadJobs")
        viewModelScope.launch {
            // A job counts as active only when uploaded is below total and the status byte is 1.
            // For example, 40 of 100 with status 1 is active, while 100 of 100 goes to
            // noActiveJobDetected.
            getDevice().getUploadProgressData({ uploadProgressData: UploadProgressData ->
                if (uploadProgressData.uploadedImageNumber < uploadProgressData.totalImageNumber && uploadProgressData.status == 1.toByte()) {
                    updateProgress(uploadProgressData.totalImageNumber, uploadProgressData.uploadedImageNumber)
                    observeUploadJobProgress()
                    // The flag is true only when the running job's task id equals this taskId. A
                    // missing recordTaskData compares as null, so the flag is false.
                    activeJobDetected(taskId == uploadProgressData.recordTaskData?.taskId)
                } else {
                    noActiveJobDetected()
                }
            }, { e: Throwable ->
                Log.d(
                    TAG, "getUploadProgressData. " +
                            "Status: failed. Message: ${e.message} "
                )
                // On failure neither callback runs; the caller only sees GENERIC_ERROR with the
                // code from getKartaCamErrorCode.
                mutableUploadJobError.postValue(
                    Pair(
                        UploadError.GENERIC_ERROR,
                        e.getKartaCamErrorCode()
                    )
                )
            })
        }
    }

    override fun handleUploadJobResponse(uploadJobsResponse: UploadJobsResponse) {
        // The response's contents are not read; progress is taken from the device stream.
        observeUploadJobProgress()
    }

    private fun observeUploadJobProgress() {
        // Each call adds another subscription to compositeDisposable, which holds it until that
        // container is cleared or disposed.
        compositeDisposable.add(getDevice().observeUploadProgress()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({
                updateProgress(it.totalImageNumber, it.uploadedImageNumber)
            }, { error ->
                Log.e(TAG, "observeUploadJob. Status: failed. Message: ${error.message}")
                // Only a KartaCamException with errorCode 10004 reaches the UI, as
                // KARTACAM_NOT_CONNECTED; any other stream error is only logged.
                if (error is KartaCamException && error.errorCode == 10004) {
                    mutableUploadJobError.postValue(Pair(UploadError.KARTACAM_NOT_CONNECTED, null))
                }
            }))
    }

    override fun handleStartUploadException(uploadException: StartUploadException) {
        // Error byte 1 resumes progress observation and byte 2 goes to handleNoImageError. Any
        // other value posts START_UPLOAD_FAILED with the exception's errorCode.
        when (uploadException.error) {
            1.toByte() -> {
                observeUploadJobProgress()
            }

            2.toByte() -> {
                handleNoImageError(uploadException.errorCode)
            }

            else -> mutableUploadJobError.postValue(Pair(UploadError.START_UPLOAD_FAILED, uploadException.errorCode))
        }
    }

    companion object {
        internal const val TAG = "KartaCam2UploadViewModel"
    }

}
