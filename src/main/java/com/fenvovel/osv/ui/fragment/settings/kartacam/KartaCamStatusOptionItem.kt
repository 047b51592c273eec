package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenvovel.osv.R

/**
 * Grid cell for the camera status. Taps are ignored while enable is false. Unlike the APN cell, it
 * passes no supplementSize argument.
 */
internal class KartaCamStatusOptionItem(
    private val enable: Boolean,
    private val fragment: KartaCamSettingsFragment
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        with(fragment) {
            OptionsElement(
                modifier = Modifier.clickable(
                    enabled = enable,
                    onClick = KartaCamOpenStatusScreen(fragment)
                ),
                iconId = R.drawable.ic_camera,
                textId = R.string.camera_status_new_line
            )
        }
    }
}
