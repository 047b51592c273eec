/*
 * Observes a heat map indicator and turns the map's heat map layer on or off. Turning it on
 * launches in the view model's scope on the IO dispatcher. The layerLoaded callback posts every
 * block it is given to the activity's UI thread. Turning it off runs at once with an empty
 * callback.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.model.HeatMapIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LandingPlaceViewBindHeatMapClosure4(
        private val landingView: LandingPlaceView,
        private val geoMap: GeoMap
) : Observer<HeatMapIndicator> {

    override fun onChanged(it: HeatMapIndicator) {
        if(it.show) {
            // The launch belongs to the view model's scope, so it is cancelled along with that
            // scope.
            landingView.viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The layer update itself must run on the UI thread
                geoMap.toggleHeatMapLayer(toggle = true, layerLoaded = object:  (() -> Unit) -> Unit{
                    override fun invoke(p1: () -> Unit) {
                        landingView.baseActivity.runOnUiThread(p1)
                    }
                } )

            }
        } else {
            geoMap.toggleHeatMapLayer(toggle = false, layerLoaded = {})
        }
    }
}
