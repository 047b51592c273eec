package com.fenvovel.osv.map.viewmodel.kartaCam

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.Group
import com.fenvovel.osv.R
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.sequence.model.LocalSequence
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaCam2Device
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.kartacam.model.CurrentUploadData
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersBase
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV1Single
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV2
import com.fenvovel.osv.kartacam.model.KartaCamUploadResponse
import com.fenvovel.osv.kartacam.model.UploadError
import com.fenvovel.osv.kartacam.upload.KartaCam2UploadHandler
import com.fenvovel.osv.kartacam.upload.KartaCamGroupUploadHandler
import com.fenvovel.osv.kartacam.upload.KartaCamSingleUploadHandler
import com.fenvovel.osv.kartacam.upload.KartaCamUploadHandlerBase
import com.fenvovel.osv.tasks.usecases.TaskDetailsUseCase
import com.fenvovel.osv.tasks.utils.getMinAndMaxFromTaskData
import com.fenvovel.osv.utils.Log
import io.reactivex.Maybe
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * View Model class that communicates with the KartaCam upload handlers in order to retrieve
 * important UI changes and data from both OSV server & KartaCam device.
 *
 */
class KartaCamUploadViewModel(
    private val taskId: String,
    private val kartaCam: KartaCam,
    private val taskLocalDataSource: TaskLocalDataSource,
    private val locationLocalDataSource: LocationLocalDataSource,
    private val taskDetailsUseCase: TaskDetailsUseCase,
    private val isMinCoverageMet: Boolean
) : ViewModel(), KartaCamUploadResponse {

    companion object {
        private const val TAG = "KartaCamUploadViewModel"
    }

    private var uploadHandler: KartaCamUploadHandlerBase<*>? = null

    private var compositeDisposable = CompositeDisposable()

    /**
     * Progress information as a pair of total image number and uploaded image number.
     */
    private val mutableProgress = mutableStateOf<Pair<Int, Int>?>(null)

    val progress: State<Pair<Int, Int>?> = mutableProgress

    /**
     * Upload error flow which contains predefined error types that triggers different states & a possible error
     * code that can be shown on the UI.
     */
    private val mutableUploadJobError: MutableLiveData<Pair<UploadError, Int?>?> = MutableLiveData(null)

    val uploadJobError: LiveData<Pair<UploadError, Int?>?> = mutableUploadJobError

    /**
     * Flag to notify if any work has been fully done. This can be used
     * to notify about the result of a given task - e.g. Task submitted.
     */
    private val mutableWorkDone = MutableLiveData<Boolean?>(null)

    val workDone: LiveData<Boolean?> = mutableWorkDone

    /**
     * Flag to notify that the current upload job was successful, which is different from the
     * given task whose info is displayed on the UI.
     */
    private val mutablePreviousJobDone = MutableLiveData<Boolean?>(null)

    val previousJobDone: LiveData<Boolean?> = mutablePreviousJobDone

    /**
     * Flag to notify that the current upload has been stopped.
     */
    private val mutableUploadStopped = MutableLiveData<Boolean?>(null)

    val uploadStopped: LiveData<Boolean?> = mutableUploadStopped

    /**
     * String resource id for the text that is shown above the progress bar.
     * Provides information about the status of the upload.
     */
    private val mutableInfoMessage: MutableState<Int> = mutableStateOf(R.string.preparing_upload)

    val infoMessage: State<Int> = mutableInfoMessage

    /**
     * Only logged; submission is driven by onUploadSuccess and the no-data path, not by this flag.
     */
    private var submitWhenUploadDone = true

    init {
        kartaCam.subscribeConnectedDeviceObserver(object : Observer<KartaDevice> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: KartaDevice) {
                // NoDevice is ignored rather than stopping the upload; a disconnect leaves any
                // running handler in place.
                if (t !is NoDevice) {
                    initUpload(taskId, t)
                }
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "observeDeviceUpdates. Status: error. Message: ${e.message}")
            }

            override fun onComplete() {
                Log.d(TAG, "observeDeviceUpdates. Status: completed.")
            }
        })
    }

    /**
     * Communicates with the backend system to inform that the given task for which this view models exists, should be submitted
     * for review.
     */
    fun submitTaskForReview(taskId: String) {
        Log.d(TAG, "submitTaskForReview. submitWhenUploadDone: $submitWhenUploadDone.")
        // Result callbacks run on the io scheduler, so state is changed with postValue and not
        // with value.
        compositeDisposable.add(
            taskDetailsUseCase.submitTaskForReview(taskId).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).subscribe({
                    Log.d(TAG, "submitTaskForReview. Status: success.")
                    mutableWorkDone.postValue(true)
                }, {
                    Log.d(
                        TAG,
                        "submitTaskForReview. Status: error. Message: ${it.message}. Code: ${it.getKartaCamErrorCode()}"
                    )
                    // The server error code is only logged; the UI gets the error type with a null
                    // code.
                    mutableUploadJobError.postValue(Pair(UploadError.SUBMIT_FOR_REVIEW_FAILED, null))
                })
        )
    }

    private fun initUpload(taskId: String, kartaDevice: KartaDevice) {
        // The device observer can emit again, for example on reconnect; the first handler set is
        // kept so a second upload never starts for the same view model.
        if (uploadHandler != null) {
            Log.d(TAG, "initUpload. Upload already initialised.")
            return
        }

        if (kartaDevice is KartaCam2Device) {
            initAndStartUploadHandler(
                KartaCam2UploadHandler(
                    kartaCam, taskLocalDataSource, viewModelScope
                ), KartaCamUploadParametersV2(listOf(taskId))
            )
        } else {
            val existingSequencesSingle =
                taskLocalDataSource.findWithSequenceEmbeddedById(taskId).onErrorReturn { null }
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            val locationSpanSingle =
                locationLocalDataSource.getMinMaxLocationTimestamp(taskId).onErrorReturn { null }
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            // Both sources fall back to null on error, and a null from either makes the zip fail
            // or end without a value, so parameters are only built when the sequences and the
            // timestamp span are both present.
            val combinedSingle = Maybe.zip(
                existingSequencesSingle, locationSpanSingle
            ) { sequenceWrapper, timestampPair ->
                updateParametersForUpload(
                    taskId,
                    isMinCoverageMet,
                    sequenceWrapper.uploadJobId,
                    sequenceWrapper.sequences,
                    timestampPair.first,
                    timestampPair.second
                )
            }

            // Only the V1 handlers (group or single) go through this path; the device type seen at
            // subscription time picks the handler, and a GroupCameraDevice must carry a Group type
            // for the cast to succeed.
            compositeDisposable.add(combinedSingle.subscribe({ kartaCamUploadParametersV1 ->
                val uploadHandler = if (kartaDevice is GroupCameraDevice) {
                    KartaCamGroupUploadHandler(
                        kartaDevice.type as Group, kartaCam, taskLocalDataSource, viewModelScope
                    )
                } else {
                    KartaCamSingleUploadHandler(kartaCam, taskLocalDataSource, viewModelScope)
                }
                initAndStartUploadHandler(uploadHandler, kartaCamUploadParametersV1)
            }, {
                Log.d(
                    TAG,
                    "taskLocalDataSource.findWithSequenceEmbeddedById. Status: error. Message: ${it.message}"
                )
                // An empty task with minimum coverage met is not an upload failure: it skips
                // straight to submission, so the UI ends in workDone instead of an error.
                if (it is DataAlreadyUploadedException) {
                    submitTaskForReview(taskId)
                } else {
                    mutableUploadJobError.postValue(Pair(UploadError.START_UPLOAD_FAILED, null))
                }
            }))
        }
    }

    private fun initAndStartUploadHandler(
        uploadHandlerBase: KartaCamUploadHandlerBase<*>?, kartaCamUploadParameters: KartaCamUploadParametersBase
    ) {
        // The handler is stored before the coroutine starts, so a device emission arriving while
        // startUpload suspends is turned away by the check in initUpload.
        uploadHandler = uploadHandlerBase?.apply {
            registerResponse(this@KartaCamUploadViewModel)
        }
        // startUpload runs in viewModelScope, so it is cancelled together with the view model in
        // onCleared.
        viewModelScope.launch {
            uploadHandler?.startUpload(kartaCamUploadParameters)
        }
    }

    private fun updateParametersForUpload(
        taskId: String, isMinCoverageMet: Boolean, uploadJobId: Long?, sequences: List<LocalSequence>?, minStartTimeSeconds: Long, maxEndTimeSeconds: Long
    ): KartaCamUploadParametersV1Single {
        /**
         * If we have no sequence && min and max timestamp result is with all timestamps 0 it means that there is no data at all.
         * When the minimum coverage is met the data is considered already uploaded, otherwise there is nothing to upload.
         */
        if ((sequences.isNullOrEmpty() && minStartTimeSeconds == 0L && maxEndTimeSeconds == 0L)) {
            if (isMinCoverageMet) {
                throw DataAlreadyUploadedException("No data available to be uploaded, it has already uploaded")
            } else {
                throw IllegalArgumentException("Sequence to be uploaded does not have any data in order to be uploaded")
            }
        }


        // Only reached when sequences or a non-zero timestamp exist, so a null sequence list with
        // non-zero timestamps lands here and fails on the !! assertion, which the zip's error path
        // reports as START_UPLOAD_FAILED.
        val details = sequences!!.getMinAndMaxFromTaskData(minStartTimeSeconds, maxEndTimeSeconds)

        val minStartTime = details.first
        val maxEndTime = details.second

        val parameters = KartaCamUploadParametersV1Single(
            taskId, minStartTime, maxEndTime, uploadJobId
        )
        Log.d(TAG, "updateParametersForUpload. Message: parameters $parameters")
        return parameters
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes of the pending subscriptions while leaving the container reusable, then
        // the handler gets its own cleanup.
        compositeDisposable.clear()
        uploadHandler?.onClear()
    }

    override fun onUploadFailed(error: UploadError, errorCode: Int?) {
        mutableUploadJobError.postValue(Pair(error, errorCode))
    }

    /**
     * The upload handler reports whether the finished job belongs to this task; only then is the
     * task submitted, otherwise the UI is told that a previous job finished and this task's upload
     * can follow.
     */
    override fun onUploadSuccess(isRelatedToCurrentTask: Boolean) {
        // Set directly instead of posted, so this callback has to come on the main thread for
        // Compose state to update safely.
        mutableInfoMessage.value = R.string.uploading_finished
        if (isRelatedToCurrentTask) {
            submitTaskForReview(taskId)
        } else {
            mutablePreviousJobDone.postValue(true)
        }
    }

    override fun onUploadProgress(
        totalImageNumber: Int, uploadedImageNumber: Int, currentUploadData: CurrentUploadData
    ) {
        // Pair order is (total, uploaded), matching the progress field; currentUploadData is not
        // used here.
        mutableProgress.value = Pair(totalImageNumber, uploadedImageNumber)
    }

    override fun onActiveUploadFound(isRelatedToCurrentTask: Boolean) {
        mutableInfoMessage.value =
            if (isRelatedToCurrentTask) R.string.uploading_in_progress else R.string.existing_upload_job_in_progress
    }

    override fun onNewUploadStarted() {
        mutableInfoMessage.value = R.string.uploading_in_progress
    }

    override fun onUploadStopped() {
        mutableUploadStopped.postValue(true)
    }

    /**
     * Resets current error value.
     */
    fun resetError() {
        // Assigned directly, so this must be called on the main thread.
        mutableUploadJobError.value = null
    }

    /**
     * Sets all live data within this view model to the default values.
     * Normally this operation will be applied once all relevant data was processed.
     */
    fun resetMutableData() {
        // Restores each LiveData to its null default so observers treat the next non-null value as
        // a new event; progress and infoMessage are not reset.
        mutableWorkDone.value = null
        mutableUploadJobError.value = null
        mutablePreviousJobDone.value = null
        mutableUploadStopped.value = null
    }

    /**
     * Stops the current upload given that it is within this view model context.
     */
    fun stopUpload() {
        // Does nothing before a handler is created, that is while no device has connected or the
        // parameter lookup is still running.
        uploadHandler?.stopUpload()
    }
}
