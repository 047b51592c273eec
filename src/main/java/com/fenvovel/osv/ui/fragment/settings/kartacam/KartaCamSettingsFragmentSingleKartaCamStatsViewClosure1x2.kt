/*
 * Draws the storage card for one camera from a KCamSettingsData snapshot. It has three parts: a
 * header with the title and either the used and total figures or an error text, a bar showing the
 * share of used storage, and a legend row. The legend entries come from the fragment's
 * SingleCameraStorageElement. invoke is composable, so it must be called during composition.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KCamSettingsData
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorText

internal class KartaCamSettingsFragmentSingleKartaCamStatsViewClosure1x2(
    private val data: KCamSettingsData,
    private val fragment: KartaCamSettingsFragment
) {

    @Composable
    operator fun invoke() {
        // One spacing value in dp, used for the outer padding, the gap below the bar and the gap
        // between the legend entries.
        val padding = 16
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.storage),
                    color = ColorText.PRIMARY.value,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h5
                )
                // When the camera is not connected, the figures are never shown, even if they are
                // nonzero.
                val storageText = if (data.isConnected) {
                    // The resource's format arguments are filled in order: used first, then total.
                    stringResource(R.string.kartacam_settings_storage, data.usedStorage, data.totalStorage)
                } else {
                    stringResource(R.string.kartacam_settings_storage_error)
                }
                Text(
                    text = storageText,
                    color = ColorText.SECONDARY.value,
                    style = MaterialTheme.typography.body2
                )
            }
            // Share of used storage; empty bar when either value is unknown (zero)
            LinearProgressIndicator(
                progress = if (data.usedStorage != 0 && data.totalStorage != 0) {
                    // toFloat makes this a float division. For example, used 8 and total 32 give
                    // 0.25, a quarter-filled bar. Integer division would give 0.
                    data.usedStorage.toFloat() / data.totalStorage
                } else {
                    0f
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp, bottom = padding.dp),
                color = ColorBrand.KARTAVIEW_VIOLET.value,
                backgroundColor = ColorBackground.BORDER.value
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The legend colours match the bar: violet for the filled part and the border
                // colour for the empty track.
                fragment.SingleCameraStorageElement(ColorBrand.KARTAVIEW_VIOLET.value, R.string.used)
                Spacer(modifier = Modifier.width(padding.dp))
                fragment.SingleCameraStorageElement(ColorBackground.BORDER.value, R.string.remaining)
            }
        }
    }
}
