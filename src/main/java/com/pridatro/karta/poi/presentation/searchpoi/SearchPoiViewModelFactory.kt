/*
 * Supplies SearchPoiViewModel to ViewModelProvider with the given use case and logger, leaving the
 * dispatcher and debounce at their defaults.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.usecase.SearchPoiUseCase

class SearchPoiViewModelFactory(
    private val searchPoiUseCase: SearchPoiUseCase,
    private val logger: Logger,
) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a SearchPoiViewModel.
        return SearchPoiViewModel(searchPoiUseCase, logger) as T
    }
}
