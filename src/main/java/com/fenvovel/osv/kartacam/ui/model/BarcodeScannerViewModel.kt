/*
 * Holds Compose state for connecting to a device from a scanned barcode, with a fallback flow for
 * entering a code. It shares mutableConnectionState and mutableErrorMessage with
 * ManuallyConnectionViewModel. onScanSuccess starts connectToKcDevice only from a disconnected or
 * failed state. The overridden onConnectionStart and onConnectionFailed callbacks then clear the
 * barcode or mark the failure. A failure for a KARTA_CAM_2 device switches the flow to
 * DIGIT_INPUT. connectToDeviceWithCode reuses the id from the last scan that started a connection.
 */
package com.fenvovel.osv.kartacam.ui.model

import android.app.Application
import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.google.mlkit.vision.barcode.common.Barcode
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCamManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BarcodeScannerViewModel(
        application: Application,
        deviceType: DeviceType,
        kartaCamManager: KartaCamManager
) : ManuallyConnectionViewModel(application, kartaCamManager) {

    companion object {
        val TAG: String = BarcodeScannerViewModel::class.java.simpleName
    }

    /**
     * This value is replaced in onScanSuccess by the type derived from the scanned id, and
     * onConnectionFailed checks it. The constructor value therefore applies only until a scan
     * starts a connection.
     */
    var deviceType = deviceType

    private val mutableBarcode = mutableStateOf<Barcode?>(null)

    val detectedBarcode: State<Barcode?> = mutableBarcode

    /**
     * Set only when a scan starts a connection, and null until then. connectToDeviceWithCode
     * passes it as deviceId.
     */
    private var lastScanDeviceId: String? = null

    private val mutableDeviceScanned = mutableStateOf(DeviceType.NONE)

    private val mutableTorchEnabled = mutableStateOf(false)

    val torchEnabled: State<Boolean> = mutableTorchEnabled

    private val mutableConnectionFlow = mutableStateOf(ConnectionFlow.BARCODE_SCANNING)

    val connectionFlow: State<ConnectionFlow>
        get() = mutableConnectionFlow

    val onScanSuccess: (barcode: Barcode, deviceType: DeviceType, onConnectionEnded: () -> Unit) -> Unit =
            { barcode, deviceType, onConnectionEnded ->

                Log.d(TAG, "onScanSuccess. Message: device id " + barcode.displayValue)
                mutableBarcode.value = barcode
                mutableDeviceScanned.value = deviceType

                with(mutableConnectionState) {
                    // Scans that arrive while scanning, connecting or connected are ignored.
                    // Setting CONNECTING first keeps repeated detections from starting further
                    // connections.
                    if (!value.isDisconnectedOrFailed()) return@with

                    // A barcode with no display value leaves the state as it was, so a later scan
                    // still connects.
                    barcode.displayValue?.let {
                        value = ConnectionState.CONNECTING
                        lastScanDeviceId = it
                        this@BarcodeScannerViewModel.deviceType = DeviceType.getDeviceType(it)
                        connectToKcDevice(it, onConnectionEnded)
                    }
                }
            }

    /**
     * A failed scan clears only the shown barcode; the connection state and the last scanned id
     * stay as they were.
     */
    val onScanFailed: () -> Unit = { mutableBarcode.value = null }

    override fun onConnectionStart() {
        super.onConnectionStart()
        mutableBarcode.value = null
        mutableErrorMessage.value = null
    }

    override fun onConnectionFailed(throwable: Throwable) {
        super.onConnectionFailed(throwable)

        if (deviceType == DeviceType.KARTA_CAM_2) {
            mutableConnectionState.value = ConnectionState.FAILED
            mutableConnectionFlow.value = ConnectionFlow.DIGIT_INPUT
        } else {
            mutableConnectionState.value = ConnectionState.FAILED
        }
    }

    fun isKC2Scanned(): Boolean {
        return mutableDeviceScanned.value == DeviceType.KARTA_CAM_2
    }

    fun updateErrorMessage(error: String) {
        mutableErrorMessage.value = error
    }

    fun updateTorchEnabled(enabled: Boolean) {
        mutableTorchEnabled.value = enabled
    }

    /**
     * Switching flow drops the last error and resets FAILED to DISCONNECTED; other states, such as
     * CONNECTING, are kept.
     */
    fun updateConnectionFlow(connectionFlow: ConnectionFlow) {
        mutableErrorMessage.value = null
        if (mutableConnectionState.value == ConnectionState.FAILED) {
            mutableConnectionState.value = ConnectionState.DISCONNECTED
        }
        mutableConnectionFlow.value = connectionFlow
    }

    fun connectToDeviceWithCode(code: String) {
        // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            connectWithCode(code = code, deviceId = lastScanDeviceId) {
                Log.d(TAG, "connectToDeviceWithCode, finished connecting with code: $code")
            }
        }
    }
}
