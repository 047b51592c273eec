/*
 * Sets up a loaded map: applies default padding, binds the view's marker, pin, recenter and
 * satellite handlers, settles location permission, then notifies the listener.
 */
package com.pridatro.karta.poi.component.view.map

import com.pridatro.karta.poi.component.map.geo.GeoMap

internal class GenericMapViewBindViewInlinedApplyLambda1(
    private val geoMap: GeoMap,
    private val mapView: GenericMapView
) : () -> Unit {

    override fun invoke() {
        geoMap.setPadding(mapView.defaultPadding)
        mapView.bindMarkerClick()
        mapView.bindPin()
        mapView.bindRecenter()
        mapView.bindSatellite()
        // Only a false result asks for permission; otherwise locationGranted runs.
        when (mapView.permission.get().granted(mapView.locationPermission)) {
            false -> mapView.requestLocationPermission()
            else -> mapView.locationGranted()
        }

        mapView.listener?.onMapLoadComplete()
    }
}
