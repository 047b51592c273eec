/*
 * Pairs a map marker with its POI item; selected starts false, viewPort true.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker

data class NearByPlaceMarker(
    val marker: GeoMarker,
    var selected: Boolean = false,
    var viewPort: Boolean = true,
    val poiItem: PoiItem
)
