/*
 * Setup action that binds the recenter, pin and satellite controls to the map, then requests
 * location permission or continues as granted, and finally binds back handling.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.view.View

import com.pridatro.karta.poi.component.map.geo.GeoMap

internal class EditPlaceMapViewShowInlinedApplyLambda1(
    private val geoMap: GeoMap,
    private val view: View,
    private val editView: EditPlaceMapView
) : () -> Unit {

    override fun invoke() {
        editView.bindRecenter(view, geoMap)
        editView.bindPin(geoMap)
        editView.bindSatelliteImagery(view, geoMap)
        // The permission check runs after the three bindings, and bindBack runs last on either
        // branch.
        if (!editView.permission.granted(editView.locationPermission)) {
            editView.requestLocationPermission(geoMap)
        } else {
            editView.locationGranted(geoMap)
        }
        editView.bindBack()
    }
}
