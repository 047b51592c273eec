/*
 * Builds the full-screen edit-place view model from the supplied location manager and logger,
 * whatever model class is requested.
 */
package com.pridatro.karta.poi.presentation.editplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager

class EditPlaceBottomSheetInFullScreenViewModelFactory(
    private val locationKitManager: LocationKitManager,
    private val logger: Logger,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, and the view model gets its default IO dispatcher.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EditPlaceBottomSheetInFullScreenViewModel(locationKitManager, logger) as T
}
