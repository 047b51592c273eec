/*
 * Marker data for a missing place: its id, name, position and checked state.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class MarkerPoi(
    val missingPoiId: String,
    val name: String,
    val location: GeoLatLng, 
    val checked: Boolean
)
