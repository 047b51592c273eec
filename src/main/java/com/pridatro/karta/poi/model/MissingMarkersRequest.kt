/*
 * Request to load missing-place markers at a location, optionally zooming there.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class MissingMarkersRequest(
    val location: GeoLatLng,
    val shouldZoom: Boolean
)
