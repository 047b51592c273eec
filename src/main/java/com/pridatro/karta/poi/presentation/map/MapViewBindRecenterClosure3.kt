/*
 * Moves the map camera to each emitted recenter location at zoom 16, animating when the location
 * asks for it and jumping otherwise.
 */
package com.pridatro.karta.poi.presentation.map

import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.model.RecenterLocation

internal class MapViewBindRecenterClosure3(
    private val geoMap: GeoMap
) : Observer<RecenterLocation> {

    override fun onChanged(location: RecenterLocation) {
        if (location.animate) {
            // animateCamera takes a list of locations, so the single target is wrapped in a
            // one-element list.
            geoMap.animateCamera(listOf(location.location), 16f)
        } else {
            geoMap.moveCamera(location.location.latitude, location.location.longitude, 16f)
        }
    }
}
