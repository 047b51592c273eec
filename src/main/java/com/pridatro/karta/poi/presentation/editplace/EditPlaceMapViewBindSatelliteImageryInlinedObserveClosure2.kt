/*
 * Observer that applies an emitted Boolean as the button's selected state and switches the map's
 * satellite style to match. The button stays disabled while the style change runs, and the
 * toggle's completion callback sends a satellite-layer event and then enables the button again.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.widget.Button

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.component.map.geo.GeoMap

class EditPlaceMapViewBindSatelliteImageryInlinedObserveClosure2<T>(
    private val view: EditPlaceMapView,
    private val button: Button,
    private val geoMap: GeoMap
) : Observer<T> {

    override fun onChanged(it: T) {
        // The cast throws if the emitted value is not a Boolean.
        val currentSelectedState = it as Boolean
        button.isSelected = currentSelectedState
        button.isEnabled = false // disable the button before the process is completed
        // The value is read back from the button just after it is set, so it equals
        // currentSelectedState and is captured for the callback.
        val newSelectedState = button.isSelected
        geoMap.toggleSatelliteMapStyle(newSelectedState) {
            view.editPlaceScreenEventTracker.get().sendSatelliteLayer(
                newSelectedState,
                view.viewModel.isSatelliteLayerActive()
            )
            button.isEnabled = true
        }
    }
}
