/*
 * Supplies the ViewModel provider with HomeViewModel instances built from one location manager,
 * feed use case and logger given at construction.
 */
package com.pridatro.karta.poi.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.HomeFeedUseCase

class HomeViewModelFactory(private val locationKitManager: LocationKitManager,
                           private val homeFeedUseCase: HomeFeedUseCase,
                           private val logger: Logger) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so every call builds a fresh HomeViewModel from the same three
     * dependencies and casts it to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(locationKitManager, homeFeedUseCase, logger) as T
}
