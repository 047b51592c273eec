package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KCamWifiItem
import kotlinx.coroutines.CoroutineScope

/**
 * Items of the Wi-Fi list: one row per network found, each opening the sheet for its password,
 * then a last row that opens the sheet to add a network by name.
 */
internal class KartaCamSettingsWifiFragmentKartaCamWifiSettingViewClosure2x1x1x2(
    private val dataState: MutableState<List<KCamWifiItem>>,
    private val fragment: KartaCamSettingsWifiFragment,
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows read the current list by index as they are built, and the add-network row always
        // comes last.
        scope.items(dataState.value.size) { index ->
            val item = dataState.value[index]
            fragment.WifiItemView(item.name, item.iconId) {
                // The name is handed over before the sheet opens, so the sheet shows the chosen
                // network.
                fragment.wifiViewModel.handleSelectedWifi(item.name)
                fragment.changeBottomSheet(coroutineScope, true, focusManager)
            }
        }
        scope.item {
            fragment.WifiItemView(fragment.getString(R.string.add_network), R.drawable.ic_add_network) {
                fragment.wifiViewModel.handleAddNetwork()
                fragment.changeBottomSheet(coroutineScope, true, focusManager)
            }
        }
    }
}
