/*
 * Drives a KartaCam Wi-Fi settings screen by scanning nearby networks, showing them as Compose
 * state, and sending the chosen network and password to the camera. openWifiSearch registers the
 * scan receiver and starts a scan, and closeWifiSearch unregisters it, so the two calls must be
 * paired with the same context. configureWifi asks the device to join a network and, if that
 * request succeeds, watches the device's Wi-Fi status stream until a final status for that SSID
 * arrives. The outcome is published through wifiConnectionState. Scanning and configuring share
 * the inherited isLoading flag.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.DeviceWifiType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamSettingsViewModelBase
import com.fenvovel.osv.utils.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlin.Pair

class KartaCamSettingsWifiViewModel(kartaCamManager: KartaCamManager, val wifiManager: WifiManager) : KartaCamSettingsViewModelBase(kartaCamManager) {
    companion object {
        const val TAG = "KartaCamSettingsWifiViewModel"

        // to filter the frequency in the Karta Cam 1 devices
        const val GHZ_THRESHOLD_24 = 3000
    }

    val wifiData = mutableStateOf(emptyList<KCamWifiItem>())
    val selectedWifi = mutableStateOf("")
    val addNetwork = mutableStateOf(false)
    val passwordText = mutableStateOf("")

    private val mutableWifiConnectionState = MutableLiveData<Pair<Boolean, String>?>(null)
    /**
     * Starts as null before any attempt, and observers get a repeated (result, SSID) pair only
     * once in a row.
     */
    val wifiConnectionState: LiveData<Pair<Boolean, String>?> = mutableWifiConnectionState.distinctUntilChanged()

    private val wifiScanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val success = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
            if (success) {
                isLoading.value = false
                wifiData.value = wifiManager.scanResults.filter {
                    // Karta Cam 2 devices keep every band, while other devices keep only results
                    // below 3000 MHz, so a 2437 MHz network stays and a 5180 MHz one is dropped.
                    val result = KartaCamManager.getDeviceType(kartaDevice.type) == DeviceType.KARTA_CAM_2 || it.frequency < GHZ_THRESHOLD_24
                    // Results with an empty SSID are excluded for every device type.
                    result && it.SSID.isNotEmpty()
                }.map { it.toKCamWifiItem() }
            } else {
                // A failed scan leaves isLoading and the current list unchanged.
                Log.d(TAG, "wifiScanReceiver. Status: error.")
            }
        }
    }

    /**
     * When addNetwork is true, the SSID was typed by hand and is sent as HIDDEN. isLoading stays
     * true until setWifiConnection runs.
     */
    fun configureWifi(wifiNetwork: String, password: String, addNetwork: Boolean = false) {
        isLoading.value = true
        viewModelScope.launch {
            val type = if (addNetwork) DeviceWifiType.HIDDEN else DeviceWifiType.NORMAL
            kartaDevice.configureWifi(type, wifiNetwork, password, {
                // Success here only means the request was accepted, so the real result waits for
                // the device's status updates.
                observeNetworkChanges(wifiNetwork)
            }, {
                Log.d(TAG, "configureWifi. Status: error. Message: something went wrong")
                setWifiConnection(false, wifiNetwork)
            })
        }
    }

    fun openWifiSearch(context: Context) {
        context.registerReceiver(wifiScanReceiver, IntentFilter().apply { addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) })
        wifiManager.startScan()
        isLoading.value = true
    }

    fun closeWifiSearch(context: Context) {
        context.unregisterReceiver(wifiScanReceiver)
    }

    /**
     * Picking a listed network turns off manual network entry.
     */
    fun handleSelectedWifi(selectedWifi: String) {
        this.addNetwork.value = false
        this.selectedWifi.value = selectedWifi
    }

    fun handleAddNetwork() {
        addNetwork.value = true
    }

    fun resetBotomStates() {
        passwordText.value = ""
        selectedWifi.value = ""
        addNetwork.value = false
    }

    fun ScanResult.toKCamWifiItem(): KCamWifiItem {
        return KCamWifiItem(
            name = this.SSID
        )
    }

    /**
     * Ends a configureWifi attempt by publishing its result and clearing the loading flag.
     */
    private fun setWifiConnection(isSuccess: Boolean, wifiName: String) {
        mutableWifiConnectionState.postValue(Pair(isSuccess, wifiName))
        isLoading.value = false
    }

    private fun observeNetworkChanges(selectedWifi: String) {
        // The subscription is held in compositeDisposable, so it is disposed together with the
        // base class's other subscriptions.
        compositeDisposable.add(
            kartaDevice.observeWifiStatusData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Updates for any other SSID are ignored, which keeps waiting for the selected
                    // one.
                    if (selectedWifi != it.ssid) {
                        return@subscribe
                    }

                    val status = it.status.toInt()
                    // Status 5 counts as connected. Any status other than 5, 3 or 1 ends the
                    // attempt as a failure.
                    if (status == 5) {
                        setWifiConnection(true, selectedWifi)
                        return@subscribe
                    }

                    // statuses 1 and 3 are not final, keep waiting for the next update
                    if (status == 3 || status == 1) {
                        return@subscribe
                    }

                    setWifiConnection(false, selectedWifi)
                }, {
                    // A stream error is only logged, so isLoading stays true and no result is
                    // posted.
                    Log.d(TAG, "observeWifiStatusData. Status: error. Message: ${it.message}")
                })
        )
    }
}
