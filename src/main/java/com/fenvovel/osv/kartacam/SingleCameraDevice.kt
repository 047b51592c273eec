/*
 * Adapts a KartaCamDevice for the single-camera case by sending each device request through the
 * inherited `channel` as a SingleOperation or MaybeOperation, with results handed back to the
 * caller's callbacks on io threads. Camera state reaches listeners through `statsSubject`, which
 * is fed both by one-off `getKartaCamState` requests and by the continuous work-status stream that
 * `initialize` starts. Callers attach to that subject with `subscribeStatsObserver` and receive
 * updates on the Android main thread. Group uploads, upload progress and stopping an upload are
 * not offered here: those overrides throw UnsupportedOperationException straight to the caller.
 */
package com.fenvovel.osv.kartacam

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.model.WorkStatusData
import com.pridatro.karta.cam.network.response.CreateGroupJobResponse
import com.pridatro.karta.cam.network.response.GroupJob
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import com.fenvovel.osv.common.model.base.MaybeOperation
import com.fenvovel.osv.common.model.base.SingleOperation
import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus
import com.fenvovel.osv.kartacam.model.KartaCamSignalMode
import com.fenvovel.osv.kartacam.model.KartaCamSignalStrength
import com.fenvovel.osv.kartacam.model.KartaCamStats
import com.fenvovel.osv.utils.Log

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

open class SingleCameraDevice(kartaCamDevice: KartaCamDevice) : BaseKartaDevice(kartaCamDevice) {
    /**
     * Keeps the most recent stats so any observer that subscribes later gets the current value at
     * once. It holds nothing until the first successful fetch or stream emission.
     */
    private val statsSubject = BehaviorSubject.create<KartaCamStats>()


    val deviceId: String = kartaCamDevice.deviceId

    override suspend fun initialize() {
        super.initialize()
        // Seeds `statsSubject` with a first snapshot without waiting for the stream. The callback
        // is empty because the result already reaches observers through the subject.
        getKartaCamState(onSuccess = { })
        observeStats()
    }

    /**
     * Throws inside the suspending call rather than calling `onError`, so the exception surfaces
     * in the caller's coroutine.
     */
    override suspend fun stopUpload(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        throw UnsupportedOperationException("KartaCam1 does not support this method call")
    }

    /**
     * Get latest devices state
     */
    suspend fun getKartaCamState(
        onSuccess: (KartaCamStats) -> Unit,
        onError: (Throwable) -> Unit = {}
    ) {
        // The request is only wrapped and handed to `channel` here, not subscribed directly. On
        // success the value goes into `statsSubject` before the caller's callback, so stream
        // observers and this caller see the same snapshot. A failure reaches only the caller and
        // leaves the subject unchanged.
        channel.send(SingleOperation(
            kartaCamDevice.getWorkStatusData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { stateData ->
                    convertStateDataToKartaCamState(stateData)
                }, onSuccess = {
                statsSubject.onNext(it)
                onSuccess(it)
            }, onError = {
                onError(it)
            }
        ))
    }

    /**
     * Each call adds a separate subscription that is not tracked in `disposables`, so disposing it
     * is the observer's job.
     */
    fun subscribeStatsObserver(observer: Observer<KartaCamStats>) {
        statsSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    private fun observeStats() {
        Log.d(TAG, "observeStats. Status: called.")
        // Stored in the inherited `disposables` so the stream is released along with the other
        // device subscriptions. On error it pushes a default `KartaCamStats` so observers see a
        // reset state. Under Rx rules that error also ends the stream, so nothing more arrives
        // until `observeStats` runs again.
        disposables.add(
            kartaCamDevice.observeWorkStatusData()
                .map {
                    Log.d(TAG, "observeStateData. Status: mapping.")
                    convertStateDataToKartaCamState(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    statsSubject.onNext(it)
                }, {
                    Log.d(TAG, "observeStateData. Status: error. Message: $it")
                    statsSubject.onNext(KartaCamStats())
                })
        )
    }

    override suspend fun getImageNumber(
        startTimeInSeconds: Long,
        endTimeInSeconds: Long,
        onResult: (Int) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        channel.send(
            SingleOperation(
                kartaCamDevice.getImgNumber(startTimeInSeconds, endTimeInSeconds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()),
                onSuccess = {
                    Log.d(TAG, "getImageNumber. Status: success. Message: $it")
                    onResult(it)
                },
                onError = {
                    Log.d(TAG, "getImageNumber. Status: failed. Message: ${it.message}")
                    onError(it)
                }
            ))
    }

    override suspend fun getUploadJobs(
        onResult: (List<UploadJob>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        channel.send(
            SingleOperation(
                kartaCamDevice.getUploadJobs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()),
                onSuccess = {
                    onResult(it.jobs ?: emptyList())
                },
                onError = {
                    Log.d(TAG, "getUploadJobs. Status: failed. Message: ${it.message}")
                    onError(it)
                }))
    }

    private fun convertStateDataToKartaCamState(stateData: WorkStatusData): KartaCamStats {
        Log.d(
            TAG,
            "convertStateDataToKartaCamState: gpsStatus ${stateData.gpsStatus.toInt()} signal ${stateData.gpsSignalLevel.toInt()}"
        )
        // GPS counts as available only when the status is 1 and the signal level is nonzero. For
        // example, status 1 with level 0 gives NO_GPS, and status 0 with level 3 also gives
        // NO_GPS.
        val gpsStatus = if (stateData.gpsStatus.toInt() == 1 && stateData.gpsSignalLevel.toInt() != 0) {
            KartaCamGpsStatus.AVAILABLE
        } else {
            KartaCamGpsStatus.NO_GPS
        }
        val mode = convertToKartaCamSignalMode(stateData.networkType)
        // Cellular modes and UNKNOWN take the SIM signal level, while WIFI takes the Wi-Fi level.
        // Because the Wi-Fi level is nullable, `getByStrength` can receive null on that branch.
        val signalStrength = when (mode) {
            KartaCamSignalMode.NETWORK_4G, KartaCamSignalMode.NETWORK_3G, KartaCamSignalMode.NETWORK_2G, KartaCamSignalMode.UNKNOWN -> {
                KartaCamSignalStrength.getByStrength(stateData.simCardSignalLevel.toInt())
            }

            KartaCamSignalMode.WIFI -> {
                KartaCamSignalStrength.getByStrength(stateData.wifiSignalLevel?.toInt())
            }
        }
        // A null `chargeStatus` compares unequal to 1, so an unknown charge state is reported as
        // not charging.
        val isCharging = stateData.chargeStatus?.toInt() == 1
        // The argument order must match the `KartaCamStats` constructor. Free storage is widened
        // to Long here.
        return KartaCamStats(
            gpsStatus,
            stateData.batteryLevel,
            mode,
            signalStrength,
            isCharging,
            stateData.freeStorage.toLong()
        )
    }

    override fun observeUploadProgress(): Observable<UploadProgressData> {
        throw UnsupportedOperationException("KartaCam1 does not support this method call")
    }

    override suspend fun getUploadProgressData(
        onResult: (UploadProgressData) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        throw UnsupportedOperationException("This device cannot call this method")
    }

    override suspend fun getGroupUploadJobs(
        onResult: (List<GroupJob>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        throw UnsupportedOperationException("Single device cannot call this method")
    }

    override suspend fun startUploadJob(
        startTimeInSeconds: Long, endTimeInSeconds: Long,
        onSuccess: (UploadJobsResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Wrapped in a MaybeOperation rather than a SingleOperation, following the kind of source
        // that `startUploadCustomDates` returns. The callbacks simply forward to the caller's.
        channel.send(
            MaybeOperation(
                kartaCamDevice.startUploadCustomDates(startTimeInSeconds, endTimeInSeconds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()),
                {
                    onSuccess(it)
                },
                {
                    onError(it)
                }
            ))
    }

    override suspend fun startUploadJob(
        group: Group, startTimeInSeconds: Long, endTimeInSeconds: Long,
        onSuccess: (CreateGroupJobResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        throw UnsupportedOperationException("KartaCam1 does not support this method call")
    }

    override suspend fun startUploadAll(
        onSuccess: (UploadJobsResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Follows the same pattern as the date-range upload, just without any bounds on the
        // upload.
        channel.send(
            MaybeOperation(
                kartaCamDevice.startUploadAll()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()),
                onSuccess = {
                    onSuccess(it)
                },
                onError = {
                    onError(it)
                }
            )
        )
    }

    /**
     * Not supported for KC Single
     */
    override suspend fun getGroupCreationTime(
        onSuccess: (Long) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        throw UnsupportedOperationException("KartaCam1 does not support this method call")
    }

    override suspend fun startUploadAll(
        group: Group,
        onSuccess: (CreateGroupJobResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        throw UnsupportedOperationException("KartaCam1 does not support this method call")
    }

    /**
     * Not supported for KC Single
     */
    override suspend fun startUploadByTasksIds(
        tasksIds: List<String>,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        throw UnsupportedOperationException("KartaCam1 does not support this method call")
    }

    companion object {
        /**
         * This tag prefixes every log line the class writes.
         */
        private const val TAG = "SingleCameraDevice"
    }

}
