/*
 * Shows a brand-violet spinning indicator inside a row the caller places, or nothing at all.
 */
package com.fenvovel.osv.ui.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenvovel.osv.ui.theme.ColorBrand

/**
 * Indeterminate circular progress over the given background, shown while [isVisible].
 */
@Composable
fun CircularIndeterminateProgressBar(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    isVisible: Boolean,
    backgroundColor: Color = Color.Transparent
) {
    // When not visible, nothing is composed, so neither the background nor the row takes any
    // space.
    if (isVisible) {
        // The background applies after the caller's modifier, so padding in that modifier stays
        // outside the colour.
        Row(
            modifier = modifier.background(backgroundColor),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            CircularProgressIndicator(color = ColorBrand.KARTAVIEW_VIOLET.value)
        }
    }
}
