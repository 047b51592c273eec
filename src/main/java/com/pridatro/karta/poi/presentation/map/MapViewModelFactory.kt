/*
 * Supplies MapViewModel instances to ViewModelProvider, passing in the location,
 * reverse-geocoding, satellite-imagery check and logging dependencies that the factory was built
 * with.
 */
package com.pridatro.karta.poi.presentation.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase

internal class MapViewModelFactory(
    private val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    private val logger: Logger
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast holds only when MapViewModel is the class asked for, because modelClass is
        // ignored and a MapViewModel is built every time.
        @Suppress("UNCHECKED_CAST")
        return MapViewModel(locationKitManager, reverseGeoUseCase, satelliteImageryCheckUseCase, logger) as T
    }

}
