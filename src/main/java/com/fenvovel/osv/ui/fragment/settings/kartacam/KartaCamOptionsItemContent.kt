/*
 * Renders the Wi-Fi entry of the options grid through the fragment's OptionsElement. It passes the
 * Wi-Fi icon, the Wi-Fi label and the current Wi-Fi state.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsWifiState

class KartaCamOptionsItemContent(private val enable: Boolean,private val fragment: KartaCamSettingsFragment, private val wifiState: KCamSettingsWifiState) {

  @Composable
  operator fun invoke(itemScope: LazyGridItemScope) {
    // The enable flag both blocks the click and is passed on to OptionsElement. When it is true, a
    // tap runs KartaCamOptionsWifiRequestAction.
    val appliedModifier = Modifier
      .clickable(
        enabled = enable,
        onClick = KartaCamOptionsWifiRequestAction(fragment)
      )
    with(fragment) {
      OptionsElement(
        appliedModifier,
        R.drawable.ic_wifi_strong,
        R.string.wifi,
        wifiState,
        enable = enable
      )
    }
  }

}
