/*
 * Tracks which KartaCam device is connected and exposes a connected flag to subclasses. At
 * construction it subscribes to the KartaCam connected-device stream. Each emitted device is
 * handed to the subclass through updateDevice. getDevice then decides between two outcomes: for
 * NoDevice the flag becomes false, otherwise onNewDeviceReceived runs and the flag becomes true.
 * Subscriptions are collected in a composite disposable that is cleared in onCleared.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.utils.Log
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * ViewModel used for handling common data update for KartaCam.
 */
abstract class KartaCamViewModelBase(protected val kartaCam: KartaCam) : ViewModel() {

    companion object {
        private const val TAG = "KartaCamViewModelBase"
    }

    protected val compositeDisposable = CompositeDisposable()

    /**
     * Starts false in init; subclasses read it and may reset it to false on stats errors.
     */
    protected val mutableIsKartaCamConnected = MutableLiveData<Boolean>()

    init {
        mutableIsKartaCamConnected.postValue(false)
        observeDeviceUpdates()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    abstract fun updateDevice(device: KartaDevice)

    abstract fun getDevice(): KartaDevice

    abstract fun onNewDeviceReceived()

    private fun observeDeviceUpdates() {
        kartaCam.subscribeConnectedDeviceObserver(deviceObserver)
    }

    /**
     * A getter, so each access builds a fresh observer; it is read once, in observeDeviceUpdates.
     */
    private val deviceObserver: Observer<KartaDevice> get() = object : Observer<KartaDevice> {
        override fun onSubscribe(sub: Disposable) {
            compositeDisposable.add(sub)
        }

        override fun onNext(device: KartaDevice) {
            // The device is stored first so that getDevice and onNewDeviceReceived see the new
            // one. A subclass that does not accept the device type reports NoDevice, which counts
            // as disconnected.
            updateDevice(device)
            if (getDevice() is NoDevice) {
                mutableIsKartaCamConnected.postValue(false)
            } else {
                onNewDeviceReceived()
                mutableIsKartaCamConnected.postValue(true)
            }
        }

        // Errors and completion are only logged; the connected flag keeps its last value.
        override fun onError(err: Throwable) {
            Log.d(TAG, "observeDeviceUpdates. Status: error. Message: ${err.message}")
        }

        override fun onComplete() {
            Log.d(TAG, "observeDeviceUpdates. Status: completed.")
        }
    }
}
