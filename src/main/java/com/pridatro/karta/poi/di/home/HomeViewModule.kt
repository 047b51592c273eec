/*
 * Assembles the home screen's objects for one activity: builders for the two search screens, an
 * event tracker over the analytics bridge, the home feed use case and the HomeViewModel. Analytic
 * flows into the tracker; the tracker, repository and logger flow into the use case; and that use
 * case flows into the ViewModel factory. Every binding is HomeViewScope, so one component builds
 * each at most once.
 */
package com.pridatro.karta.poi.di.home

import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.HomeRevampScreenEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.HomeRevampScreenEventTrackerImpl
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.presentation.home.HomeViewModel
import com.pridatro.karta.poi.presentation.home.HomeViewModelFactory
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiRevampActivity
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.HomeFeedUseCase
import com.pridatro.karta.poi.usecase.HomeFeedUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class HomeViewModule(
    val activity: BaseActivity
) {

    @HomeViewScope
    @Provides
    fun provideSearchPoiBuilder(): SearchPoiActivity.Builder {
        // Both search builders come preset with this module's activity as their context.
        return SearchPoiActivity.Builder().context(activity)
    }

    @HomeViewScope
    @Provides
    fun provideSearchRevampPoiBuilder(): SearchPoiRevampActivity.Builder {
        return SearchPoiRevampActivity.Builder().context(activity)
    }

    @HomeViewScope
    @Provides
    fun provideHomeRevampEventTracker(
        analytic: Analytic
    ): HomeRevampScreenEventTracker {
        // Because this binding is scoped, this same tracker instance is the one the home feed use
        // case receives.
        return HomeRevampScreenEventTrackerImpl(analytic)
    }

    @HomeViewScope
    @Provides
    fun provideHomeFeedUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger,
        homeScreenEventTracker: HomeRevampScreenEventTracker
    ): HomeFeedUseCase {

        // The same Logger binding reaches both this use case and the ViewModel factory.
        return HomeFeedUseCaseImpl(
            geoCollectionRepo = geoCollectionRepo,
            logger = logger,
            homeScreenEventTracker = homeScreenEventTracker
        )
    }

    @HomeViewScope
    @Provides
    fun provideViewModel(
        locationKitManager: LocationKitManager,
        homeFeedUseCase: HomeFeedUseCase,
        logger: Logger
    ): HomeViewModel {

        // The factory runs only when the activity's ViewModelStore holds no HomeViewModel yet;
        // otherwise the stored instance is returned, still holding the use case it was first built
        // with.
        return ViewModelProvider(
            owner = activity,
            factory = HomeViewModelFactory(
                locationKitManager = locationKitManager,
                homeFeedUseCase = homeFeedUseCase,
                logger = logger
            )
        ).get(HomeViewModel::class.java)
    }
}
