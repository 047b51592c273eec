/*
 * Renders one short label from a string resource, in overline style with the inverse text color
 * and 2dp of horizontal padding.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.ui.theme.ColorText

/**
 * Status label shown for the master camera in the multiple camera status element.
 */
internal class KartaCamSettingsFragmentMultipleCameraStatusElementClosure1x2x1x1(
    @StringRes private val masterDescription: Int
) {

    /**
     * The resource id is fixed at construction, and each composition reads its string again.
     */
    @Composable
    operator fun invoke() {
        // stringResource resolves the id during composition, so the text follows the current
        // configuration, such as the locale.
        Text(
            modifier = Modifier
                .padding(horizontal = 2.dp),
            text = stringResource(id = masterDescription),
            style = MaterialTheme.typography.overline,
            color = ColorText.INVERSE.value
        )
    }
}
