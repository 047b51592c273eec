/*
 * Handles a single-camera KartaCam. It keeps the received device only when it is a
 * SingleCameraDevice and subscribes to that device's stats stream whenever a new device arrives.
 * Each stats update is published and sets GPS availability from the reported GPS status. An error
 * or completion of the stream resets the stats to defaults and marks the camera disconnected and
 * GPS unavailable.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.kartacam.SingleCameraDevice
import com.fenvovel.osv.kartacam.model.KartaCamGpsStatus
import com.fenvovel.osv.kartacam.model.KartaCamStats
import com.fenvovel.osv.utils.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * ViewModel used for handling data update for single KartaCam.
 */
class SingleKartaCamViewModel(kartaCam: KartaCam, userRepo: UserRepository) : KartaCamViewModel(kartaCam, userRepo) {

    companion object {
        private const val TAG = "SingleKartaCamViewModel"
    }

    /**
     * Null when no device, or a device of another type, was last received; getDevice then reports
     * NoDevice.
     */
    private var kartaCamDevice: SingleCameraDevice? = null

    private val mutableStats: MutableLiveData<KartaCamStats> = MutableLiveData(KartaCamStats())

    val stats: LiveData<KartaCamStats> = mutableStats

    init {
        mutableStats.postValue(KartaCamStats())
    }

    override fun setErrorKartaCamResponse() {
        super.setErrorKartaCamResponse()
        mutableStats.postValue(KartaCamStats())
    }

    override fun observeKartaCamStatsUpdates() {
        // Does nothing while no single-camera device is held.
        kartaCamDevice?.subscribeStatsObserver(statsObserver)
    }

    /**
     * The getter builds a new observer for each subscription. Its Disposable joins the shared
     * composite, so clearing the ViewModel stops the stream.
     */
    private val statsObserver get() = object : Observer<KartaCamStats> {
        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }

        override fun onNext(kartaCamStats: KartaCamStats) {
            Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: success. $kartaCamStats")
            mutableStats.postValue(kartaCamStats)
            // GPS counts as available only for the AVAILABLE status; any other status posts false.
            mutableIsGPSAvailable.postValue(kartaCamStats.gpsStatus == KartaCamGpsStatus.AVAILABLE)
        }

        override fun onError(e: Throwable) {
            setErrorKartaCamResponse()
            Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: error. Message: ${e.message}")
        }

        override fun onComplete() {
            setErrorKartaCamResponse()
            Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: completed.")
        }
    }

    override fun getDevice(): KartaDevice {
        return kartaCamDevice ?: NoDevice()
    }

    override fun updateDevice(device: KartaDevice) {
        // Any other device type, including NoDevice, clears the stored device.
        kartaCamDevice = if (device is SingleCameraDevice) device else null
    }
}
