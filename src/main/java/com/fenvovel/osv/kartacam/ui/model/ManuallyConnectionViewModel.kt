/*
 * Holds the connection screen's state as Compose State values, a connection state and an error
 * message, and starts connection attempts through KartaCamManager, by device id or by code. Each
 * attempt runs in viewModelScope: the state becomes CONNECTING, and the manager's success or
 * failure callback sets CONNECTED or FAILED before calling finished. Separately, an observer
 * subscribed at construction marks CONNECTED when a real device arrives and FAILED when the stream
 * errors. Subclasses can override the three state hooks.
 */
package com.fenvovel.osv.kartacam.ui.model

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.kartacam.getConnectErrorMsg
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.launch

/**
 * view model for manual kc connection screen
 */
open class ManuallyConnectionViewModel(application: Application, val kartaManager: KartaCamManager) : AndroidViewModel(application) {

  /**
   * A getter is needed because mutableConnectionState is declared later; a plain initializer would
   * read it before it is set.
   */
  val connectionState: State<ConnectionState> get() = mutableConnectionState

  protected var connectDisposable: Disposable = Disposables.empty()

  protected var lastConnectError: Throwable? = null

  protected val mutableConnectionState = mutableStateOf(ConnectionState.DISCONNECTED)

  protected val mutableErrorMessage = mutableStateOf<String?>(null)

  val errorMessage: State<String?> = mutableErrorMessage

  var connectingDeviceId: String = ""

  /**
   * Placed after the state fields so they already exist if the subscription emits at once.
   */
  init {
    // listen to device state changes
    kartaManager.subscribeConnectedDeviceObserver(getDeviceChangeObserver())
  }

  fun connectToKcDevice(deviceId: String, finished: () -> Unit = {}) {
    // A missing Bluetooth adapter is logged as not enabled.
    Log.d(TAG, "connectToDevice. device:${deviceId} bluetooth enabled: ${BluetoothAdapter.getDefaultAdapter()?.isEnabled == true}. ")
    // Only this path records the target id; connectWithCode leaves it unchanged.
    connectingDeviceId = deviceId
    onConnectionStart()
    // connect to device through kartacam manager
    viewModelScope.launch {
      // Both outcomes update state first, then call finished.
      kartaManager.connectToDevice(deviceId, { onConnectionSuccess(); finished() }, {
        onConnectionFailed(it)
        finished()
      })
    }
  }

  /**
   * A null deviceId is passed on to the manager unchanged.
   */
  fun connectWithCode(code: String, deviceId: String?, finished: () -> Unit) {
    Log.d(TAG, "connectWithCode. bluetooth enabled: ${BluetoothAdapter.getDefaultAdapter()?.isEnabled == true}")
    onConnectionStart()
    // connect with simplified code through kartacam manager
    viewModelScope.launch {
      kartaManager.connectWithSimplifiedCode(code, deviceId, { onConnectionSuccess(); finished() }, {
        onConnectionFailed(it)
        finished()
      })
    }
  }

  /**
   * Lets callers set any state directly, bypassing the connect flow.
   */
  fun updateConnectionState(connectionState: ConnectionState) {
    mutableConnectionState.value = connectionState
  }

  protected open fun onConnectionFailed(throwable: Throwable) {
    mutableConnectionState.value = ConnectionState.FAILED
    // display the error message
    mutableErrorMessage.value = throwable.getConnectErrorMsg(getApplication(), lastConnectError)
    lastConnectError = throwable
  }

  protected open fun onConnectionSuccess() {
    // notify ui that device is connected
    mutableConnectionState.value = ConnectionState.CONNECTED
  }

  protected open fun onConnectionStart() {
    mutableConnectionState.value = ConnectionState.CONNECTING
  }

  /**
   * @return observer for listening to device updates such as a newly connected device or an error
   */
  private fun getDeviceChangeObserver() = object : Observer<KartaDevice> {
    override fun onError(e: Throwable) {
      Log.d(TAG, "observeDeviceUpdates. Status: error. Message: ${e.message}")
      onConnectionFailed(e)
    }

    // Completion leaves the state as it is.
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
      // Keeps the subscription handle from the device stream.
      connectDisposable = d
    }

    override fun onNext(device: KartaDevice) {
      // NoDevice emissions are ignored, so they never move the state away from CONNECTED.
      if (device !is NoDevice) {
        Log.d(TAG, "observeDeviceUpdates. Status: new device")
        onConnectionSuccess()
      }
    }
  }

  companion object {
    val TAG: String = ManuallyConnectionViewModel::class.java.simpleName
  }
}
