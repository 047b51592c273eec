/*
 * Supplies a ViewModelProvider with a home view model built from the location manager, use case
 * and logger it holds.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.verifyplace.VerifyPlaceHomeUseCase

class VerifyPlaceHomeViewModelFactory(
        private val locationKitManager: LocationKitManager,
        private val verifyPlaceHomeUseCase: VerifyPlaceHomeUseCase,
        private val logger: Logger
) : ViewModelProvider.Factory {
    /**
     * Each call builds a new VerifyPlaceHomeViewModel and casts it to T, whatever modelClass is
     * passed.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VerifyPlaceHomeViewModel(locationKitManager, verifyPlaceHomeUseCase,
                logger) as T
    }
}
