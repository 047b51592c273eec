/*
 * Ties a map marker to its place; only selected can change after creation.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker

data class SearchPoiMarker(
    val marker: GeoMarker,
    var selected: Boolean = false,
    val poiItem: PoiItem
)
