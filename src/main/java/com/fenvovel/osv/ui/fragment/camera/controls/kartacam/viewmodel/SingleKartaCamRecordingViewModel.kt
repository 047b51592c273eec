/*
 * Connects the recording view model to a single-camera KartaCam device stored by updateDevice.
 * Charging and image-count queries go to that device, and fixed fallback results are returned when
 * no device is set. After observeKartaCamStatsUpdates subscribes, each stats emission updates the
 * stats, warning, GPS and error LiveData. Charge-status events change the current stats object in
 * place and can clear the low-battery warning.
 */
package com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pridatro.karta.cam.model.ChargeChangedWorkStatus
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.segment.datasource.local.SegmentLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.kartacam.SingleCameraDevice
import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent
import com.fenvovel.osv.kartacam.model.KartaCamRecordingEvent.Warning
import com.fenvovel.osv.kartacam.model.KartaCamStats
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.tasks.usecases.TaskRecordingUseCase
import com.fenvovel.osv.utils.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * View model created only for the single KartaCam devices.
 */
open class SingleKartaCamRecordingViewModel(
    kartaCam: KartaCam,
    userRepository: UserRepository,
    recorder: KartaCamRecorderManager?,
    segmentLocalDataSource: SegmentLocalDataSource,
    locationLocalDataSource: LocationLocalDataSource,
    taskRecordingUseCase: TaskRecordingUseCase,
    appPrefs: ApplicationPreferences
) : KartaCamRecordingViewModel(kartaCam, userRepository, recorder, segmentLocalDataSource, locationLocalDataSource, taskRecordingUseCase, appPrefs) {
    companion object {
        private const val TAG = "SingleKartaCamRecordingViewModel"
    }

    /**
     * Stays null until updateDevice receives a SingleCameraDevice. Any other KartaDevice resets it
     * to null, so device then returns NoDevice.
     */
    protected var kartaCamDevice: SingleCameraDevice? = null

    private val mutableStats = MutableLiveData(KartaCamStats())

    val stats: LiveData<KartaCamStats>
        get() = mutableStats

    private val mutableKartaCamWarning = MutableLiveData<KartaCamRecordingEvent.Warning?>(null)

    val warning: LiveData<KartaCamRecordingEvent.Warning?>
        get() = mutableKartaCamWarning

    init {
        mutableStats.postValue(KartaCamStats())
    }

    override fun updateDevice(device: KartaDevice) {
        kartaCamDevice = device as? SingleCameraDevice
    }

    /**
     * Reports false when no device is set and also when getKartaCamState fails, so a caller cannot
     * tell "not charging" from "unknown".
     */
    override suspend fun isKartaCamCharging(onResult: (Boolean) -> Unit) {
        kartaCamDevice?.let { kartaCamDevice ->
            kartaCamDevice.getKartaCamState(
                onSuccess = {
                    Log.d(TAG, "isKartaCamCharging. Status: ${it.isCharging}.")
                    if (it.isCharging) {
                        onResult(true)
                        // The error is posted after onResult(true), so observers of the error
                        // LiveData learn about charging mode as well as the direct caller.
                        mutableRecordingError.postValue(KartaCamRecordingEvent.Error.CAMERA_IN_CHARGING_MODE)
                    } else {
                        onResult(false)
                    }
                },
                onError = {
                    onResult(false)
                }
            )
        } ?: kotlin.run {
            onResult(false)
        }
    }

    override val device: KartaDevice get() {
        return kartaCamDevice ?: NoDevice()
    }

    override suspend fun getImageNumber(startUtcTime: Long, endUtcTime: Long, onResult: (Int) -> Unit, onError: (Throwable) -> Unit) {
        kartaCamDevice?.let {
            it.getImageNumber(startUtcTime, endUtcTime, onResult, onError)
        } ?: kotlin.run {
            // Without a device the count is 0 and onError is never called.
            onResult(0)
        }
    }

    override fun updateStatsChargeStatus(chargeStatus: ChargeChangedWorkStatus) {
        // Changes the existing stats object and re-posts it. A status of 1 means charging, and any
        // other value means not charging. If no stats value is held, nothing happens.
        mutableStats.value?.let {
            it.isCharging = chargeStatus.status.toInt() == 1
            // Only a BATTERY_LOW warning is cleared here. A FREE_STORAGE warning stays until the
            // next stats emission.
            if (it.isCharging && mutableKartaCamWarning.value == Warning.BATTERY_LOW) {
                mutableKartaCamWarning.postValue(null)
            }
            mutableStats.postValue(it)
        }
    }

    override fun observeKartaCamStatsUpdates() {
        // Without a device no subscription is made. Each call builds a fresh observer through the
        // statsObserver getter.
        kartaCamDevice?.subscribeStatsObserver(statsObserver)
    }

    override suspend fun getTaskImageNumber(taskId: String, onResult: (Int) -> Unit, onError: (Throwable) -> Unit) {
        onError(Throwable("KartaCam device doesn't support this operation"))
    }

    /**
     * Each access to this getter returns a new Observer instance.
     */
    private val statsObserver: Observer<KartaCamStats>
        get() {
            return object : Observer<KartaCamStats> {
                override fun onNext(kartaCamStats: KartaCamStats) {
                    Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: success.")
                    mutableKartaCamStatsLoaded.postValue(true)
                    mutableStats.postValue(kartaCamStats)
                    // Free storage of 3500 or less stops recording and posts LOW_ON_STORAGE. A
                    // value from 3501 to 5000 only raises the FREE_STORAGE warning below.
                    if (kartaCamStats.freeStorage <= 3500L) {
                        stopRecording()
                        mutableRecordingError.postValue(KartaCamRecordingEvent.Error.LOW_ON_STORAGE)
                    }
                    sendRecordingWarningIfNecessary(kartaCamStats)
                    mutableIsGPSAvailable.postValue(kartaCamStats.gpsStatus == KartaCamGpsStatus.AVAILABLE)
                }

                override fun onError(e: Throwable) {
                    Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: error. Message: ${e.message}")
                }

                override fun onSubscribe(d: Disposable) {
                    // Adding the subscription to compositeDisposable ties its lifetime to the
                    // other subscriptions held there.
                    compositeDisposable.add(d)
                }

                override fun onComplete() {
                    mutableKartaCamStatsLoaded.postValue(true)
                    // When the stream completes, the stats fall back to defaults while the loaded
                    // flag still reports true.
                    mutableStats.postValue(KartaCamStats())
                    Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: completed.")
                }
            }
        }

    private fun sendRecordingWarningIfNecessary(newStats: KartaCamStats) {
        // Low battery outranks low storage. For example, battery 10, not charging and storage 4000
        // gives BATTERY_LOW. The same values while charging give FREE_STORAGE, and storage 6000
        // while charging gives null.
        val newWarning = if (newStats.batteryLevel <= 15 && !newStats.isCharging) {
            Warning.BATTERY_LOW
        } else {
            if (newStats.freeStorage <= 5000L) {
                Warning.FREE_STORAGE
            } else {
                null
            }
        }
        // Posting only on change stops observers from receiving the same warning again. The
        // comparison reads the current value, which may not yet include a pending postValue.
        if (mutableKartaCamWarning.value != newWarning) {
            mutableKartaCamWarning.postValue(newWarning)
        }
    }
}
