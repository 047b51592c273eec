package com.pridatro.karta.poi.presentation.addplace

import com.pridatro.karta.poi.component.map.geo.GeoMap

/**
 * Once the map has loaded, hides the user location marker and centres the camera on the place at
 * zoom level 16.
 */
internal class MapLoadedCallback(private val geoMap: GeoMap, private val view: AddPlaceView) : () -> Unit {

    override fun invoke() {
        geoMap.setUserLocationDisplay(false)
        // Zoom 16 is fixed, and the camera centres on the place, not the user.
        geoMap.zoomCamera(16.0f, location = view.addPlacePoiDetail.location)
    }
}
