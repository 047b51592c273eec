/*
 * Request for nearby markers at a location, in a given language, optionally zooming.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class NearByMarkersRequest(
    val location: GeoLatLng,
    val language: String,
    val shouldZoom: Boolean
)
