/*
 * Builds CampaignDetailsViewModel for ViewModelProvider from four injected dependencies, leaving
 * its dispatcher at the Dispatchers.Default default.
 */
package com.pridatro.karta.poi.presentation.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.repo.GeoCollectionRepo

class CampaignDetailsViewModelFactory(
    private val geoCollectionRepo: GeoCollectionRepo,
    private val locationKitManager: LocationKitManager,
    private val experimentalVariables: ExperimentalVariables,
    private val logger: Logger
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, and the result is cast unchecked to T, so this factory serves
     * only requests for CampaignDetailsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CampaignDetailsViewModel(
            geoCollectionRepo,
            locationKitManager,
            experimentalVariables,
            logger = logger
        ) as T
    }
}
