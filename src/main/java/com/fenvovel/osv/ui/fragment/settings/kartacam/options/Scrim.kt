package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import com.fenvovel.osv.ui.theme.ColorSheets

/**
 * While [isVisible], draws the overlay colour over the content, dimming it.
 */
internal fun Modifier.scrim(isVisible: Boolean): Modifier =
    if (isVisible) drawWithContent {
        // Content first, then the overlay, so the translucent colour lies on top.
        drawContent()
        drawRect(ColorSheets.OVERLAY.value)
    } else this
