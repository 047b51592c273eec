@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take

/**
 * Loads the heat map around the first available user location and posts the result.
 */
internal class LandingPlaceViewModelLoadHeatMapClosure(
        private val viewModel: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // take(1) handles only the first location, so later recenters never reload the heat map;
        // postValue allows calling off the main thread.
        viewModel._userLocation.asFlow().take(1).collect {
            viewModel._heatMapLoaded.postValue(viewModel.heatMapUseCase.loadHeatMap(it.location))
        }
    }
}
