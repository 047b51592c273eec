/*
 * Draws the imagery cell of the settings grid with the imagery icon and label.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenvovel.osv.R

internal class KartaCamImageryOptionItem(
    private val enable: Boolean,
    private val fragment: KartaCamSettingsFragment
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // OptionsElement is called inside with(fragment), so it resolves against the fragment. A
        // tap runs KartaCamOpenImageryScreen, and clickable drops taps while enable is false.
        with(fragment) {
            OptionsElement(
                modifier = Modifier.clickable(
                    enabled = enable,
                    onClick = KartaCamOpenImageryScreen(fragment)
                ),
                iconId = R.drawable.ic_imagery,
                textId = R.string.imagery_settings_new_line
            )
        }
    }
}
