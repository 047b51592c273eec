/*
 * Wraps a map marker with mutable checked, selected and viewPort flags; selected defaults to false
 * and viewPort to true.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker

data class MissingPlaceMarker(
    val marker: GeoMarker,
    var checked: Boolean,
    var selected: Boolean = false,
    var viewPort: Boolean = true
)
