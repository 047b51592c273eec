/*
 * Builds SearchPoiMapViewModel for ViewModelProvider from the four dependencies it holds, leaving
 * the dispatcher at its default. create ignores modelClass and always returns a new instance cast
 * to T, so the cast only holds when the requested class is SearchPoiMapViewModel or one of its
 * supertypes.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase

class SearchPoiMapViewModelFactory(
    private val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    private val logger: Logger
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchPoiMapViewModel(
            locationKitManager,
            reverseGeoUseCase,
            satelliteImageryCheckUseCase,
            logger
        ) as T
    }
}
