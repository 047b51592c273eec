/*
 * Supplies the map's default padding from two dimension resources, each converted to whole pixels
 * (truncated) once at construction.
 */
package com.pridatro.karta.poi.component.view.map

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.component.padding.Padding

class GenericMapViewDefaultPaddingClosure internal constructor(mapView: GenericMapView) : MapPadding {
    val mapLeftRightPadding =
        mapView.resources.getDimensionPixelOffset(R.dimen.left_right_padding)
    val mapTopBottomPadding =
        mapView.resources.getDimensionPixelOffset(R.dimen.top_bottom_padding)
    /**
     * The left_right value fills the first and third slots, the top_bottom value the second and
     * fourth.
     */
    override val padding = Padding(
        mapLeftRightPadding,
        mapTopBottomPadding,
        mapLeftRightPadding,
        mapTopBottomPadding
    )
}
