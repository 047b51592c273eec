/*
 * View model for a camera group with four positions that exposes per-position stats, connection
 * flags and a single active warning as LiveData. Connection updates from observeConnectionState
 * and stats updates from getStatsObserver both write the same warning LiveData, so each path
 * compares its finding with the current pair before posting. Stats updates also stop recording
 * when any position runs low on storage. The group device is set through updateDevice. While it is
 * null, the device-backed calls fall back to defaults: not charging, zero images, or NoDevice. The
 * connection subscription is replaced on each observe call and disposed in onCleared.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.model.ChargeChangedWorkStatus
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import com.fenvovel.osv.kartacam.model.KartaCamStats
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.tasks.usecases.TaskRecordingUseCase
import com.fenvovel.osv.utils.Log

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

/**
 * Implements specific functionality for the group kartacam.
 */
class GroupKartaCamRecordingViewModel(
    kartaCam: KartaCam,
    userRepository: UserRepository,
    recorder: KartaCamRecorderManager?,
    segmentLocalDataSource: SegmentLocalDataSource,
    locationLocalDataSource: LocationLocalDataSource,
    taskRecordingUseCase: TaskRecordingUseCase,
    appPrefs: ApplicationPreferences
) : KartaCamRecordingViewModel(kartaCam, userRepository, recorder, segmentLocalDataSource, locationLocalDataSource, taskRecordingUseCase, appPrefs) {
    companion object {
        internal const val TAG = "GroupKartaCamRecordingViewModel"
    }

    /**
     * Set only by updateDevice. It is null when the given device is not a GroupCameraDevice, which
     * makes the overrides below use their fallbacks.
     */
    internal var kartaCamDevice: GroupCameraDevice? = null

    /**
     * Starts with empty stats for all four positions, so observers see every position before the
     * first update.
     */
    private val mutableStats =
        MutableLiveData(
            hashMapOf(
                GroupPosition.FRONT to KartaCamStats(),
                GroupPosition.RIGHT to KartaCamStats(),
                GroupPosition.BACK to KartaCamStats(),
                GroupPosition.LEFT to KartaCamStats()
            )
        )

    /**
     * Every position starts disconnected. The whole map is replaced on each connection update,
     * here or in CheckRecordingStartConnectionHandler.
     */
    internal val mutableConnectionState = MutableLiveData(
        hashMapOf(
            GroupPosition.FRONT to false,
            GroupPosition.RIGHT to false,
            GroupPosition.BACK to false,
            GroupPosition.LEFT to false
        )
    )

    /**
     * Holds at most one position and warning pair at a time, and null means no warning. The
     * connection path and the stats path both overwrite it.
     */
    private val mutableKartaCamWarning: MutableLiveData<Pair<GroupPosition, KartaCamRecordingEvent.Warning>?> =
        MutableLiveData(null)

    /**
     * Live data for [KartaCamStats] for the group kartacam
     */
    val stats: LiveData<HashMap<GroupPosition, KartaCamStats>> = mutableStats

    /**
     * Live data for the camera connection state for the group kartacam
     */
    val connectionState: LiveData<HashMap<GroupPosition, Boolean>> = mutableConnectionState

    /**
     * Live data for [KartaCamRecordingEvent.Warning] for the group kartacam
     */
    val warning: LiveData<Pair<GroupPosition, KartaCamRecordingEvent.Warning>?> = mutableKartaCamWarning

    /**
     * Starts empty, so the first dispose in observeConnectionState is a no-op.
     */
    private var connectionDisposable: Disposable = Disposables.empty()

    override fun updateStatsChargeStatus(chargeStatus: ChargeChangedWorkStatus) {
        // Updates without a position are ignored. A status of 1 sets charging, and any other value
        // clears it. The same map is changed in place and posted again so observers are notified.
        chargeStatus.position?.let {
            mutableStats.value?.apply {
                this[it]?.isCharging = (chargeStatus.status.toInt() == 1)
                mutableStats.postValue(this)
            }
        }
    }

    /**
     * Does the subscription for the KartaCam connection state. If the recording is on, the method will send the disconnected status
     * @see [KartaCamRecordingEvent.Warning.CAMERA_DISCONNECTED]
     */
    override fun observeConnectionState() {
        // Drops any earlier subscription, so repeated calls keep a single connection stream.
        connectionDisposable.dispose()
        kartaCamDevice?.let {
            connectionDisposable = it.observeGroupConnection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutableConnectionState.postValue(it)
                        // Warnings are only computed while recording. Otherwise only the
                        // connection map is published.
                        if (isRecording) {
                            val currentWarning = mutableKartaCamWarning.value
                            var cameraDisconnected: Pair<GroupPosition, KartaCamRecordingEvent.Warning>? = null
                            // When several cameras are disconnected, the last one iterated wins,
                            // because each match overwrites the pair.
                            it.forEach { camera ->
                                if (!camera.value) {
                                    cameraDisconnected = camera.key to KartaCamRecordingEvent.Warning.CAMERA_DISCONNECTED
                                }
                            }
                            val disconnected = cameraDisconnected
                            // Posts null to clear a disconnect warning once every camera is
                            // connected again. It also posts a disconnect whose position or type
                            // differs from the current warning. For example, a current (LEFT,
                            // BATTERY_LOW) and a LEFT disconnect posts (LEFT,
                            // CAMERA_DISCONNECTED), and a repeated LEFT disconnect posts nothing.
                            // A non-disconnect warning is left alone when all cameras are
                            // connected.
                            if ((disconnected == null && currentWarning?.second == KartaCamRecordingEvent.Warning.CAMERA_DISCONNECTED)
                                || (disconnected != null && (disconnected.first != currentWarning?.first || disconnected.second != currentWarning?.second))
                            ) {
                                Log.d(
                                    TAG,
                                    "observeConnectionStat. Status: sending warning. Message: ${disconnected?.first} ${disconnected?.second}"
                                )
                                mutableKartaCamWarning.postValue(disconnected)
                            }
                        }
                    },
                    { error ->
                        Log.d(TAG, "observeConnectionState. Status: error. Message: ${error.message}")
                    }
                )
        }
    }

    /**
     * Subscribes to the karta cam status updates from the group kartacam.
     */
    override fun observeKartaCamStatsUpdates() {
        // Does nothing without a group device. The observer registers its own disposable in
        // onSubscribe.
        kartaCamDevice?.subscribeStatsObserver(getStatsObserver())
    }

    private fun getStatsObserver(): Observer<HashMap<GroupPosition, KartaCamStats>> {
        return object : Observer<HashMap<GroupPosition, KartaCamStats>> {
            override fun onSubscribe(d: Disposable) {
                // Tracked by the inherited compositeDisposable, unlike the connection
                // subscription.
                compositeDisposable.add(d)

            }

            override fun onNext(kartaCamStatsMap: HashMap<GroupPosition, KartaCamStats>) {
                mutableKartaCamStatsLoaded.postValue(true)
                mutableStats.postValue(kartaCamStatsMap)
                kartaCamStatsMap.forEach {
                    // The check runs per position, so each position with 3500 or less free storage
                    // calls stopRecording and posts LOW_ON_STORAGE again.
                    if (it.value.freeStorage <= 3500L) {
                        stopRecording()
                        mutableRecordingError.postValue(KartaCamRecordingEvent.Error.LOW_ON_STORAGE)
                    }
                    sendRecordingWarningIfNecessary(it)
                }
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: error. Message: ${e.message}")
            }

            override fun onComplete() {
                mutableKartaCamStatsLoaded.postValue(true)
                // On completion the stats shown are replaced by the device's error stats.
                mutableStats.postValue(GroupCameraDevice.getErrorGroupStats())
                Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: completed.")
            }
        }
    }

    private fun sendRecordingWarningIfNecessary(entry: Map.Entry<out GroupPosition, KartaCamStats>) {
        // Battery takes precedence: 15 or below while not charging gives BATTERY_LOW. Otherwise
        // 5000 or less free storage gives FREE_STORAGE. For example, battery 10 while charging
        // with storage 4000 gives FREE_STORAGE.
        val warningEvent = if (entry.value.batteryLevel <= 15
            && !entry.value.isCharging
        ) {
            KartaCamRecordingEvent.Warning.BATTERY_LOW
        } else if (entry.value.freeStorage <= 5000L) {
            KartaCamRecordingEvent.Warning.FREE_STORAGE
        } else null
        // For the position that owns the current warning, a change is posted, and a change to null
        // clears it. A disconnect warning is kept when the stats show no problem. Any other
        // position only replaces the warning when it has a warning of its own.
        if (entry.key == mutableKartaCamWarning.value?.first) {
            if (warningEvent == null && mutableKartaCamWarning.value?.second == KartaCamRecordingEvent.Warning.CAMERA_DISCONNECTED) {
                return
            }
            if (warningEvent != mutableKartaCamWarning.value?.second) {
                mutableKartaCamWarning.postValue(warningEvent?.let{ entry.key to it } )
            }
        } else if(warningEvent != null){
            mutableKartaCamWarning.postValue(entry.key to warningEvent)
        }
    }

    override suspend fun isKartaCamCharging(onResult: (Boolean) -> Unit) {
        if (kartaCamDevice == null) {
            onResult(false)
        } else {
            kartaCamDevice?.getGroupState(
                { statsMap -> onResult(statsMap.values.all { it.isCharging }) },
                { onResult(false) }
            )
        }
    }

    override suspend fun checkIfRecordingCanBeStarted(onResult: (Boolean) -> Unit) {
        super.checkIfRecordingCanBeStarted { isRecordingAvailable ->
            if (isRecordingAvailable) {
                // Runs only after the base class checks pass. The launched block receives this
                // view model and the caller's onResult.
                viewModelScope.launch(block = GroupKartaCamRecordingViewModelCheckIfRecordingCanBeStartedClosure2x1(this@GroupKartaCamRecordingViewModel, onResult))
            } else {
                onResult(false)
            }
        }
    }

    override val device: KartaDevice get() {
        // Falls back to NoDevice when no group device is set.
        return kartaCamDevice ?: NoDevice()
    }

    /**
    * The group kartacam doesn't support the getTaskImageNumber request.
    */
    override suspend fun getTaskImageNumber(taskId: String, onResult: (Int) -> Unit, onError: (Throwable) -> Unit) {
        onError(Throwable("KartaCam device doesnt support this operation"))
    }

    override suspend fun getImageNumber(startUtcTime: Long, endUtcTime: Long, onResult: (Int) -> Unit, onError: (Throwable) -> Unit) {
        if(kartaCamDevice == null) {
            onResult(0)
        } else {
            kartaCamDevice?.getImageNumber(startUtcTime, endUtcTime, onResult, onError)
        }
    }

    override fun updateDevice(device: KartaDevice) {
        // A device that is not a group device clears the reference instead of throwing.
        kartaCamDevice = device as? GroupCameraDevice
    }

    override fun onCleared() {
        super.onCleared()
        // The connection subscription is not held in compositeDisposable, so it is disposed here
        // separately.
        connectionDisposable.dispose()
    }
}
