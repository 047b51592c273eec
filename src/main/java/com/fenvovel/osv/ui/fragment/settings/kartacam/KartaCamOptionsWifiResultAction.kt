/*
 * Receives the result of the Wi-Fi permission request. When it is granted, opens the Wi-Fi
 * settings screen through the fragment's openScreen. Otherwise it shows a short toast asking for
 * the permission.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import android.widget.Toast

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.KartaCamSettingsWifiFragment

class KartaCamOptionsWifiResultAction(private val fragment: KartaCamSettingsFragment) : (Boolean) -> Unit {

  override operator fun invoke(granted: Boolean) {
    if (granted) {
      // Each grant creates a new KartaCamSettingsWifiFragment and passes its navigation action id,
      // TAG and the bundle built from useFragmentManager.
      fragment.openScreen(
        R.id.action_kartaCamSettingsFragment_to_kartaCamSettingsWifiFragment,
        KartaCamSettingsWifiFragment(),
        KartaCamSettingsWifiFragment.TAG,
        fragment.getUseKeyManagerBundle(fragment.useFragmentManager)
      )
    } else {
      Toast.makeText(fragment.requireContext(), R.string.grant_wifi_permission, Toast.LENGTH_SHORT).show()
    }
  }
}
