/*
 * Immutable marker data: name and address default to empty strings.
 */
package com.pridatro.karta.poi.component.view.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class GenericMapMarker(val name: String = "", val address: String = "", val geoLatLng: GeoLatLng)
