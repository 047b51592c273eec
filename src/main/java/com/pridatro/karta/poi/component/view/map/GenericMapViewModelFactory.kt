/*
 * Supplies GenericMapViewModel instances to ViewModelProvider, passing on the stored location
 * manager, use cases, logger and dispatcher, which is IO unless another is given.
 */
package com.pridatro.karta.poi.component.view.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class GenericMapViewModelFactory(
    private val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is not read: each call builds a new GenericMapViewModel from the stored
     * dependencies and casts it to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GenericMapViewModel(
            locationKitManager,
            reverseGeoUseCase,
            satelliteImageryCheckUseCase,
            logger,
            dispatcher
        ) as T
    }
}
