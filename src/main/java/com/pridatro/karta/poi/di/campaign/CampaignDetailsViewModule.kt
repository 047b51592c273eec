/*
 * Provides the campaign details view model. The factory is assembled from four bindings supplied
 * by the parent, and the view model is obtained through a ViewModelProvider tied to the activity.
 */
package com.pridatro.karta.poi.di.campaign

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsViewModel
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsViewModelFactory
import com.pridatro.karta.poi.repo.GeoCollectionRepo

import dagger.Module
import dagger.Provides

@Module
class CampaignDetailsViewModule(private val baseActivity: BaseActivity) {

    /**
     * ViewModelProvider returns the instance already stored for this activity if one exists. The
     * factory therefore creates a view model only the first time, and that instance survives
     * configuration changes.
     */
    @Provides
    fun provideCampaignViewModel(viewModelFactory: CampaignDetailsViewModelFactory): CampaignDetailsViewModel {
        return ViewModelProvider(baseActivity, viewModelFactory)[CampaignDetailsViewModel::class.java]
    }

    /**
     * The factory is unscoped, so a new one is built on each request, but it is used only when the
     * store has no view model yet.
     */
    @Provides
    fun provideCampaignViewModelFactory(
        geoCollectionRepo: GeoCollectionRepo,
        locationKitManager: LocationKitManager,
        experimentalVariables: ExperimentalVariables,
        logger: Logger,
    ): CampaignDetailsViewModelFactory {
        return CampaignDetailsViewModelFactory(
            geoCollectionRepo,
            locationKitManager,
            experimentalVariables,
            logger
        )
    }
}
