/*
 * Waits for the first user location, then sends one default home-screen event with that position
 * and the current satellite, heat map and nearby layer states.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take

import com.pridatro.karta.poi.component.map.impl.grab.util.toGeoLatLng
import com.pridatro.karta.poi.component.map.impl.grab.util.toLatLng

/**
 * Sends the default home screen event for the first available user location.
 */
internal class LandingPlaceViewModelSendDefaultClosure(
        private val viewModel: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // take(1) ends the collection after the first value, so exactly one event is sent.
        viewModel._userLocation.asFlow().take(1).collect {
            // Negates the toast flag. True gives false, false gives true, and an unset flag gives
            // false.
            val isBehind = viewModel._showErrorRadiusToast.value?.not() ?: false
            // The location is converted to LatLng and then to GeoLatLng before it is sent.
            viewModel.homeScreenEventTracker.sendDefault(
                    it.location.toLatLng().toGeoLatLng(),
                    isBehind,
                    viewModel.isSatelliteLayerActive(),
                    viewModel.isHeatMapLayerActive(),
                    viewModel.isNearByLayerActive()
            )
        }
    }
}
