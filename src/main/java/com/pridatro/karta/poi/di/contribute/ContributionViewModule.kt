/*
 * Supplies the contribution screen's use cases and view model, all tied to the activity given to
 * the module. Repositories, tracker, Gson, logger and location manager arrive from
 * ContributionDependency. The two use cases are built here and then fed into the view model
 * factory, so Dagger resolves them before the view model.
 */
package com.pridatro.karta.poi.di.contribute

import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionViewModel
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionViewModelFactory
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.CampaignUseCase
import com.pridatro.karta.poi.usecase.CampaignUseCaseImpl
import com.pridatro.karta.poi.usecase.ContributionUseCase
import com.pridatro.karta.poi.usecase.ContributionUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class ContributionViewModule(val activity: BaseActivity) {

    /**
     * This use case is the only one here that receives the activity itself, alongside the
     * repositories, tracker, Gson and logger.
     */
    @Provides
    @ContributionScope
    fun provideContributionUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        crowdSourcingRepo: CrowdsourcingRepo,
        poiContributionEventTracker: PoiContributionEventTracker,
        gson: Gson,
        logger: Logger
    ): ContributionUseCase =
        ContributionUseCaseImpl(
            activity,
            geoCollectionRepo,
            crowdSourcingRepo,
            poiContributionEventTracker,
            gson,
            logger
        )

    @Provides
    @ContributionScope
    fun provideCampaignUseCase(geoCollectionRepo: GeoCollectionRepo, logger: Logger) : CampaignUseCase =
        CampaignUseCaseImpl(geoCollectionRepo, logger)

    /**
     * Obtains the view model through a ViewModelProvider keyed on the activity. The factory runs
     * only if the activity's store has no ContributionViewModel yet. Otherwise the stored instance
     * comes back, and the use cases passed here are not given to it.
     */
    @Provides
    @ContributionScope
    fun provideViewModel(
        contributionUseCase: ContributionUseCase,
        campaignUseCase: CampaignUseCase,
        locationKitManager: LocationKitManager,
        logger: Logger
    ): ContributionViewModel =
        ViewModelProvider(
            activity,
            ContributionViewModelFactory(
                contributionUseCase,
                campaignUseCase,
                locationKitManager,
                logger
            )
        ).get(ContributionViewModel::class.java)

}
