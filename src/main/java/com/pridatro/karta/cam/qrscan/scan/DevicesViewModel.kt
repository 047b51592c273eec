/*
 * Drives the device list screen: building it starts a device scan and feeds every updated list
 * into the adapter and the noFound flag. A click on a device opens a connection through
 * KartaCamManager.connectBle, showing progress through connectingSerialNumber and failures through
 * errorOutput, and on success sends the result on from the clicked view. The scheduler and error
 * output are parameters, so they can be swapped out.
 */
package com.pridatro.karta.cam.qrscan.scan

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.qrscan.utils.sendQrscanResult
import com.pridatro.karta.cam.ui.base.error.getConnectErrorMsg
import com.pridatro.karta.cam.ui.base.rx.RxViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.base.vm.ErrorBarViewModel
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput
import com.pridatro.karta.iot.KartaIotDevice
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class DevicesViewModel(
    application: Application,
    deviceRepository: DeviceRepository,
    val deviceType: Int,
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
    val errorOutput: ErrorOutput = ErrorBarViewModel()
) : RxViewModel(application) {

    /**
     * Kept between attempts and passed to getConnectErrorMsg with the next failure.
     */
    private var lastConnectError: Throwable? = null

    val adapter by lazy { IotDeviceAdapter(this) }

    val scanning = ObservableBoolean(false)
    val noFound = ObservableBoolean(true)
    val connectingSerialNumber = ObservableField("")

    /**
     * Scanning starts as soon as the view model is built; scanning turns true on subscribe and
     * false once the scan completes.
     */
    init {
        deviceRepository.scan().doOnSubscribe { scanning.set(true) }
            .subscribe({ scanning.set(false) }, {}).bind(this)

        deviceRepository.observeDevices().observeOn(uiScheduler)
            .subscribe({
                // The adapter takes the list as emitted and redraws all rows; an empty list sets
                // noFound.
                adapter.devices = it
                noFound.set(it.isEmpty())
            }, {}).bind(this)
    }

    fun onDeviceItemClicked(view: View, device: KartaIotDevice) {
        // A non-empty serial means a connection is in progress, so further clicks are ignored
        // until doFinally clears it and only one connection runs at a time.
        if (connectingSerialNumber.get()!!.isEmpty()) {
            val sn = device.serialNumber
            KartaCamManager.connectBle(sn)
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    errorOutput.clearError()
                    connectingSerialNumber.set(device.serialNumber)
                }
                .doOnError {
                    // The message is built before lastConnectError is overwritten, so
                    // getConnectErrorMsg sees the previous failure next to the current one.
                    errorOutput.setError(getConnectErrorMsg(it, getApplication(), lastConnectError))
                    lastConnectError = it
                }
                .doFinally { connectingSerialNumber.set("") }
                .subscribe({
                    // sn is taken at click time and sent along with the camera type data the
                    // connection returned.
                    sendQrscanResult(view, sn, it.cameraTypeData)
                }, {
                    // handle in doOnError
                })
                .bind(this)
        }
    }

    fun onAddManuallyClicked(v: View) {
        // The fragment manager is the one holding the clicked view's fragment now, so a screen
        // rebuilt after a rotation uses its own. Both tags must be present in it, or the !! throws.
        val fragmentManager = FragmentManager.findFragment<Fragment>(v).parentFragmentManager
        fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag("device_list")!!).show(fragmentManager.findFragmentByTag("input_id")!!).commitAllowingStateLoss()
    }
}
