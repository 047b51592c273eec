/*
 * Carries a location, an optional POI UUID, POI items and whether to zoom.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class NearByMarkersResponse(val location: GeoLatLng, val poiUUID: String?, val poiMarkers: List<PoiItem>,
                                 val shouldZoom: Boolean)
