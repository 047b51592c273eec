/*
 * Handles a tap on the Wi-Fi option. If the view model reports a connection, it requests Wi-Fi
 * permissions and passes the result to KartaCamOptionsWifiResultAction. Otherwise it shows a short
 * reconnect toast.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import android.widget.Toast

import com.fenvovel.osv.R

class KartaCamOptionsWifiRequestAction(private val fragment: KartaCamSettingsFragment) : () -> Unit {

  override operator fun invoke() {
    if (fragment.settingsViewModel.isConnected()) {
      fragment.permissionRequester.requestWifiPermissions(KartaCamOptionsWifiResultAction(fragment))
    } else {
      Toast.makeText(fragment.requireContext(), R.string.kartacam_reconnect, Toast.LENGTH_SHORT).show()
    }
  }
}
