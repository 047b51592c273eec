/*
 * Observes a location and redraws one accepted-radius circle around it on the map. Each change
 * first clears the earlier circle, then draws a new one only while the missing-place toggle is off
 * or unset. The circles the map reports as added are appended to the view's radiusCircleOptions
 * list.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.Observer
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoCircleOptions
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

internal class LandingPlaceViewBindAcceptedRadiusClosure2(
        private val landingView: LandingPlaceView,
        private val geoMap: GeoMap) : Observer<GeoLatLng> {

    override fun onChanged(lng: GeoLatLng) {
        landingView.clearFraudProtectionRadius()
        // A null toggle value counts the same as false, so the circle shows before the toggle has
        // ever been set.
        if(landingView.viewModel.isMissingPlaceToggle.value == null || landingView.viewModel.isMissingPlaceToggle.value == false) {
            val geoCircleOptions = GeoCircleOptions(
                radiusMeters = landingView.experimentalVariables.acceptedRadiusMeters.toFloat(),
                latLng = lng,
                strokeWidth = R.dimen.grid_1dp,
                strokeColor = R.color.color_33C066,
                fillColor = R.color.color_1945C684
            )
            // The callback receives the circles the map added, and they are appended to the view's
            // list rather than replacing it.
            geoMap.addCircles(listOf(geoCircleOptions)) {
                landingView.radiusCircleOptions.addAll(it)
            }
        }
    }
}
