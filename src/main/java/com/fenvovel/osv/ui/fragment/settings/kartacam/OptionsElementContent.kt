/*
 * Renders one settings tile as a Compose column, with an icon and an optional Wi-Fi switch on the
 * top row, a label below, and a network line or spacer when a Wi-Fi state is given. The class
 * holds fixed constructor values, and its invoke composes them in that order. Switch changes are
 * passed to a closure built from the fragment. The supplementSize flag adds extra space at the
 * bottom.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsWifiState
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText

/**
 * [OptionsElement] content itself
 */
internal class OptionsElementContent(
    private val textId: Int,
    private val wifiState: KCamSettingsWifiState?,
    private val supplementSize: Boolean,
    private val iconId: Int,
    private val enable: Boolean,
    private val fragment: KartaCamSettingsFragment,
) {

    /**
     * Declared as operator invoke so an instance can be called like a composable function; it
     * reads only the constructor values and keeps no state of its own.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ComposeCommon.KartaViewIcon(
                    icon = iconId,
                    color = ColorSymbols.SECONDARY.value,
                    modifier = Modifier.size(24.dp)
                )
                // The switch appears only when wifiState is non-null and shows its isOpen value.
                // When enable is false it stays visible but disabled. Toggles go to a closure
                // created from the fragment rather than being handled here.
                wifiState?.let {
                    Switch(
                        checked = it.isOpen,
                        onCheckedChange = KartaCamSettingsFragmentOptionsElementClosure1x1x1x1x1(fragment),
                        modifier = Modifier.height(24.dp),
                        enabled = enable,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = ColorBrand.KARTAVIEW_VIOLET.value
                        )
                    )
                }
            }
            // The label is capped at two lines, so long translations are cut off rather than
            // growing the tile.
            Text(
                text = stringResource(id = textId),
                modifier = Modifier.padding(top = 8.dp),
                color = ColorText.PRIMARY.value,
                textAlign = TextAlign.Start,
                maxLines = 2,
                style = MaterialTheme.typography.h5
            )
            // With a Wi-Fi state and enable true, this line shows the select-network text in link
            // colour when openWifiScreen is set. Otherwise it shows the connected network name,
            // which must then be non-null or the !! throws. When disabled, an 18dp spacer takes
            // the place of this line.
            wifiState?.let {
                if (enable) {
                    Text(
                        text = if (it.openWifiScreen) stringResource(id = R.string.select_network) else it.connectedNetworkName!!,
                        color = if (it.openWifiScreen) ColorText.LINK.value else ColorText.PRIMARY.value,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )
                } else {
                    Spacer(modifier = Modifier.height(18.dp))
                }

            }
            // When supplementSize is true, the same 18dp is added below the label, so a tile with
            // no network line can be padded by that height.
            if (supplementSize) {
                Spacer(modifier = Modifier.height(18.dp))
            }
        }
    }
}
