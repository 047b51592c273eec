/*
 * Reacts to each emitted value, which must be a Boolean, by marking the satellite button selected,
 * switching the map's satellite style to match and sending a tracking event once the map calls
 * back.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.widget.Button

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.component.map.geo.GeoMap

class LandingPlaceViewBindSatelliteImageryInlinedObserveClosure2<T>(
    private val view: LandingPlaceView,
    private val satelliteImageryButton: Button,
    private val geoMap: GeoMap
) : Observer<T> {

    override fun onChanged(t: T) {
        satelliteImageryButton.run {
            isSelected = (t as Boolean)
            // Kept disabled until the style toggle's callback runs, so the button cannot be
            // pressed again mid-switch.
            isEnabled = false
            // The tracker reports the state the map style was toggled to.
            val selected = isSelected
            geoMap.toggleSatelliteMapStyle(selected) {
                view.homeScreenEventTracker.get().sendSatelliteLayer(
                    selected,
                    view.viewModel.isSatelliteLayerActive(),
                    view.viewModel.isHeatMapLayerActive(),
                    view.viewModel.isNearByLayerActive()
                )
                isEnabled = true
            }
        }
    }

}
