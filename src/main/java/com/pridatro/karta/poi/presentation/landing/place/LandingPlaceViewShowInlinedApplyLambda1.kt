/*
 * Used as a no-argument callback, it requests location permission for the map when not yet
 * granted, and otherwise hands the map straight to the granted-location path.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.view.View

import com.pridatro.karta.poi.component.map.geo.GeoMap

class LandingPlaceViewShowInlinedApplyLambda1(
    private val geoMap: GeoMap,
    private val view: View,
    private val landingPlaceView: LandingPlaceView
) : () -> Unit {
    override fun invoke() {
        if (!landingPlaceView.permission.granted(landingPlaceView.locationPermission)) {
            landingPlaceView.requestLocationPermission(geoMap)
        } else {
            landingPlaceView.locationGranted(geoMap)
        }
    }
}
