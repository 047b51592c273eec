package com.fenvovel.osv.kartacam.upload

import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.exception.StartUploadException
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.fenvovel.osv.data.task.datasource.local.TaskLocalDataSource
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.model.CurrentUploadData
import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersBase
import com.fenvovel.osv.kartacam.model.KartaCamUploadResponse
import com.fenvovel.osv.kartacam.model.UploadError
import com.fenvovel.osv.utils.Log
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope

abstract class KartaCamUploadHandlerBase<T : KartaCamUploadParametersBase>(protected val kartaCam: KartaCam,
                                                                                   protected val taskLocalDataSource: TaskLocalDataSource,
                                                                                   internal val scope: CoroutineScope) {
    
    protected companion object {
        internal const val SINGLE_TASK_SIZE = 1
        
        private const val TAG: String = "KartaCamUploadHandlerBase"
    }
    
    protected var kartaCamUploadResponse: KartaCamUploadResponse? = null
    internal var uploadParameters: T? = null
    
    protected val compositeDisposable = CompositeDisposable()
    
    init {
        // Runs during construction, before subclass properties are initialised; the subscription
        // lands in compositeDisposable, so onClear disposes it and stopUpload's clear() also drops
        // it.
        kartaCam.subscribeConnectedDeviceObserver(getDeviceObserver())
    }
    
    /**
     * Defaults to true, so a new upload reports success as related; handleInProgress sets it for a
     * found upload, and a newly started upload sets it back to true.
     */
    private var isRelatedToCurrentTask: Boolean = true
    
    @Suppress("UNCHECKED_CAST")
    fun startUpload(uploadParameters: KartaCamUploadParametersBase) {
        // Unchecked cast: a parameter object of another subtype is not rejected here and only
        // fails where a subclass reads it as T.
        this.uploadParameters = uploadParameters as T
        checkActiveUploadJobs { isActive, isRelated ->
            if (isActive) {
                // The response is told before observation starts, so it knows the upload was found
                // rather than started when progress arrives.
                kartaCamUploadResponse?.onActiveUploadFound(isRelated)
                handleInProgress(isRelated)
            } else {
                handleStartUpload {
                    kartaCamUploadResponse?.onNewUploadStarted()
                    isRelatedToCurrentTask = true
                    observeUploadJobProgress()
                }
            }
        }
    }
    
    fun observeUploadProgressIfOngoing() {
        checkActiveUploadJobs { isActive, isRelated ->
            if (isActive) {
                handleInProgress(isRelated)
            }
        }
    }
    
    fun registerResponse(kartaCamUploadResponse: KartaCamUploadResponse) {
        this.kartaCamUploadResponse = kartaCamUploadResponse
    }
    
    private fun handleInProgress(isRelatedToCurrentTask: Boolean) {
        this.isRelatedToCurrentTask = isRelatedToCurrentTask
        observeUploadJobProgress()
    }
    
    fun stopUpload() {
        Log.d(TAG, "stopUpload. Status: initiating stop upload.")
        handleStopUpload {
            // clear() keeps the composite reusable for a later start, unlike dispose() in onClear.
            compositeDisposable.clear()
            kartaCamUploadResponse?.onUploadStopped()
        }
    }
    
    fun onClear() {
        // After dispose() the composite rejects new disposables, so this handler cannot observe
        // again once cleared.
        compositeDisposable.dispose()
        // Dropping the response stops callbacks from reaching a released listener; every
        // notification here uses a safe call.
        kartaCamUploadResponse = null
    }
    
    /**
     * Determine whether there is an active upload session
     *
     */
    protected abstract fun checkActiveUploadJobs(uploadResponse: (Boolean, Boolean) -> Unit)
    
    /**
     * Observe the ongoing upload progress
     */
    protected abstract fun observeUploadJobProgress()
    
    /**
     * Handle the initiation of a new upload session
     */
    protected abstract fun handleStartUpload(onComplete: () -> Unit)
    
    /**
     * Handle the stop of the upload process
     */
    protected abstract fun handleStopUpload(onComplete: () -> Unit)
    
    internal fun onUploadFailed(throwable: Throwable) {
        Log.d(TAG, "onUploadFailed. Status: failed. Message: ${throwable.message}")
        // 10004: the KartaCam device is not connected
        if (throwable is KartaCamException && throwable.errorCode == 10004) {
            kartaCamUploadResponse?.onUploadFailed(UploadError.KARTACAM_NOT_CONNECTED)
            return
        }
        if (throwable is StartUploadException) {
            handleStartUploadException(throwable)
        } else {
            kartaCamUploadResponse?.onUploadFailed(UploadError.GENERIC_ERROR, throwable.getKartaCamErrorCode())
        }
    }
    
    internal val device: KartaDevice
        get() = kartaCam.getConnectedDevice()
    
    /**
     * Maps the error of a failed upload start to the matching response:
     * an already existing upload task is observed, other errors are reported as failures
     *
     */
    protected open fun handleStartUploadException(uploadException: StartUploadException) {
        // Error 1 means an upload task already exists, so it is observed instead of reported;
        // errors 2 and 5 map to dedicated failures and all others to START_UPLOAD_FAILED.
        when (uploadException.error.toInt()) {
            1 -> {
                observeUploadJobProgress()
            }
            2 -> {
                kartaCamUploadResponse?.onUploadFailed(UploadError.START_UPLOAD_NO_IMAGES, uploadException.errorCode)
            }
            5 -> {
                kartaCamUploadResponse?.onUploadFailed(UploadError.KARTACAM_NO_INTERNET, uploadException.errorCode)
            }
            else -> {
                kartaCamUploadResponse?.onUploadFailed(UploadError.START_UPLOAD_FAILED, uploadException.errorCode)
            }
        }
    }
    
    /**
     * Central method to notify any observers about the upload process based on its result
     * It will determine whether the upload is completed ot not. Can be called from either ongoing upload
     * or new upload processes
     *
     */
    protected fun updateProgress(totalImageNumber: Int = 0, uploadedImageNumber: Int = 0, currentUploadData: CurrentUploadData? = null) {
        // Progress without task data is reported with the overall counts under no task id.
        kartaCamUploadResponse?.onUploadProgress(totalImageNumber, uploadedImageNumber,
            currentUploadData ?: CurrentUploadData("", totalImageNumber, uploadedImageNumber))
        // An empty batch counts as done: with both counts at their default 0 the check passes and
        // success is reported right after the progress call.
        if (uploadedImageNumber >= totalImageNumber) {
            kartaCamUploadResponse?.onUploadSuccess(isRelatedToCurrentTask)
        }
    }
    
    /**
     * Observer of the connected device, keeping its subscription in the composite disposable
     * and logging errors and completion
     *
     */
    private fun getDeviceObserver(): Observer<KartaDevice> {
        val deviceObserver = object : Observer<KartaDevice> {
            override fun onSubscribe(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }
            
            // Device values are ignored; the subscription exists for its logging of errors and
            // completion.
            override fun onNext(t: KartaDevice) {
            }
            
            override fun onError(throwable: Throwable) {
                Log.d(TAG, "observeDeviceUpdates. Status: error. Message: ${throwable.message}")
            }
            
            override fun onComplete() {
                Log.d(TAG, "observeDeviceUpdates. Status: completed.")
            }
        }
        return deviceObserver
    }
}
