/*
 * Copies each observed satellite state into the button's selected flag and asks the map to switch
 * style to match. The button stays disabled until the map's callback runs; that callback also
 * sends the tracker the view model's satellite-layer flag.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.widget.Button

import androidx.lifecycle.Observer

import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.component.map.geo.GeoMap

class SearchPoiMapViewBindSatelliteImageryInlinedObserveClosure2(private val view: SearchPoiMapView,
                                 private val satelliteImageryButton: Button,
                                 private val geoMap: GeoMap) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        satelliteImageryButton.isSelected = it
        satelliteImageryButton.isEnabled = false
        satelliteImageryButton.isSelected.let {
                geoMap.toggleSatelliteMapStyle(it) {
                    view.editPlaceScreenEventTracker.get()
                        .sendSatelliteLayer(it, (view as BaseView<SearchPoiMapViewModel>).viewModel.isSatelliteLayerActive())
                    satelliteImageryButton.isEnabled = true
                }
        }
    }
}
