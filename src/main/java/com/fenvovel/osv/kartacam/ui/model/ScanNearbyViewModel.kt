package com.fenvovel.osv.kartacam.ui.model

import android.app.Application

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.fenvovel.osv.kartacam.KartaCamManager

import io.reactivex.disposables.Disposables

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanNearbyViewModel(application: Application, kartaManager: KartaCamManager) : ManuallyConnectionViewModel(application, kartaManager) {

    /**
     * Mutable list of the serial numbers of the scanned devices
     */
    private val mutableScannedDevices = mutableStateOf<List<String>>(emptyList())

    /**
     * It contains the current list of scanned device's serial numbers
     */
    val scannedDevices = mutableScannedDevices as State<List<String>>

    /**
     * Subscription of the current device scan
     */
    private var scanDisposable = Disposables.empty()

    /**
     * Job for scheduling the transition from [ConnectionState.FAILED] to [ConnectionState.DISCONNECTED]
     */
    private var transitionFromFailedStatusJob: Job? = null

    fun scanDevice() {
        mutableConnectionState.value = ConnectionState.SCANNING
        viewModelScope.launch(Dispatchers.IO) {
            scanDisposable = kartaManager.scanDevices()
                .doOnSubscribe {
                    mutableConnectionState.value = ConnectionState.SCANNING
                }.subscribe(
                    { device ->
                        // adds the scanned karta device in the list of scanned devices
                        mutableScannedDevices.value = ArrayList(mutableScannedDevices.value).apply { add(device.serialNumber) }
                    },
                    {
                        mutableConnectionState.value = ConnectionState.FAILED
                    }
                ) { // scanning completed
                    // Only a scan still in progress ends as DISCONNECTED, so a FAILED or
                    // connection state set meanwhile is kept.
                    if (mutableConnectionState.value == ConnectionState.SCANNING) {
                        mutableConnectionState.value = ConnectionState.DISCONNECTED
                    }
                }
        }
    }

    /**
     * Schedules the transition from [ConnectionState.FAILED] to [ConnectionState.DISCONNECTED] after [SHOW_FAILED_STATE_DURATION]
     */
    override fun onConnectionFailed(throwable: Throwable) {
        super.onConnectionFailed(throwable)

        // Cancelling the pending job makes repeated failures restart the five-second window
        // instead of stacking resets.
        transitionFromFailedStatusJob?.cancel()
        transitionFromFailedStatusJob = viewModelScope.launch(Dispatchers.IO) {
            transitionFromFailedStatus()
        }
    }

    /**
     * Call it when transitioning from the [ConnectionState.FAILED] to [ConnectionState.DISCONNECTED]
     */
    private suspend fun transitionFromFailedStatus() {
        delay(SHOW_FAILED_STATE_DURATION)
        // A scan or connection started during the delay has already changed the state, and that
        // state is left alone.
        if (mutableConnectionState.value == ConnectionState.FAILED) {
            mutableConnectionState.value = ConnectionState.DISCONNECTED
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops scan and connection callbacks from writing state after the ViewModel is gone.
        scanDisposable.dispose()
        connectDisposable.dispose()
    }

    companion object {
        const val SHOW_FAILED_STATE_DURATION = 5000L
    }
}
