/*
 * Tracks per-position stats and connection flags for a grouped camera device and exposes them as
 * read-only LiveData. updateDevice stores the device only if it is a GroupCameraDevice, and both
 * observe methods do nothing until such a device is stored. Connection flags come from a one-time
 * fetch on an IO coroutine plus an ongoing stream, and stats come from an observer the device
 * subscribes. Both Rx subscriptions go into the inherited compositeDisposable.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.cam.device.GroupPosition
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.kartacam.model.KartaCamStats
import com.fenvovel.osv.utils.Log
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [KartaCamViewModel] for a [GroupCameraDevice].
 */
internal class GroupKartaCamViewModel(kartaCam: KartaCam, userRepository: UserRepository) : KartaCamViewModel(kartaCam, userRepository) {
    companion object {
        private const val TAG = "GroupKartaCamViewModel"
    }

    /**
     * Starts with an empty KartaCamStats for each of the four positions, so observers get a full
     * map before any update arrives.
     */
    private val mutableStats: MutableLiveData<HashMap<GroupPosition, KartaCamStats>> =
            MutableLiveData(hashMapOf(
                    GroupPosition.FRONT to KartaCamStats(),
                    GroupPosition.RIGHT to KartaCamStats(),
                    GroupPosition.BACK to KartaCamStats(),
                    GroupPosition.LEFT to KartaCamStats()))
    val stats: LiveData<HashMap<GroupPosition, KartaCamStats>> = mutableStats

    /**
     * Every position starts as disconnected until the first fetch or stream value replaces the
     * whole map.
     */
    internal val mutableConnectionState: MutableLiveData<HashMap<GroupPosition, Boolean>> =
            MutableLiveData(hashMapOf(
                    GroupPosition.FRONT to false,
                    GroupPosition.RIGHT to false,
                    GroupPosition.BACK to false,
                    GroupPosition.LEFT to false))
    val connectionState: LiveData<HashMap<GroupPosition, Boolean>> = mutableConnectionState

    private var kartaCamDevice: GroupCameraDevice? = null

    override fun observeConnectionState() {
        kartaCamDevice?.let { device ->
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this callback runs on the IO coroutine, not the main
                // thread.
                device.getGroupConnection({
                    mutableConnectionState.postValue(it)
                }, {
                    Log.d(TAG, "getGroupConnection. Status: Error. Message: $it")
                })
            }
            // Runs alongside the one-time fetch above, so whichever result is posted last wins.
            compositeDisposable.add(device.observeGroupConnection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutableConnectionState.postValue(it)
                }, {
                    Log.d(TAG, "observeConnectionState. Status: Error. Message: $it")
                }))
        }
    }

    override fun observeKartaCamStatsUpdates() {
        kartaCamDevice?.subscribeStatsObserver(statsObserver)
    }

    /**
     * A getter, so each read builds a new observer instance.
     */
    private val statsObserver: Observer<HashMap<GroupPosition, KartaCamStats>>
        get() = object : Observer<HashMap<GroupPosition, KartaCamStats>> {

            override fun onSubscribe(d: Disposable) {
                // Adding the subscription to compositeDisposable lets the base view model dispose
                // of it together with the other subscriptions.
                compositeDisposable.add(d)
            }

            override fun onNext(kartaCamStatsMap: HashMap<GroupPosition, KartaCamStats>) {
                Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: success.")
                mutableStats.postValue(kartaCamStatsMap)
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: error. Message: ${e.message}")
            }

            override fun onComplete() {
                // When the stream completes, the map is replaced with the device's error stats
                // rather than left showing the last values.
                mutableStats.postValue(GroupCameraDevice.getErrorGroupStats())
                Log.d(TAG, "observeOnKartaCamStatsUpdates. Status: completed.")
            }

        }

    /**
     * Returns a NoDevice when no group device is stored, so callers never receive null.
     */
    override fun getDevice(): KartaDevice = kartaCamDevice ?: NoDevice()

    override fun updateDevice(device: KartaDevice) {
        // The safe cast turns a non-group device into null, which disables both observe methods.
        kartaCamDevice = device as? GroupCameraDevice
    }
}
