/*
 * Supplies ContributionViewModel to a ViewModelProvider, built from the four collaborators the
 * factory holds; modelClass is never checked, so every create call returns a new
 * ContributionViewModel.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.CampaignUseCase
import com.pridatro.karta.poi.usecase.ContributionUseCase

internal class ContributionViewModelFactory(
    private val contributionUseCase: ContributionUseCase,
    val campaignUseCase: CampaignUseCase,
    val locationKitManager: LocationKitManager,
    private val logger: Logger
) : ViewModelProvider.Factory {
    /**
     * T is erased at run time, so the cast to T is unchecked and needs the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContributionViewModel(
            contributionUseCase,
            campaignUseCase,
            locationKitManager,
            logger
        ) as T
    }
}
