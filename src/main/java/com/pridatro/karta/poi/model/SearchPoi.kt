/*
 * Search query around a location in a language; keyword and radius are optional, and approvedOnly
 * is off by default.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

data class SearchPoi(
    val location: GeoLatLng,
    val language: String,
    val keyword: String? = null,
    val radius: Double? = null,
    val approvedOnly: Boolean = false
)
