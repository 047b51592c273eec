package com.pridatro.karta.poi.presentation.searchpoi

import android.view.View
import com.pridatro.karta.poi.component.map.geo.GeoMap

// Binds the map controls once the map is ready and handles the location permission.
internal class SearchPoiMapViewShowInlinedApplyLambda1(
    private val geoMap: GeoMap,
    private val anchor: View,
    private val view: SearchPoiMapView
) : () -> Unit {
    override operator fun invoke() {
        view.bindRecenter(anchor, geoMap)
        view.bindSatelliteImagery(anchor, geoMap)
        // Without the permission it is requested instead; location handling runs only once it is
        // granted.
        if (!view.permission.granted(view.locationPermission)) {
            view.requestLocationPermission(geoMap)
        } else {
            view.locationGranted(geoMap)
        }
        // Back is bound last, after both permission paths.
        view.bindBack()
    }
}
