/*
 * Carries the missing-place markers for a location, plus whether to zoom.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class MissingMarkersResponse(
    val location: GeoLatLng,
    val poiMarkers: List<MarkerPoi>,
    val shouldZoom: Boolean
)
