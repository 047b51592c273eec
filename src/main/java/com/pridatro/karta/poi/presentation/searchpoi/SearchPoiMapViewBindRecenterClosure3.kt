/*
 * Moves the map camera to each observed recenter location at zoom 16, animating when the
 * location's animate flag is set and jumping instantly otherwise.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.model.RecenterLocation

class SearchPoiMapViewBindRecenterClosure3(private val geoMap: GeoMap) : Observer<RecenterLocation> {
    override fun onChanged(it: RecenterLocation) {
        when {
            it.animate -> geoMap.animateCamera(listOf(it.location), 16f)
            else -> geoMap.moveCamera(it.location.latitude, it.location.longitude, 16f)
        }
    }
}
