/*
 * Provides the shared loading flag, the current device and a disposable container to camera
 * settings view models. In init it subscribes to the manager's connected-device stream, and each
 * emission replaces kartaDevice and then calls the onNewDevice hook. Subclasses add their own
 * subscriptions to compositeDisposable, so that onCleared releases them together.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaDevice
import com.fenvovel.osv.utils.Log

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class KartaCamSettingsViewModelBase(
  protected val kartaCamManager: KartaCamManager
) : ViewModel() {
  internal val compositeDisposable = CompositeDisposable()
  val isLoading = mutableStateOf(false)
  /**
   * Starts as the manager's connected device and is replaced by every device emission.
   */
  var kartaDevice = kartaCamManager.getConnectedDevice()

  init {
    kartaCamManager.subscribeConnectedDeviceObserver(getDeviceObserver())
  }

  private fun getDeviceObserver(): Observer<KartaDevice> {
    return object : Observer<KartaDevice> {
      override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
      }

      override fun onNext(device: KartaDevice) {
        Log.d(TAG, "observeDeviceUpdates. Status: onNext.")
        // Assigned before the hook so overrides see the new device.
        kartaDevice = device
        onNewDevice()
      }

      override fun onError(e: Throwable) {
        Log.d(TAG, "observeDeviceUpdates. Status: error. Message: ${e.message}")
      }

      override fun onComplete() {
        Log.d(TAG, "observeDeviceUpdates. Status: completed.")
      }
    }
  }

  protected open fun onNewDevice() {}

  override fun onCleared() {
    super.onCleared()
    // CompositeDisposable.clear disposes every contained subscription and leaves the container
    // usable.
    compositeDisposable.clear()
  }

  private companion object {
    val TAG = "KartaCamSettingsViewModelBase"
  }
}
