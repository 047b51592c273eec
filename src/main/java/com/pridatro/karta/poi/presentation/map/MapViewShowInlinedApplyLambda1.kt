/*
 * Runs the map view's setup with one map and root view. It binds recenter, pin, back, title and
 * satellite controls, then either requests location permission or proceeds as granted. The use
 * action is bound last, on both branches.
 */
package com.pridatro.karta.poi.presentation.map

import android.view.View
import com.pridatro.karta.poi.component.map.geo.GeoMap

internal class MapViewShowInlinedApplyLambda1 constructor(
        private val geoMap: GeoMap,
        private val rootView: View,
        private val mapView: MapView
) : () -> Unit {
    override fun invoke() {
        mapView.bindRecenter(rootView, geoMap)
        mapView.bindPin()
        mapView.bindBack()
        mapView.bindTitle()
        mapView.bindSatelliteImagery(rootView, geoMap)

        if (!mapView.permission.granted(mapView.locationPermission)) {
            mapView.requestLocationPermission(geoMap)
        } else {
            mapView.locationGranted(geoMap)
        }

        mapView.bindUse(rootView, geoMap)
    }
}
