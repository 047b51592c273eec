package com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Mutate the wifi state of the device.
 *
 * If the [isOpen] value is true the device wifi is opened, otherwise it is closed.
 * Failures are passed to [onError]; on success [onSuccess] is invoked.
 */
internal class KartaCamSettingsViewModelSwitchWifiStateClosure(
  private val isOpen: Boolean,
  private val viewModel: KartaCamSettingsViewModel,
  private val onError: (Throwable) -> Unit,
  private val onSuccess: (data: KCamSettingsWifiState?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Opening and closing share the same error callback; success handling differs per branch.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    if (isOpen) {
      viewModel.kartaDevice.openWifi(
        {
          //wifi open action successful
          viewModel.observeWifiStatusChanges()
          // Passing null means no new wifi state is pushed; the state arrives through the wifi
          // status observation started above.
          onSuccess.invoke(null)
        },
        onError
      )
    } else {
      viewModel.kartaDevice.closeWifi(
        {
          //wifi close action successful
          viewModel.getStats()
          // Disposes the device subscription once wifi is closed; stats are requested before this.
          viewModel.deviceObservable.dispose()
          // A fresh default state is reported after closing, replacing the previous wifi state.
          onSuccess.invoke(KCamSettingsWifiState())
        },
        onError
      )
    }
  }
}
