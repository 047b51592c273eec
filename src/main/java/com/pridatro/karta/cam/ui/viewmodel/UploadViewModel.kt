/*
 * Runs the upload flow for one camera device: it starts uploads (all images or a date range),
 * queries the device's upload jobs, picks one job to show, and follows its progress. Behaviour
 * that differs by device feature version goes to an UploadHandler, which initState chooses from
 * the device's feature version. The view model and its handler share uploadStatus, uploadJob,
 * uploadJobLeftImage, isUploadFinish and a bitmask of online links. Call initState before
 * initialUploadState, because initState sets the upload-support flag that initialUploadState
 * checks.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.base.utils.activity
import com.pridatro.karta.cam.ui.databinding.KartaDialogBinding
import com.pridatro.karta.cam.ui.databinding.PopupUploadFinishBinding
import com.pridatro.karta.cam.ui.databinding.PopupUploadTipsBinding
import com.pridatro.karta.cam.ui.utils.localEndTime2UtcTime
import com.pridatro.karta.cam.ui.utils.localStartTime2UtcTime
import com.pridatro.karta.cam.ui.viewmodel.upload.UploadHandler
import com.pridatro.karta.cam.ui.viewmodel.upload.UploadHandlerAbove4
import com.pridatro.karta.cam.ui.viewmodel.upload.UploadHandlerBelow4
import com.pridatro.karta.cam.ui.viewmodel.upload.UploadHandlerFor4
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException

class UploadViewModel(application: Application, deviceId: String) :
    DeviceViewModel(application, deviceId) {
    /**
     * Reset to -1 whenever a job query or job card starts, and set to 2 when progress tracking
     * begins; while it is -1, online changes are not passed to the handler.
     */
    val uploadStatus = ObservableField(-1)
    val uploadJobLeftImage = ObservableField(-1)
    val isUploadFinish = MutableLiveData<Boolean>()
    val uploadJob = ObservableField<UploadJob>()
    /**
     * Bitmask of online links: bit 1 is the SIM card and bit 2 is Wi-Fi, so 3 means both are up
     * and 0 means offline.
     */
    private val onlineStatus = ObservableField(0)
    private var deviceSupportUpload = false
    /**
     * Starts at 0, so if the first initState sees version 0 it keeps the default
     * UploadHandlerBelow4; any other version replaces it.
     */
    private var deviceVersion: Byte = 0
    private var updateProgressDisposable: Disposable? = null
    internal var uploadHandler: UploadHandler = UploadHandlerBelow4(this)

    private val onlineStatusChangeCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int
            ) {
                // ObservableField.set only notifies when the value really changes, so setting the
                // same link bits again does not reach the handler.
                if (uploadStatus.get() != -1) {
                    uploadHandler.onOnlineStatusChanged(isDeviceOnline())
                }
            }
        }

    init {
        // Registered here and removed in onCleared, so the callback does not outlive the view
        // model.
        onlineStatus.addOnPropertyChangedCallback(onlineStatusChangeCallback)
    }

    fun initState(device: KartaCamDevice) {
        // Upload is only allowed if feature version 2 is valid on the device; initialUploadState
        // checks this flag.
        deviceSupportUpload = device.isFeatureVersionValid(2)

        val oldVersion = deviceVersion
        deviceVersion = device.getDeviceFeatureVersion()
        // The handler is replaced only when the version changes, and the old one is cleared first
        // so it can release its work. Example: version 3 then 5 clears UploadHandlerBelow4 and
        // installs UploadHandlerAbove4.
        if (oldVersion != deviceVersion) {
            uploadHandler.onCleared()
            uploadHandler = when {
                deviceVersion < 4 -> {
                    UploadHandlerBelow4(this)
                }
                deviceVersion == 4.toByte() -> {
                    UploadHandlerFor4(this)
                }
                else -> {
                    UploadHandlerAbove4(this)
                }
            }
        }
        setUploadJobStatus(-1)
    }

    fun setUploadJobStatus(status: Int) {
        uploadStatus.set(status)
    }

    fun startUploadAll(view: View) {
        device?.startUploadAll()
            ?.observeOn(mainThreadScheduler)
            ?.bindLoading(view)
            ?.subscribe({
                            // The number is the operation type passed on to the handler: 2 here, 3
                            // for a date range, 1 for a job query, and 4 makes showUploadJobCard
                            // keep the job shown before.
                            showUploadJobCard(2, uploadJobs = it.jobs)
                            logger.d("UploadViewModel", "startUploadAll success $it")
                        }, {
                            showUploadError(it)
                            logger.d("UploadViewModel", "startUploadAll failed $it")
                        })
            ?.bind(this)
    }

    fun chooseUploadDateRange(
        view: View,
        startTimeStamp: Long?,
        endTimeStamp: Long?
    ) {
        if (startTimeStamp != null && endTimeStamp != null) {
            // Local start and end timestamps are converted to UTC before they are sent to the
            // device.
            device?.startUploadCustomDates(
                localStartTime2UtcTime(startTimeStamp), localEndTime2UtcTime(endTimeStamp)
            )
                ?.observeOn(mainThreadScheduler)
                ?.bindLoading(view)
                ?.subscribe({
                                showUploadJobCard(3, it.jobs)
                                logger.d("UploadViewModel", "chooseUploadDateRange success $it")
                            }, {
                                showUploadError(it)
                                logger.d("UploadViewModel", "chooseUploadDateRange failed $it")
                            })
                ?.bind(this)
        } else {
            // If either bound is missing, only an error is shown and the device is not called.
            errorShow.showError(R.string.error_select_date_range)
        }
    }

    private fun showUploadError(error: Throwable) {
        errorShow.showError(
            when {
                // Device error code 10026 is checked first, so it wins over a network error.
                error.getKartaCamErrorCode() == 10026 -> {
                    R.string.error_no_upload_image
                }
                error is UnknownHostException -> {
                    R.string.error_start_upload_network
                }
                else -> {
                    R.string.error_start_upload
                }
            }
        )
    }

    fun cancelUpload(view: View) {
        // Nothing happens when no job is shown or the job has no id; otherwise the dialog's model
        // gets the dialog, this view model, the job id and the string resources.
        uploadJob.get()?.jobId?.let {
            DataBindingUtil.inflate<KartaDialogBinding>(
                LayoutInflater.from(view.context), R.layout.karta_dialog, null, false
            ).run {
                AlertDialog.Builder(view.context, R.style.KartaRoundDialog).setView(root).show().apply {
                    vm = UploadViewModelCancelUploadClosure(
                        this,
                        this@UploadViewModel,
                        it,
                        R.string.cancel,
                        R.string.cancel_upload_dialog_msg,
                        R.string.yes,
                        R.string.no
                    )
                }
            }
        }
    }

    fun initialUploadState(
        device: KartaCamDevice,
        successHandler: (jobs: MutableList<UploadJob>) -> Unit = UploadViewModelInitialUploadStateClosure,
        errorHandler: (Throwable) -> Unit = UploadViewModelInitialUploadStateClosure2
    ): Single<UploadJobsResponse> {
        // Fails with code 10027 without initialising the handler or querying the device.
        if (!deviceSupportUpload) {
            return Single.error(KartaCamException("device not support upload", 10027))
        } else {
            return device.run {
                // The handler is initialised for the device before the job query starts.
                uploadHandler.initialForDevice(device)
                queryUploadJobSingle(device, successHandler, errorHandler)
            }
        }
    }

    internal fun queryUploadJob(
        device: KartaCamDevice? = this.device,
        successHandler: (jobs: MutableList<UploadJob>) -> Unit = UploadViewModelQueryUploadJobClosure,
        errorHandler: (Throwable) -> Unit = UploadViewModelQueryUploadJobClosure2
    ) {
        // The given handlers run inside the Single's success and error callbacks; the closures
        // passed to subscribe only receive the final result.
        queryUploadJobSingle(device, successHandler, errorHandler).subscribe(
            UploadViewModelQueryUploadJobClosure3,
            UploadViewModelQueryUploadJobClosure4
        ).bind(this)
    }

    internal fun queryUploadJobSingle(
        device: KartaCamDevice? = this.device,
        successHandler: (jobs: MutableList<UploadJob>) -> Unit = UploadViewModelQueryUploadJobSingleClosure,
        errorHandler: (Throwable) -> Unit = UploadViewModelQueryUploadJobSingleClosure2
    ): Single<UploadJobsResponse> {
        // Status and job are cleared before the query, so a stale job is not shown while the
        // device answers.
        setUploadJobStatus(-1)
        uploadJob.set(null)
        // With no device, a no-connection error Single is returned and neither handler runs. On
        // success, the card is refreshed with type 1, then successHandler gets a mutable copy of
        // the jobs, or an empty list if jobs is null.
        return device?.getUploadJobs()
            ?.doOnSuccess {
                logger.d("UploadViewModel", "queryUploadJob $it")
                showUploadJobCard(1, it.jobs)
                successHandler.invoke(it.jobs.orEmpty().toMutableList())
            }
            ?.doOnError {
                logger.e("UploadViewModel", "queryUploadJob failed $it")
                errorHandler.invoke(it)
            } ?: Single.error(createNoConnectionException())
    }

    internal fun showUploadJobCard(
        type: Int,
        uploadJobs: List<UploadJob>?,
        needFilter: Boolean = true
    ) {
        // Only a cancel operation needs the job that was shown before
        val currentUploadJob = if (type == 4) {
            uploadJob.get()
        } else {
            null
        }
        // All job state is reset before the handler is told about the operation; postValue
        // delivers the flag on the main thread, so this can also run from another thread.
        setUploadJobStatus(-1)
        uploadJob.set(null)
        uploadJobLeftImage.set(-1)
        isUploadFinish.postValue(false)

        uploadHandler.onUserOperateUpload(type, currentUploadJob)

        // A null or empty list goes to the handler's empty case. With needFilter false the first
        // job is used as it is; otherwise the device picks the first valid job.
        if (uploadJobs.isNullOrEmpty()) {
            uploadHandler.chooseEmptyUserJob(type)
        } else if (!needFilter) {
            setUserJob(type, uploadJobs[0])
        } else {
            chooseUploadJob(type, uploadJobs)
        }
    }

    private fun setUserJob(
        type: Int,
        userJob: UploadJob
    ) {
        uploadJob.set(userJob)
        uploadHandler.chooseUserJob(type, userJob)
    }

    private fun chooseUploadJob(
        type: Int,
        uploadJobs: List<UploadJob>
    ) {
        // With no device nothing is chosen and the state stays cleared; if the device lookup
        // fails, the handler's empty case is used instead.
        device?.findFirstValidUploadJob(uploadJobs)?.subscribe({ userJob ->
                                                                   setUserJob(type, userJob)
                                                                   logger.d("UploadViewModel", "chooseUploadJob $userJob")
                                                               }, {
                                                                   logger.d("UploadViewModel", "chooseUploadJob: failed $it")
                                                                   uploadHandler.chooseEmptyUserJob(type)
                                                               })?.bind(this)
    }

    fun startUpdateUploadProgress(uploadJob: UploadJob) {
        logger.d("UploadViewModel", "startUpdateUploadProgress")
        // The job and status 2 are set before observing, and any earlier progress subscription is
        // disposed, so only one stream updates the job at a time.
        this.uploadJob.set(uploadJob)
        setUploadJobStatus(2)
        stopObserveProgress()
        updateProgressDisposable =
            device?.observeUploadJobProgress(uploadJob)
                ?.takeUntil { _: UploadProgressData -> device == null }
                ?.subscribe(
                    UploadViewModelStartUpdateUploadProgressClosure2(uploadJob, this),
                    { logger.e("UploadViewModel", "startUpdateUploadProgress failed $it") })
                ?.apply { bind(this@UploadViewModel) }
        updateProgressDisposable?.bind(this)
    }

    internal fun stopObserveProgress() {
        updateProgressDisposable?.dispose()
        updateProgressDisposable = null
    }

    fun showUploadFinishPopup(context: Context) {
        PopupUploadFinishBinding.inflate(LayoutInflater.from(context), null, false).run {
            AlertDialog.Builder(context, R.style.KartaRoundDialog).setView(root).apply {
                setOnDismissListener {
                    // Closing the popup queries the jobs again, so the job card is refreshed.
                    queryUploadJob()
                }
            }.show().apply {
                uploadCompleteImages.text =
                        context.getString(R.string.upload_complete_images, uploadJob.get()?.totalImageCount ?: 0)
                uploadCompleteClose.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    fun onDestroy() {
        onCleared()
    }

    fun showUploadTips(view: View) {
        // Without an activity the tips popup is not shown.
        val activity = view.activity() ?: return
        var binding: PopupUploadTipsBinding? =
            PopupUploadTipsBinding.inflate(LayoutInflater.from(activity), null, false)
        AlertDialog.Builder(activity, R.style.KartaRoundDialog).setView(binding!!.root).show().apply {
            binding!!.uploadTipsDismiss.setOnClickListener {
                dismiss()
                // The binding is dropped when the dismiss button is used.
                binding = null
            }
        }
    }

    fun setIsSimCardOnline(simCardOnline: Boolean) {
        val status = onlineStatus.get() ?: 0
        if (simCardOnline) {
            // Sets only the SIM bit; the Wi-Fi bit is kept.
            onlineStatus.set((status or 1))
        } else {
            // Clears only the SIM bit: 3 and not 1 gives 2, so Wi-Fi stays online.
            onlineStatus.set((status and 1.inv()))
        }
    }

    fun setIsWifiOnline(wifiOnline: Boolean) {
        val status = onlineStatus.get() ?: 0
        if (wifiOnline) {
            onlineStatus.set((status or 2))
        } else {
            // Clears only the Wi-Fi bit: 3 and not 2 gives 1.
            onlineStatus.set((status and 2.inv()))
        }
    }

    fun isSimCardOnline(): Boolean {
        val status = onlineStatus.get() ?: return false
        return status and 1 == 1
    }

    fun isWifiOnline(): Boolean {
        val status = onlineStatus.get() ?: return false
        return status and 2 == 2
    }
    /**
     * Any set bit counts as online, so one working link is enough.
     */
    fun isDeviceOnline(): Boolean = (onlineStatus.get() ?: 0) > 0

    // region onCleared
    override fun onCleared() {
        // After the base cleanup, the current handler is cleared and the online callback removed;
        // onDestroy reaches this same path directly.
        super.onCleared()
        uploadHandler.onCleared()
        onlineStatus.removeOnPropertyChangedCallback(onlineStatusChangeCallback)
    }
    // endregion
}
