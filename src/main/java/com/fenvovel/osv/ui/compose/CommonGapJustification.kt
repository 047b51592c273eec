/*
 * Draws a fixed three-step progress header and holds two string keys next to it. The header is a
 * column with a row of step icons joined by dividers, an 8dp gap, and then a row of step labels.
 * Steps one and two, and the divider between them, use active colors. The third icon, its label
 * and the divider leading to it use inactive colors. It takes no parameters and keeps no state, so
 * it always shows the same progress.
 */
package com.fenvovel.osv.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.R
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText

object CommonGapJustification {
    /**
     * These are plain string keys with no logic attached, and the header composable does not read
     * them.
     */
    const val GAP_JUSTIFICATION_PARCELIZE_DATA = "gap_justification_parcelize_data"
    const val GAP_JUSTIFICATION_TASK_PARCELIZE_DATA = "gap_justification_task_parcelize_data"

    @Composable
    fun ComposeGapJustificationHeader() {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each icon is 24dp and every pair of children is 16dp apart, and the two weighted
            // dividers split the remaining width equally. In a 360dp-wide row, the 27dp side
            // padding leaves 306dp, and taking away 72dp of icons and 64dp for the four gaps
            // leaves 170dp, so each divider is 85dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 27.dp,
                        end = 27.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                ComposeCommon.KartaViewIcon(
                    icon = R.drawable.ic_tick,
                    modifier = Modifier
                        .size(24.dp),
                    color = Color.Unspecified
                )

                // The first divider uses the brand violet and the second does not, so the link
                // into step two reads as active.
                Divider(
                    modifier = Modifier
                        .weight(1f, true),
                    color = ColorBrand.KARTAVIEW_VIOLET.value,
                    thickness = 1.dp
                )

                ComposeCommon.KartaViewIcon(
                    icon = R.drawable.ic_no_2,
                    modifier = Modifier
                        .size(24.dp),
                    color = Color.Unspecified
                )

                Divider(
                    modifier = Modifier
                        .weight(1f, true),
                    color = ColorSymbols.INACTIVE.value,
                    thickness = 1.dp
                )

                // Only this icon gets an explicit tint, the inactive symbol color, while the first
                // two icons pass Color.Unspecified.
                ComposeCommon.KartaViewIcon(
                    icon = R.drawable.ic_no_3,
                    modifier = Modifier
                        .size(24.dp),
                    color = ColorSymbols.INACTIVE.value
                )

            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
            )

            // This row has no side padding, so the labels span the full width and do not line up
            // exactly under the 27dp-inset icons.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.select_type),
                    color = ColorText.PRIMARY.value,
                    style = MaterialTheme.typography.body2
                )

                // The two equal weighted spacers share the leftover width, which keeps the middle
                // label equally far from the outer two whatever their lengths.
                Spacer(modifier = Modifier.weight(1f, true))

                Text(
                    text = stringResource(id = R.string.add_details),
                    color = ColorText.PRIMARY.value,
                    style = MaterialTheme.typography.body2
                )

                Spacer(modifier = Modifier.weight(1f, true))

                // The inactive text color matches the greyed third icon and divider.
                Text(
                    text = stringResource(id = R.string.draw_road),
                    color = ColorText.INACTIVE.value,
                    style = MaterialTheme.typography.body2
                )
            }

        }
    }
}
