/*
 * Observes the satellite flag, marks the button selected to match, and keeps it disabled while the
 * map style switches.
 */
package com.pridatro.karta.poi.component.view.map

import androidx.lifecycle.Observer

internal class GenericMapViewBindSatelliteClosure3(private val mapView: GenericMapView) : Observer<Boolean> {

    override fun onChanged(isSatellite: Boolean) {
        mapView.satelliteBtn.isSelected = isSatellite
        mapView.satelliteBtn.isEnabled = false
        val enabled = mapView.satelliteBtn.isSelected
        // With no map the callback never runs, so the button stays disabled.
        mapView.map?.toggleSatelliteMapStyle(enabled) {
            mapView.satelliteBtn.isEnabled = true
        }
    }
}
