/*
 * Builds the landing-place view model for a ViewModelProvider by passing along the eleven
 * dependencies this factory was constructed with. Each call to create makes a new
 * LandingPlaceViewModel, and every instance gets the same dependency objects.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.usecase.CampaignUseCase
import com.pridatro.karta.poi.usecase.MissingPlaceUseCase
import com.pridatro.karta.poi.usecase.NearByPlaceUseCase
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import com.pridatro.karta.poi.usecase.heatmap.HeatMapUseCase
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences

/**
 * The factory stores the dependencies without changing them, so whatever created the factory
 * decides their lifetimes and which instances are shared.
 */
class LandingPlaceViewModelFactory(
    private val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    private val missingPlaceUseCase: MissingPlaceUseCase,
    private val nearByPlaceUseCase: NearByPlaceUseCase,
    private val campaignUseCase: CampaignUseCase,
    private val heatMapUseCase: HeatMapUseCase,
    private val logger: Logger,
    private val homeScreenEventTracker: HomeScreenEventTracker,
    private val experimentalVariables: ExperimentalVariables,
    private val kartaPoiSharedPreferences: KartaPoiSharedPreferences,
) : ViewModelProvider.Factory {

    /**
     * The suppression is needed because modelClass is never read: the cast to T is unchecked, and
     * the result is a LandingPlaceViewModel whichever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are passed by position, so their order must follow LandingPlaceViewModel's
        // constructor.
        val viewModel = LandingPlaceViewModel(
            locationKitManager,
            reverseGeoUseCase,
            satelliteImageryCheckUseCase,
            missingPlaceUseCase,
            nearByPlaceUseCase,
            campaignUseCase,
            heatMapUseCase,
            logger,
            homeScreenEventTracker,
            experimentalVariables,
            kartaPoiSharedPreferences)
        return viewModel as T
    }
}
