/*
 * Draws the APN cell of the settings grid. OptionsElement is reached through the fragment by
 * with(fragment) and shows the APN icon and label. A tap runs KartaCamOpenApnScreen, and clickable
 * ignores taps while enable is false.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenvovel.osv.R

internal class KartaCamApnOptionItem(private val enable: Boolean, private val fragment: KartaCamSettingsFragment) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        with(fragment) {
            OptionsElement(
                modifier = Modifier.clickable(
                    enabled = enable,
                    onClick = KartaCamOpenApnScreen(fragment)
                ),
                iconId = R.drawable.ic_apn,
                textId = R.string.apn,
                supplementSize = true
            )
        }
    }
}
