package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

/**
 * A data class representing a location. Also with options on whether recentering should be animated,
 * whether the map should check for auto refresh.
 *
 * @param location The location to recenter.
 * @param animate `true` if the map should be recenter with animation enabled. `false` otherwise.
 * @param checkAutoRefresh `true` if the map should check for auto refresh after recentering.
 * `false` otherwise.
 * @param zoomLevel The zoom level to set the map to after recentering.
 */
data class RecenterLocation(
    val location: GeoLatLng,
    var animate: Boolean,
    val checkAutoRefresh: Boolean = false,
    val zoomLevel: Float = 0f
)
