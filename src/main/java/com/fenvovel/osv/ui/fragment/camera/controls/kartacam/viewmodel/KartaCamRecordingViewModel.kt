/*
 * Runs the recording controls for a dashcam session that pairs the connected device with an
 * optional local recorder and with the task the user is driving through. A device observer
 * subscribed at construction swaps the active device and, for a real device, re-subscribes to its
 * stats, record type and charging streams. Start and stop requests go through the device first,
 * and the recorder's callback then lands in onRecordingStateChanged, which posts status and starts
 * or stops the image polling, grid reloads and working-hours checks. Task switching is guarded by
 * isTaskSwitchingInProgress, and every executor and disposable is released in onCleared.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pridatro.karta.cam.model.ChargeChangedWorkStatus
import com.pridatro.karta.cam.model.KartaCam2
import com.pridatro.karta.cam.model.PassiveRecordTypeData
import com.fenvovel.osv.R
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaCam2Device
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import com.fenvovel.osv.kartacam.model.KartaCamRecordingStatus
import com.fenvovel.osv.map.recording.model.RecordingStatus
import com.fenvovel.osv.map.render.model.TaskLocalData
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.recorder.coverage.CoverageUpdateListener
import com.fenvovel.osv.recorder.gpsTrail.ListenerRecordingGpsTrail
import com.fenvovel.osv.recorder.score.event.ScoreChangedEvent
import com.fenvovel.osv.recorder.score.generateCoveredGeometry
import com.fenvovel.osv.tasks.model.Task
import com.fenvovel.osv.tasks.usecases.TaskRecordingUseCase
import com.fenvovel.osv.tasks.utils.getPercentageForMeters
import com.fenvovel.osv.tasks.utils.isInPolygon
import com.fenvovel.osv.tasks.utils.toLocationList
import com.fenvovel.osv.tasks.utils.toTaskParcelizeData
import com.fenvovel.osv.ui.fragment.camera.controls.base.viewmodel.RecordingViewModelBase
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.event.RecordingDetails
import com.fenvovel.osv.ui.fragment.camera.controls.kartaview.presenter.RecordingContract
import com.fenvovel.osv.utils.FormatUtils
import com.fenvovel.osv.utils.Log
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Class contains the controls logic which handles the recording flow involving KartaCam.
 */
abstract class KartaCamRecordingViewModel(
    protected val kartaCam: KartaCam,

    protected val userRepository: UserRepository,

    internal val recorder: KartaCamRecorderManager?,

    private val segmentLocalDataSource: SegmentLocalDataSource,

    private val locationLocalDataSource: LocationLocalDataSource,

    internal val taskDetailsRecordingUseCase: TaskRecordingUseCase,

    appPrefs: ApplicationPreferences
) : RecordingViewModelBase(appPrefs),
    RecordingContract.CameraControlsView, ListenerRecordingGpsTrail {

    /**
     * Kept in a field so the positive button's callback can dismiss the same dialog; it is
     * replaced on every info click.
     */
    private var aboutKartaCamDialog: KVDialog? = null

    /**
     * Within this class it is assigned only in fetchTaskDetails, and setupMatcher, initRender and
     * the stop paths all key their work on its id.
     */
    var currentTaskData: TaskParcelizeData? = null
        internal set

    /**
     * Used only by updateRecordingState to post the delayed "disconnected for a while" status;
     * shutting it down cancels that pending post.
     */
    private var executor: ScheduledExecutorService? = null

    /**
     * Holds the last summed coverage length in meters for the current task, recomputed on every
     * coverage emission.
     */
    private var localLength: Double? = null

    /**
     * Meters driven in this session, built up one GPS segment at a time and truncated to whole
     * meters on each step.
     */
    private var recordingSessionDistance: Int = 0

    /**
     * Drives the self-rescheduling grid reload while recording; a new executor is created on each
     * reschedule.
     */
    private var updateRecordingDataExecutor: ScheduledExecutorService? = null

    /**
     * Holds the one-shot timer that re-checks the camera's remaining working minutes.
     */
    private var workingHoursCheckExecutor: ScheduledExecutorService? = null

    protected val mutableIsGPSAvailable = MutableLiveData<Boolean>()

    protected val mutableKartaCamStatsLoaded = MutableLiveData<Boolean>()

    protected val mutableIsKartaCamConnected = MutableLiveData<Boolean>()

    /**
     * Each true posted here asks observers of loadGrids to reload grids and clear the recorded
     * area.
     */
    protected val mutableLoadGrids = MutableLiveData<Boolean>()

    /**
     * Posts null when no render data can be built, so observers of renderTaskData must handle
     * null.
     */
    private val mutableRenderLocalTaskData = MutableLiveData<TaskRecordingData>()

    /**
     * Every device call below goes through this property, which subclasses supply; the device
     * observer calls updateDevice before reading it.
     */
    abstract val device: KartaDevice

    /**
     * Each of these disposables starts empty so it can be disposed before its first subscription,
     * and each is disposed before being reassigned so that at most one subscription of its kind is
     * live.
     */
    private var chargeStatusDisposable: Disposable = Disposables.empty()

    private var recordTypeDisposable: Disposable = Disposables.empty()

    private var checkBeforeStartRecordingDisposable: Disposable = Disposables.empty()

    private var observeImageUpdateDisposable: Disposable = Disposables.empty()

    private var completionDisposable: Disposable = Disposables.empty()

    val isGPSAvailable: LiveData<Boolean> = mutableIsGPSAvailable

    /**
     * observable related to KartaCam device <=> Device connection status
     */
    val isKartaCamConnected: LiveData<Boolean> = mutableIsKartaCamConnected

    /**
     * observable providing access to karta cam device status
     */
    val isKartaCamLoaded: LiveData<Boolean> = mutableKartaCamStatsLoaded

    /** The main screen shows the dashcam stats strip once the stats are loaded. */
    val shouldDisplay: LiveData<Boolean> = mutableKartaCamStatsLoaded

    /**
     * Evaluated once at construction, so this value does not follow later changes to the logged-in
     * user.
     */
    val isPartnerLogin: LiveData<Boolean> = MutableLiveData(com.fenvovel.osv.utils.isPartner(userRepository))

    val renderTaskData: LiveData<TaskRecordingData> = mutableRenderLocalTaskData

    /**
     * observable providing access to grids update and clean recorded area
     */
    val loadGrids: LiveData<Boolean> = mutableLoadGrids

    /**
     * Holds the combined segment, coverage and location subscription built by initRender.
     */
    private var renderDisposable: Disposable = Disposables.empty()

    /**
     * Collects the device-observer subscription; clear in onCleared disposes what it holds but
     * leaves the container usable.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * boolean that is set to true when running logic is required to switch task details and init points filter
     */
    internal val isTaskSwitchingInProgress = AtomicBoolean(false)

    private val setupMutex = Mutex()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the LiveData fields and compositeDisposable it touches.
     */
    init {
        initValues()
        initObserveDeviceUpdates()
    }

    /**
     * Stops the coverage listener, all three executors and every subscription, so no scheduled
     * task or stream posts to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        recorder?.removeCoverageListener()
        executor?.shutdownNow()
        updateRecordingDataExecutor?.shutdownNow()
        workingHoursCheckExecutor?.shutdownNow()
        recordTypeDisposable.dispose()
        checkBeforeStartRecordingDisposable.dispose()
        chargeStatusDisposable.dispose()
        observeImageUpdateDisposable.dispose()
        completionDisposable.dispose()
        renderDisposable.dispose()
        compositeDisposable.clear()
    }

    /**
     * Action performed when pressing the info button near KartaCam
     */
    fun onKartaCamInfoClicked(context: Context) {
        // The positive button passes no listener of its own and dismisses the dialog through the
        // stored reference.
        aboutKartaCamDialog = KVDialog.Builder(context)
            .setTitleResId(R.string.kartacam_about)
            .setInfoResId(R.string.kartacam_info)
            .setPositiveButton(
                R.string.kartacam_dismiss, null,
                {
                    aboutKartaCamDialog?.dismiss()
                })
            .build()
        aboutKartaCamDialog?.show()
    }

    /**
     * Resumes the local recorder for the given sequence.
     *
     * @param sequenceId
     */
    internal fun resumeRecording(sequenceId: String?) {
        // The recorder calls back once it has resumed, and only then is the session marked as
        // started.
        recorder?.resume(sequenceId) {
            onRecordingStateChanged(true)
        }
    }

    /**
     * Starts the recording on the device for the current task, unless it is already recording.
     */
    internal fun initiateRecording() {
        // An existing session is not restarted; Recording is posted again so observers refresh to
        // the current state.
        if (isRecording()) {
            getRecordingStatus().postValue(KartaCamRecordingStatus.Recording)
            return
        }
        // The device call runs on the IO dispatcher and receives the current task id, which may be
        // null; its outcome is handled by the two callback objects.
        viewModelScope.launch(Dispatchers.IO) {
            device.startRecording(currentTaskData?.id,
                KartaCamRecordingViewModelInitiateRecordingClosure1x1(this@KartaCamRecordingViewModel),
                KartaCamRecordingViewModelInitiateRecordingClosure1x2(this@KartaCamRecordingViewModel))
        }
    }

    /**
     * Starts only the local recorder, without starting the KartaCam.
     */
    internal fun initiateEfficientRecording() {
        // The RecordingButKartaCamNotStarted status set on start is what stopRecording and
        // initFetchTaskDetailsIfRequired later check to recognise this local-only mode.
        recorder?.start(null) {
            onRecordingStateChanged(true, KartaCamRecordingStatus.RecordingButKartaCamNotStarted)
        }
    }

    /**
     * Triggers the start of recording involving the KartaCam tool.
     *
     */
    override fun startRecording() {
        // The actual start, if any, happens inside the callback object that receives the Boolean
        // result of the pre-start checks.
        viewModelScope.launch {
            checkIfRecordingCanBeStarted(KartaCamRecordingViewModelStartRecordingClosure1x1(this@KartaCamRecordingViewModel))
        }
    }

    /**
     * Triggers the flow for stopping the recording.
     */
    override fun stopRecording() {
        val isRecording = isRecording()
        // When nothing is recording, a pending task switch is cancelled as well and NotRecording
        // is posted, so the UI leaves any in-between state.
        if (isRecording.not()) {
            isTaskSwitchingInProgress.set(false)
            getRecordingStatus().postValue(KartaCamRecordingStatus.NotRecording)
            return
        }
        Log.d(TAG, "stopRecording. Status: called. isCurrentTaskSet: ${currentTaskData != null}")
        // When the KartaCam was not started, only the local recorder is stopped.
        if (getRecordingStatus().value is KartaCamRecordingStatus.RecordingButKartaCamNotStarted) {
            Log.d(TAG, "stopRecording. recording already stopped. calling kv recorder stop. ignoring kartacam stopRecording")
            stopRecorder()
        } else {
            // The device is asked to stop for the current task id, and its success and failure are
            // handled by the two callback objects.
            viewModelScope.launch(Dispatchers.IO) {
                device.stopRecording(currentTaskData?.id,
                    KartaCamRecordingViewModelStopRecordingClosure1x1(this@KartaCamRecordingViewModel),
                    KartaCamRecordingViewModelStopRecordingClosure1x2(this@KartaCamRecordingViewModel))
            }
        }
    }

    /**
     * Triggers the logic when a handling stopping of recording
     */
    internal fun handleStoppingRecording() {
        // The sequence end time and image count are written in a coroutine, while the local
        // recorder is stopped right away in the next step.
        viewModelScope.launch {
            finishUpdateSequence(recorder?.currentSequenceId, currentTaskData?.id)
        }
        stopRecorder()
    }

    /**
     * Stop KartaView recorded GPS trail.
     */
    private fun stopRecorder() {
        // The recorder's completion callback is what moves the ViewModel to the stopped state
        // through onRecordingStateChanged.
        recorder?.stop {
            onRecordingStateChanged(false)
            Log.d(TAG, "stopRecording. Status: success.")
        }
    }

    /**
     * update sequence end time
     */
    internal suspend fun finishUpdateSequence(sequenceId: String?, taskId: String?) {
        // Without a sequence id there is nothing to update, so the recorder is left untouched.
        if (sequenceId == null) {
            Log.d(TAG, "finishUpdateSequence. Status: Could not update sequence because sequenceId is null")
            return
        }
        val endTime = System.currentTimeMillis()
        // KartaCam2 counts images per task id; other devices count images inside the time window
        // from the stored start time to now. Any failure or a missing task id stores 0 images, so
        // the end time is written in every case that has a sequence id.
        if (kartaCam.isKartaCam2()) {
            if (taskId != null) {
                getTaskImageNumber(taskId, { imageNo ->
                    Log.d(TAG, "finishUpdateSequence. Status: getImageNumber was $imageNo")
                    recorder?.updateEndTimeAndImageCount(sequenceId, endTime, imageNo)
                }, {
                    recorder?.updateEndTimeAndImageCount(sequenceId, endTime, 0)
                })
            } else {
                recorder?.updateEndTimeAndImageCount(sequenceId, endTime, 0)
            }
        } else {
            // Both bounds are converted to whole seconds by truncation, for example 90_500 ms
            // becomes 90 s.
            val startDate = TimeUnit.MILLISECONDS.toSeconds(getRecordingStartTime())
            val endDate = TimeUnit.MILLISECONDS.toSeconds(endTime)
            getImageNumber(startDate, endDate, { imagesNumber ->
                Log.d(TAG, "finishUpdateSequence. Status: getImageNumber was $imagesNumber")
                recorder?.updateEndTimeAndImageCount(sequenceId, endTime, imagesNumber)
            }, {
                recorder?.updateEndTimeAndImageCount(sequenceId, endTime, 0)
            })

        }
    }

    override fun setListenerRecordingGpsTrail(listenerRecordingGpsTrail: ListenerRecordingGpsTrail) {
        recorder?.setListenerRecordingGpsTrail(listenerRecordingGpsTrail)
    }

    override fun removeListenerRecordingGpsTrail(listenerRecordingGpsTrail: ListenerRecordingGpsTrail) {
        recorder?.removeListenerRecordingGpsTrail(listenerRecordingGpsTrail)
    }

    /**
     * The count is stored as a string and updateImageNumber parses it back with toInt, so this
     * field must hold only digits.
     */
    override fun onSavedImagesChanged(frameCount: Int) {
        getCapturedImagesObservable().postValue(RecordingDetails(frameCount.toString(), ""))
    }

    override fun onDistanceChanged(distance: Int) {
        Log.d(TAG, "onDistanceChanged: distance $distance")
        // The formatter returns a value and its unit as the first two entries, which fill the two
        // fields of RecordingDetails.
        val value = FormatUtils.formatDistanceFromMeters(appPrefs, distance, "")
        getDistanceObservable().postValue(RecordingDetails(value[0], value[1]))
    }

    override fun onTertiaryRecordingInfoChanged(value: Long) {
        // Shown as a percentage, for example 42 becomes "42%".
        getTertiaryInfoObservable().postValue(RecordingDetails("$value%", ""))
    }

    override fun onRecordingStateChanged(isRecordingStarted: Boolean, newRecordingStatus: RecordingStatus?) {
        Log.d(TAG, "onRecordingStateChanged. isRecordingStarted: $isRecordingStarted")
        // On start, counters are reset, this ViewModel registers for GPS trail updates, the status
        // is posted (Recording unless another is given), images are polled for the recorder's
        // current sequence and grid reloads begin. Devices other than KartaCam2 also get a
        // working-hours check scheduled from the remaining minutes the device reports.
        if (isRecordingStarted) {
            initRecordingDetails()
            recorder!!.setListenerRecordingGpsTrail(this)
            getRecordingStatus().postValue(newRecordingStatus ?: KartaCamRecordingStatus.Recording)
            if (kartaCam.getDeviceTypeConnected() is KartaCam2 == false) {
                getCameraRemainingWorkingMinutes { remainingTime ->
                    scheduleWorkingHoursIntervalCheck(remainingTime)
                }
            }
            // A started recorder is expected to have a sequence id by the time this callback runs.
            val sequenceId = recorder?.currentSequenceId!!
            observeImageUpdate(sequenceId)
            scheduleRenderingPeriodicUpdate()
        } else {
            // On stop, both stored start times are zeroed, image polling and both timers end, and
            // the task-switch guard is released so the next location update can switch tasks
            // again.
            recorder!!.removeListenerRecordingGpsTrail(this)
            recordingSessionDistance = 0
            appPrefs.saveLongPreference("recordStartTime", 0)
            appPrefs.saveLongPreference("kartaCamRecordStartTime", 0)
            getRecordingStatus().postValue(KartaCamRecordingStatus.NotRecording)
            observeImageUpdateDisposable.dispose()
            workingHoursCheckExecutor?.shutdownNow()
            updateRecordingDataExecutor?.shutdownNow()
            Log.d(TAG, "onRecordingStateChanged stopped, isTaskSwitchingInProgress set to false")
            isTaskSwitchingInProgress.set(false)
        }
    }

    override fun onRecordingError(throwable: Throwable) {
        getMutableRecordingError().postValue(KartaCamRecordingEvent.getRecordingError(throwable))
    }

    override fun onGpsTrailChanged(gpsTrail: List<Location>) {
        // Only the last segment of the trail is added per call, so the total equals the trail
        // length only when each call brings one new point; for example, a last segment of 12.7 m
        // adds 12.
        if (gpsTrail.size >= MINIMUM_LOCATIONS_NUMBER) {
            val lastLocation = gpsTrail[gpsTrail.size - 2]
            val location = gpsTrail[gpsTrail.size - 1]
            Log.d(TAG, "onGpsTrailChanged: distance $recordingSessionDistance")
            recordingSessionDistance += lastLocation.distanceTo(location).toInt()
            Log.d(TAG, "onGpsTrailChanged: distance updated $recordingSessionDistance")
            onDistanceChanged(recordingSessionDistance)
        }
    }

    /**
     * Accuracy changes do not affect the recording state here.
     */
    override fun onLocationAccuracyChanged(accuracyType: Int) {
        // intentionally left blank
    }

    override fun onScoreChanged(scoreChangedEvent: ScoreChangedEvent) {

    }

    /**
     * Posts 0 images and 0 m right away so the UI shows fresh values before the first updates
     * arrive.
     */
    internal fun initRecordingDetails() {
        onSavedImagesChanged(0)
        recordingSessionDistance = 0
        Log.d(TAG, "initRecordingDetails")
        onDistanceChanged(recordingSessionDistance)
    }

    override fun getRecordingStartTime(defaultValue: Long): Long {
        // Reads the dashcam-specific start time key, which onRecordingStateChanged zeroes on stop.
        return appPrefs.getLongPreference("kartaCamRecordStartTime", defaultValue)
    }

    override fun isRecording(): Boolean {
        // A status that has not been set yet counts as not recording.
        val recordingStatus = getRecordingStatus().value
        return recordingStatus?.isRecording ?: false
    }

    private fun initValues() {
        // setValue is used because this runs during construction; connected and GPS available
        // begin as true until the device observer reports otherwise.
        mutableKartaCamStatsLoaded.value = false
        mutableIsKartaCamConnected.setValue(true)
        mutableIsGPSAvailable.setValue(true)
    }

    private fun updateRecordingState(isConnect: Boolean) {
        // Any pending "disconnected for a while" post is cancelled first, so a reconnect within
        // the delay leaves the status at Recording.
        executor?.shutdownNow()
        if (isRecording()) {
            if (isConnect) {
                getRecordingStatus().postValue(KartaCamRecordingStatus.Recording)
            } else {
                // Disconnecting while recording posts RecordingButDisconnected now and, unless
                // another state change shuts the executor down first,
                // RecordingButDisconnectedForAWhile 10 seconds later.
                getRecordingStatus().postValue(KartaCamRecordingStatus.RecordingButDisconnected)
                executor = Executors.newSingleThreadScheduledExecutor()
                executor?.schedule(Runnable {
                    getRecordingStatus().postValue(KartaCamRecordingStatus.RecordingButDisconnectedForAWhile)
                }, 10, TimeUnit.SECONDS)
            }
        } else {
            getRecordingStatus().postValue(KartaCamRecordingStatus.NotRecording)
        }
    }

    protected open suspend fun checkIfRecordingCanBeStarted(onResult: (Boolean) -> Unit) {
        // KartaCam2 skips all checks. For other devices a known disconnect fails at once with
        // CAMERA_DISCONNECTED, and a connection value that is still null does not block; otherwise
        // the answer depends on the remaining working minutes.
        if (kartaCam.getDeviceTypeConnected() is KartaCam2) {
            onResult(true)
        } else {
            if (this.isKartaCamConnected.value == false) {
                mutableRecordingError.postValue(KartaCamRecordingEvent.Error.CAMERA_DISCONNECTED)
                onResult(false)
                return
            }
            getCameraRemainingWorkingMinutes(KartaCamRecordingViewModelCheckIfRecordingCanBeStartedClosure2(this, onResult))
        }
    }

    private fun scheduleRenderingPeriodicUpdate() {
        // requests a grids reload periodically while recording
        updateRecordingDataExecutor?.shutdownNow()
        updateRecordingDataExecutor = Executors.newSingleThreadScheduledExecutor()
        updateRecordingDataExecutor?.schedule(Runnable {
            mutableLoadGrids.postValue(true)
            if (isRecording()) {
                Log.d(TAG, "scheduleRenderingPeriodicUpdate")
                scheduleRenderingPeriodicUpdate()
            } else {
                Log.d(TAG, "scheduleRenderingPeriodicUpdate. ignore since not recording")
            }
        }, PERIODIC_RENDER_CHECK_DELAY_SECONDS, TimeUnit.SECONDS)
    }

    private fun observeDeviceUpdates() {
        // The observer is subscribed to the connected-device stream, which reports each device
        // change, NoDevice included.
        val deviceObserver = getDeviceObserver()
        kartaCam.subscribeConnectedDeviceObserver(deviceObserver)
    }

    private fun getDeviceObserver(): Observer<KartaDevice> {
        return object : Observer<KartaDevice> {
            override fun onSubscribe(d: Disposable) {
                // Adding the subscription here lets onCleared release it together with the other
                // device subscriptions.
                compositeDisposable.add(d)
            }

            override fun onNext(kartaDevice: KartaDevice) {
                // updateDevice runs first so that every later read of device in this callback sees
                // the new device.
                updateDevice(kartaDevice)
                if (device is NoDevice) {
                    mutableIsKartaCamConnected.postValue(false)
                    updateRecordingState(false)
                } else {
                    // A real device gets fresh stats, record type, charging and connection
                    // subscriptions, each of which disposes the previous one, and its recording
                    // state is queried.
                    observeKartaCamStatsUpdates()
                    observeRecordType()
                    observeChargingStatus()
                    observeConnectionState()
                    checkRecordingState()
                    mutableIsKartaCamConnected.postValue(true)
                    updateRecordingState(true)
                }
            }

            /**
             * Errors are only logged; by the Rx contract the stream ends after onError, so no more
             * device changes arrive after that.
             */
            override fun onError(e: Throwable) {
                Log.d(TAG, "observeDeviceUpdates. Status: error. Message: ${e.message}")
            }

            override fun onComplete() {
                Log.d(TAG, "observeDeviceUpdates. Status: completed.")
            }
        }
    }

    /**
     * Hook for subclasses that track the connection state themselves.
     */
    open fun observeConnectionState() {
        // intentionally left blank
    }

    fun checkRecordingState() {
        viewModelScope.launch(Dispatchers.IO) {
            // Queries the device on the IO dispatcher; the callback object handles the answer.
            device.isRecording(KartaCamRecordingViewModelCheckRecordingStateClosure1x1(this@KartaCamRecordingViewModel))
        }
    }

    abstract fun observeKartaCamStatsUpdates()

    fun observeChargingStatus() {
        Log.d(TAG, "observeChargingStatus. Status: started")
        chargeStatusDisposable.dispose()
        chargeStatusDisposable = device.observeChargeStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ statusChangedEvent ->
                Log.d(TAG, "observeChargingStatus. Status: $statusChangedEvent")
                // Recording is stopped with CAMERA_IN_CHARGING_MODE only when all four hold: the
                // device is not a KartaCam2Device, the status value equals 1, the remote config
                // flag recordingWhileCharging is false and a recording is running.
                if (device !is KartaCam2Device && statusChangedEvent.status.toInt() == 1 &&
                        FirebaseRemoteConfig.getInstance().getBoolean("recordingWhileCharging") == false && isRecording()) {
                    stopRecording()
                    getMutableRecordingError().postValue(KartaCamRecordingEvent.Error.CAMERA_IN_CHARGING_MODE)
                }
                // Stats are updated for every event, whether or not recording was stopped.
                updateStatsChargeStatus(statusChangedEvent)
            }, KartaCamRecordingViewModelObserveChargingStatusClosure2)

    }

    abstract fun updateStatsChargeStatus(chargeStatus: ChargeChangedWorkStatus)

    /**
     * The callback is a suspend function passed to both device callbacks, and the device settings
     * are read on the IO dispatcher.
     */
    private fun getCameraRemainingWorkingMinutes(onRemainingWorkingMinutes: suspend (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            device.getSettingsData(
                KartaCamRecordingViewModelGetCameraRemainingWorkingMinutesClosure1x1(this@KartaCamRecordingViewModel, onRemainingWorkingMinutes),
                KartaCamRecordingViewModelGetCameraRemainingWorkingMinutesClosure1x2(this@KartaCamRecordingViewModel, onRemainingWorkingMinutes))
        }
    }

    abstract suspend fun isKartaCamCharging(onResult: (Boolean) -> Unit)

    abstract fun updateDevice(device: KartaDevice)

    private fun observeRecordType() {
        recordTypeDisposable.dispose()
        // A switch to the passive record type while recording posts PASSIVE_RECORD_TYPE and stops
        // the recording; other record types are ignored.
        recordTypeDisposable = device.observeRecordType()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ eventRecordType ->
                when (eventRecordType) {
                    is PassiveRecordTypeData -> {
                        if (isRecording()) {
                            getMutableRecordingError().postValue(KartaCamRecordingEvent.Error.PASSIVE_RECORD_TYPE)
                            stopRecording()
                        }
                    }
                    else -> {}
                }
            }, KartaCamRecordingViewModelObserveRecordTypeClosure2)
    }

    private fun observeCoverageChanges(taskId: String, targetLength: Double) {
        recorder?.let {
            completionDisposable.dispose()
            // Emissions on the IO scheduler are ignored while not recording. Otherwise road
            // lengths are summed, for example 300.0 and 450.0 give 750.0, which is passed with the
            // target length to getPercentageForMeters for the tertiary info.
            completionDisposable = it.coverageLocalDataSource.observeCoverage(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    if (!isRecording()) {
                        return@subscribe
                    }
                    var length = 0.0
                    for (road in it) {
                        length += road.length
                    }
                    localLength = length
                    localLength?.run {
                        onTertiaryRecordingInfoChanged(getPercentageForMeters(this, targetLength))
                    }
                }, KartaCamRecordingViewModelObserveCoverageChangesClosure1x2)
        }
    }

    fun initRender(taskParcelizeData: TaskParcelizeData) {
        // Without a recorder or a current task there is nothing to render, so null is posted.
        if (recorder == null || currentTaskData == null) {
            mutableRenderLocalTaskData.postValue(null)
        } else {
            renderDisposable.dispose()
            currentTaskData?.run {
                // All three sources are keyed by currentTaskData's id, while the parameter only
                // labels the output, so callers must set currentTaskData first.
                val segmentObservable = segmentLocalDataSource.findWithLocations(this.id).toObservable()
                val roadCoverageObservable = recorder?.coverageLocalDataSource?.getCoverage(this.id)?.toObservable()!!
                val rawLocationsObservable = locationLocalDataSource.getLocationsByTaskID(this.id).toObservable()
                // combineLatest emits only after all three sources have emitted once, then again
                // whenever any of them emits.
                val taskLocalData = Observable.combineLatest(segmentObservable, roadCoverageObservable, rawLocationsObservable, { unmatched, coverage, raw ->
                    var totalDistance = 0.0
                    for (roadCoverage in coverage) {
                        totalDistance += roadCoverage.length
                    }
                    // When no segment generator exists an empty map is used, so the covered
                    // geometry is built from the coverage alone.
                    val complexRoads = recorder?.taskSegmentGenerator?.getComplexRoads() ?: emptyMap()
                    val generatedCoverage = coverage.generateCoveredGeometry(complexRoads)
                    TaskLocalData(totalDistance, generatedCoverage, unmatched, raw)
                })
                renderDisposable = taskLocalData.subscribe({ data ->
                    mutableRenderLocalTaskData.postValue(TaskRecordingData(taskParcelizeData, data))
                }, {
                    // On error the task data is still posted, without local data, so the screen
                    // can show the task itself.
                    mutableRenderLocalTaskData.postValue(TaskRecordingData(taskParcelizeData))
                })
            }
        }
    }

    fun clearRecordingError() {
        // Posting null clears whatever error observers are showing.
        getMutableRecordingError().postValue(null)
    }

    fun setupMatcher(campaignId: Int, polygon: List<Location>, roadData: List<List<List<Double>>>, coverageUpdateListener: CoverageUpdateListener? = null) {
        // Matching data is set only while a current task exists; the coverage listener is attached
        // independently when one is given.
        currentTaskData?.run {
            recorder?.initMatchingData(this.id, campaignId, polygon, roadData)
        }
        coverageUpdateListener?.run {
            recorder?.setCoverageListener(this)
        }
    }

    /**
     * Performs check to see if task details need to be fetched based on user location
     * - Current task == new task (the code bypass logic of switching task)
     * - Scenario 01: Recording && currentTask != newTask -> stop the current task recording on the device
     * - Scenario 02: !Recording && currentTask != newTask -> fetchDetails()
     *
     * currentTaskData is set only when fetchTaskDetails is actually fetched
     *
     * @param target location to analize
     * @param newTasks tasks that are contained in current map scene
     */
    fun initFetchTaskDetailsIfRequired(target: Location, newTasks: List<Task>, coverageUpdateListener: CoverageUpdateListener?) {
        // The flag guards against overlapping switches. It is set before any async work and
        // released by the branches below or by their callbacks, so calls that arrive in the
        // meantime return here.
        if (isTaskSwitchingInProgress.get()) {
            Log.d(TAG, "setupTaskInProgress initFetchTaskDetailsIfRequired. isTaskSwitchingInProgress")
            return
        }
        if (newTasks.isNotEmpty()) {
            isTaskSwitchingInProgress.set(true)
            // Picks the first task whose polygon contains the target, or null; it is held in an
            // AtomicReference so the callback objects can read the chosen task.
            val taskInProgress = AtomicReference<Task?>(newTasks.firstOrNull { isInPolygon(target, toLocationList(it.coordinates)) })
            // recovering from a recording where the KartaCam was not started
            if (getRecordingStatus().value is KartaCamRecordingStatus.RecordingButKartaCamNotStarted) {
                Log.d(TAG, "setupTaskInProgress. RecordingButKartaCamNotStarted detected. setup start karta cam")
                if (taskInProgress.get() == null) {
                    // When no polygon contains the target, any task in the list is picked so the
                    // device can still be started with a task id.
                    taskInProgress.set(newTasks.random())
                    Log.d(TAG, "nearestTask id: ${taskInProgress.get()!!.id}")
                }
                viewModelScope.launch {
                    internalDeviceStartRecording(taskInProgress.get()!!.id, KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure1x1(this@KartaCamRecordingViewModel, taskInProgress, coverageUpdateListener))
                }
                return
            }
            // Two nulls compare equal as well, so with no current task and no task under the
            // target the switch is skipped and the flag released.
            if (currentTaskData?.id == taskInProgress.get()?.id) {
                // current already fetched no need to do it again
                Log.d(TAG, "setupTaskInProgress initFetchTaskDetailsIfRequired. same id. bypass switch task details. ")
                isTaskSwitchingInProgress.set(false)
            } else {
                Log.d(TAG, "setupTaskInProgress initFetchTaskDetailsIfRequired. init task loading. id: ${taskInProgress.get()?.id}")
                // this means that the recording is already started so we need to move in stopping task intermediate step
                if (isRecording()) {
                    // While recording there are four cases: start the device when no task is set
                    // yet, start it when only the local recorder runs, stop the current task when
                    // the user left every task, or stop the current task before moving to the new
                    // one.
                    viewModelScope.launch {
                        if (currentTaskData == null && taskInProgress.get() != null) {
                            internalDeviceStartRecording(taskInProgress.get()!!.id, KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure2x1(this@KartaCamRecordingViewModel, taskInProgress, coverageUpdateListener))
                        } else if (getRecordingStatus().value is KartaCamRecordingStatus.RecordingButKartaCamNotStarted && taskInProgress.get() != null) {
                            internalDeviceStartRecording(taskInProgress.get()!!.id, KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure2x1(this@KartaCamRecordingViewModel, taskInProgress, coverageUpdateListener))
                        } else if (taskInProgress.get() == null) {
                            // the current task recording is stopped only when AUTO_COLLECT_STOP is enabled
                            if (appPrefs.getBooleanPreference("taskMapCollectionAutoStop")) {
                                // Reaching here with a null task means the ids at the comparison
                                // above differed, so currentTaskData is not null.
                                internalDeviceStopRecording(currentTaskData!!.id, KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure2x2(this@KartaCamRecordingViewModel))
                            } else {
                                Log.d(TAG, "setupTaskInProgress initFetchTaskDetailsIfRequired " +
                                    "stopRecording skipped since AUTO_COLLECT_STOP is disabled")
                                isTaskSwitchingInProgress.set(false)
                            }
                        } else {
                            // This branch runs only when the ids differ and both tasks are known,
                            // so currentTaskData is not null and the callback object gets the new
                            // task.
                            internalDeviceStopRecording(currentTaskData!!.id, KartaCamRecordingViewModelInitFetchTaskDetailsIfRequiredClosure2x3(this@KartaCamRecordingViewModel, taskInProgress, coverageUpdateListener))
                        }
                    }
                } else if (taskInProgress.get() != null) {
                    // Not recording: the new task's details are fetched straight away, and the
                    // flag is released on success.
                    fetchTaskDetails(taskInProgress.get()!!.id, coverageUpdateListener)
                } else {
                    // reset logic when no eligible task was found
                    isTaskSwitchingInProgress.set(false)
                    Log.d(TAG, "setupTaskInProgress. startRecording for null. resetting isTaskSwitchingInProgress")
                }
            }
        } else {
            // An empty task list changes nothing and leaves the flag as it is.
            Log.d(TAG, "setupTaskInProgress initFetchTaskDetailsIfRequired. isTaskSwitchingInProgress")
        }
    }

    /**
     * Fetches the task details for a single task recording.
     */
    fun initTaskDetailsSingleTaskRecording(taskId: String, coverageUpdateListener: CoverageUpdateListener?) {
        fetchTaskDetails(taskId, coverageUpdateListener)
    }

    internal fun fetchTaskDetails(taskId: String, coverageUpdateListener: CoverageUpdateListener?) {
        // The task is fetched on the IO scheduler, with a fixed second argument passed unchanged
        // to the use case; the error callback object handles failures.
        val fetchTaskDetailsSingle = taskDetailsRecordingUseCase.fetchTaskDetails(taskId, 14)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
        fetchTaskDetailsSingle.subscribe({ task ->
            Log.d(TAG, "setupTaskInProgress. fetchTaskDetails for ${task.id} success response setup init.")
            val parcelizeData = task.toTaskParcelizeData()
            // currentTaskData must be set before setupMatcher and initRender, because both read it
            // rather than the fetched task.
            currentTaskData = parcelizeData
            setupMatcher(parcelizeData.campaignId, toLocationList(parcelizeData.coordinates), parcelizeData.roadCoverage, coverageUpdateListener)
            Log.d(TAG, "setupTaskInProgress. fetchTaskDetails for ${task.id}. matcher setup.")
            val recorderSequenceId = recorder?.currentSequenceId
            // Image polling restarts only if the recorder already has a sequence, so a task
            // fetched while idle does not start polling.
            recorderSequenceId?.run { observeImageUpdate(recorderSequenceId) }
            observeCoverageChanges(task.id, parcelizeData.targetKm)
            initRender(parcelizeData)
            // The flag is released only after the matcher, coverage and render setup have been
            // started.
            isTaskSwitchingInProgress.set(false)
            Log.d(TAG, "setupTaskInProgress. fetchTaskDetails for ${task.id} success response complete setup.")
        }, KartaCamRecordingViewModelFetchTaskDetailsClosure2(taskId, this))
    }

    internal fun scheduleWorkingHoursIntervalCheck(delayInMinutes: Long) {
        Log.d(TAG, "scheduleWorkingHoursCheck. Status: scheduling check in about $delayInMinutes")
        // Any earlier check is cancelled, so only one working-hours check is pending at a time.
        workingHoursCheckExecutor?.shutdownNow()
        workingHoursCheckExecutor = Executors.newSingleThreadScheduledExecutor()
        workingHoursCheckExecutor?.schedule(Runnable {
            // The check fires after the given delay in minutes and asks the device again only if a
            // recording is still running.
            if (isRecording()) {
                getCameraRemainingWorkingMinutes(KartaCamRecordingViewModelScheduleWorkingHoursIntervalCheckClosure1x1(this@KartaCamRecordingViewModel))
            }
        }, delayInMinutes, TimeUnit.MINUTES)
    }

    private fun observeImageUpdate(sequenceId: String) {
        Log.d(TAG, "observeImageUpdate for $sequenceId")
        observeImageUpdateDisposable.dispose()
        // The start time is converted to seconds and falls back to now when nothing is stored, and
        // the device is polled every 5 seconds for this sequence.
        observeImageUpdateDisposable = device.observeImageUpdate(TimeUnit.MILLISECONDS.toSeconds(getRecordingStartTime(System.currentTimeMillis())), sequenceId, IMAGE_UPDATE_DELAY_IN_SECONDS)
            .observeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ imagesNo ->
                Log.d(TAG, "observeImageUpdate. Status: success. Images: $imagesNo")
                updateImageNumber(imagesNo)
            }, KartaCamRecordingViewModelObserveImageUpdateClosure2)
    }

    private fun updateImageNumber(imageNo: Int) {
        val currentImageNumber = getCapturedImagesObservable().value?.value?.toInt() ?: 0
        // The shown count only ever grows; for example, with 40 shown, a report of 38 is ignored.
        if (imageNo > currentImageNumber) {
            onSavedImagesChanged(imageNo)
        }
    }

    /**
     * When the recording status is in setup, starts observing the device updates and resets the status to not recording.
     */
    private fun initObserveDeviceUpdates() {
        // Only the RecordingSetup status subscribes to device updates here, and it is then reset
        // to NotRecording on the Main dispatcher, where setValue must run.
        if (getRecordingStatus().value == KartaCamRecordingStatus.RecordingSetup) {
            observeDeviceUpdates()
            viewModelScope.launch(Dispatchers.Main) {
                getRecordingStatus().value = KartaCamRecordingStatus.NotRecording
            }
        }
    }

    private suspend fun internalDeviceStopRecording(taskId: String, onAction: () -> Unit) {
        device.stopRecording(
            taskId,
            {
                // On success, the follow-up runs in a coroutine on viewModelScope through the
                // callback object, with the task id and the caller's action.
                viewModelScope.launch(block = KartaCamRecordingViewModelInternalDeviceStopRecordingClosure2x1(taskId, this@KartaCamRecordingViewModel, onAction))
            },
            { error ->
                Log.d(TAG, "setupTaskInProgress. stopRecording for ${currentTaskData?.id} error. message: ${error.message}")
                // A failed stop releases the guard so a later location update can try the switch
                // again.
                isTaskSwitchingInProgress.set(false)
            }
        )
    }

    internal suspend fun internalDeviceStartRecording(taskId: String, onAction: () -> Unit) {
        // Success and failure are handled by the callback objects, which receive the task id and,
        // on success, the caller's action.
        device.startRecording(taskId,
            KartaCamRecordingViewModelInternalDeviceStartRecordingClosure2(taskId, this, onAction),
            KartaCamRecordingViewModelInternalDeviceStartRecordingClosure3(taskId, this))
    }

    internal fun resetRecordingDetails() {
        // Ends every task-bound subscription and resets images, distance and the tertiary
        // percentage to zero for the next task.
        observeImageUpdateDisposable.dispose()
        completionDisposable.dispose()
        renderDisposable.dispose()
        observeImageUpdateDisposable.dispose()
        initRecordingDetails()
        onTertiaryRecordingInfoChanged(0)
    }

    abstract suspend fun getImageNumber(startUtcTime: Long, endUtcTime: Long, onResult: (Int) -> Unit, onError: (Throwable) -> Unit)

    abstract suspend fun getTaskImageNumber(taskId: String, onResult: (Int) -> Unit, onError: (Throwable) -> Unit)

    companion object {
        const val LOW_BATTERY_TRESHOLD = 15

        const val MIN_STORAGE_IN_MB_SHOW_WARNING = 5000

        const val MIN_STORAGE_IN_MB = 3500

        // Seconds between grid reload requests while recording.
        private const val PERIODIC_RENDER_CHECK_DELAY_SECONDS = 5L

        internal const val TAG = "KartaCamRecordingViewModel"

        private const val DEFAULT_WORKING_MINUTES = 1L

        // Seconds between image count polls passed to the device.
        private const val IMAGE_UPDATE_DELAY_IN_SECONDS = 5L

        // At least two points are needed to measure a segment in onGpsTrailChanged.
        private const val MINIMUM_LOCATIONS_NUMBER = 2

        private const val GMT_TIME_ZONE = "GMT"
    }
}
