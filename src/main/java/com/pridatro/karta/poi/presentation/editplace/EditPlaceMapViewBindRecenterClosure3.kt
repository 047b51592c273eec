/*
 * Observer that moves the map camera to each emitted RecenterLocation at zoom 16, animating when
 * the animate flag is set and jumping otherwise.
 */
package com.pridatro.karta.poi.presentation.editplace

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.model.RecenterLocation

internal class EditPlaceMapViewBindRecenterClosure3(private val geoMap: GeoMap) : Observer<RecenterLocation> {

    override fun onChanged(it: RecenterLocation) {
        if (it.animate) {
            // animateCamera takes a list of locations, so the single target is wrapped in a
            // one-element list.
            geoMap.animateCamera(
                listOf(it.location),
                16f
            )
        } else {
            // moveCamera takes latitude and longitude as separate arguments.
            geoMap.moveCamera(
                it.location.latitude,
                it.location.longitude,
                16f
            )
        }
    }
}
