/*
 * Builds EditPlaceMapViewModel for a ViewModelProvider from four injected dependencies. The
 * dispatcher is left at its Dispatchers.IO default.
 */
package com.pridatro.karta.poi.presentation.editplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase

class EditPlaceMapViewModelFactory(
    private val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    private val logger: Logger
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request returns an EditPlaceMapViewModel. The unchecked cast
     * to T only holds when that class, or a supertype of it, is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditPlaceMapViewModel(
            locationKitManager,
            reverseGeoUseCase,
            satelliteImageryCheckUseCase,
            logger
        ) as T
    }
}
