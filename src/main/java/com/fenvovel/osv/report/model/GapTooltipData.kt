package com.fenvovel.osv.report.model

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.theme.ColorBackground

/**
 * Enum that defines all the FTUE tooltips on Gap mode.
 *
 * @param textId the text id of the tooltip
 * @param color  the color to be used on the tooltip. Default = [ColorBackground.INFORMATIVE]
 */
enum class GapTooltipData(@StringRes val textId: Int,
                          val color: Color = ColorBackground.INFORMATIVE.value) {
    /**
     * HIDDEN uses 0 as textId, which is not a valid string resource, so it must not be passed to a
     * string lookup.
     */
    HIDDEN(0),
    SINGLE_TAP(R.string.ftue_gap_road_selection),
    SINGLE_TAP_MORE(R.string.ftue_gap_road_select_more),
    LONG_TAP(R.string.ftue_gap_long_tap),
    /**
     * The only tooltip that overrides the default informative color.
     */
    LONG_TAP_TOO_FAR(R.string.ftue_gap_long_tap_far, ColorBackground.INVERSE.value)
}
