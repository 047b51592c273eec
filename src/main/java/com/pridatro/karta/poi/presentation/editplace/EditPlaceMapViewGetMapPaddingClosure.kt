/*
 * Map padding built from dimension resources and the given peek height. Left and right insets are
 * equal. The top inset clears the status bar height plus half the pin marker, and the bottom inset
 * adds the peek height.
 */
package com.pridatro.karta.poi.presentation.editplace

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.component.padding.Padding

class EditPlaceMapViewGetMapPaddingClosure internal constructor(
    private val view: EditPlaceMapView,
    private val peekHeight: Int
) : MapPadding {
    /**
     * These properties must stay declared above padding, because initializers run in order and
     * padding reads them.
     */
    val mapLeftRightPadding = view.baseActivity.resources
        .getDimensionPixelOffset(R.dimen.left_right_padding)
    val mapTopBottomPadding = view.baseActivity.resources
        .getDimensionPixelOffset(R.dimen.top_bottom_padding)
    val statusBarHeight = view.baseActivity.resources
        .getDimensionPixelOffset(R.dimen.default_statusbar_height)
    /**
     * Values are computed once at construction, and a missing pin marker adds 0. Example: status
     * bar 24, top-bottom 16 and marker 40 give a top inset of 24 + 16 + 20 = 60.
     */
    override val padding = Padding(
        mapLeftRightPadding,
        statusBarHeight + mapTopBottomPadding + (view.pinMarker?.height ?: 0) / 2,
        mapLeftRightPadding,
        mapTopBottomPadding + peekHeight
    )
}
