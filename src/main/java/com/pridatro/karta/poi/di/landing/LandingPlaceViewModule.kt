/*
 * Builds the landing place screen's object graph around a host activity. The map's FrameLayout is
 * looked up in the activity and wrapped in a GeoMapProviderContainer. That container and the
 * LandingPlaceViewComponent feed a child GeoMapProviderComponent, which supplies GeoMap and
 * MapLifecycle. Use cases built from graph-supplied repos and the logger go into a factory that
 * fetches LandingPlaceViewModel through the activity's ViewModelProvider. Every binding carries
 * LandingPlaceViewScope, so one component instance hands out a single shared instance of each.
 */
package com.pridatro.karta.poi.di.landing

import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapContainerConfig
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer
import com.pridatro.karta.poi.di.provider.DaggerGeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceViewModel
import com.pridatro.karta.poi.presentation.landing.place.LandingPlaceViewModelFactory
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.CampaignUseCase
import com.pridatro.karta.poi.usecase.CampaignUseCaseImpl
import com.pridatro.karta.poi.usecase.MissingPlaceUseCase
import com.pridatro.karta.poi.usecase.MissingPlaceUseCaseImpl
import com.pridatro.karta.poi.usecase.NearByPlaceUseCase
import com.pridatro.karta.poi.usecase.NearByPlaceUseCaseImpl
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.ReverseGeoUseCaseImpl
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCaseImpl
import com.pridatro.karta.poi.usecase.heatmap.HeatMapUseCase
import com.pridatro.karta.poi.usecase.heatmap.HeatMapUseCaseImpl
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences

import dagger.Module
import dagger.Provides

/**
 * The activity serves as view root, resource source, ViewModelStore owner and help builder
 * context.
 */
@Module
class LandingPlaceViewModule(val activity: BaseActivity) {

    @LandingPlaceViewScope
    @Provides
    fun provideMapView(): FrameLayout {
        // Requires the activity's content view, containing map_view, to be set before this binding
        // is first requested.
        return activity.findViewById(R.id.map_view)
    }

    @LandingPlaceViewScope
    @Provides
    fun provideMapProviderContainer(mapView: FrameLayout): GeoMapProviderContainer {
        // The view lambda returns the same injected view on every call, the config uses defaults,
        // and the loaded listener does nothing.
        return object : GeoMapProviderContainer {
            override val viewProvider: () -> FrameLayout = { mapView }
            override val mapConfig: GeoMapContainerConfig = GeoMapContainerConfig()
            override val mapLoadedListener: () -> Unit = {}
        }
    }

    @LandingPlaceViewScope
    @Provides
    fun provideMapProviderComponent(
        dependency: LandingPlaceViewComponent,
        container: GeoMapProviderContainer
    ): GeoMapProviderComponent {
        // Passing this component as the dependency lets the map graph draw on whatever
        // LandingPlaceViewComponent exposes. Being scoped, one map component backs both GeoMap and
        // MapLifecycle.
        return DaggerGeoMapProviderComponent.factory()
            .build(dependency, container)
    }

    @LandingPlaceViewScope
    @Provides
    fun provideGeoMap(geoMapProviderComponent: GeoMapProviderComponent): GeoMap {
        return geoMapProviderComponent.geoMap()
    }

    @LandingPlaceViewScope
    @Provides
    fun provideMapLifecycle(geoMapProviderComponent: GeoMapProviderComponent): MapLifecycle {
        return geoMapProviderComponent.mapLifecycle()
    }

    @LandingPlaceViewScope
    @Provides
    fun provideReverseGeoUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger
    ): ReverseGeoUseCase {
        // The string is resolved from resources once, at creation, and handed to the use case as a
        // plain value.
        val unidentifiedLocation =
            activity.getString(R.string.geo_karta_poi_addplacemap_unidentified_location)
        return ReverseGeoUseCaseImpl(geoCollectionRepo, unidentifiedLocation, logger)
    }

    @LandingPlaceViewScope
    @Provides
    fun provideNearbyPlaceUseCase(
        crowdSourcingRepo: CrowdsourcingRepo,
        logger: Logger
    ): NearByPlaceUseCase {
        // This scoped use case keeps a reference to the activity itself, not just its repos.
        return NearByPlaceUseCaseImpl(activity, crowdSourcingRepo, logger)
    }

    @LandingPlaceViewScope
    @Provides
    fun provideSatelliteImageryCheckUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger
    ): SatelliteImageryCheckUseCase {
        return SatelliteImageryCheckUseCaseImpl(geoCollectionRepo, logger)
    }

    @LandingPlaceViewScope
    @Provides
    fun provideMissingPlaceUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger
    ): MissingPlaceUseCase {
        return MissingPlaceUseCaseImpl(geoCollectionRepo, logger)
    }

    @LandingPlaceViewScope
    @Provides
    fun provideCampaignUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger
    ): CampaignUseCase {
        return CampaignUseCaseImpl(geoCollectionRepo, logger)
    }

    @LandingPlaceViewScope
    @Provides
    fun provideViewModel(
        locationKitManager: LocationKitManager,
        reverseGeoUseCase: ReverseGeoUseCase,
        satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
        missingPlaceUseCase: MissingPlaceUseCase,
        nearByPlaceUseCase: NearByPlaceUseCase,
        campaignUseCase: CampaignUseCase,
        heatMapUseCase: HeatMapUseCase,
        logger: Logger,
        homeScreenEventTracker: HomeScreenEventTracker,
        experimentalVariables: ExperimentalVariables,
        kartaPoiSharedPreferences: KartaPoiSharedPreferences
    ): LandingPlaceViewModel {
        // ViewModelProvider returns any LandingPlaceViewModel already in the activity's store, for
        // example after a configuration change. In that case the factory and the use cases passed
        // to it here go unused.
        return ViewModelProvider(
            activity,
            LandingPlaceViewModelFactory(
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
                kartaPoiSharedPreferences
            )
        )[LandingPlaceViewModel::class.java]
    }

    /**
     * Declared after provideViewModel, which needs it; Dagger resolves bindings by type, not by
     * declaration order.
     */
    @LandingPlaceViewScope
    @Provides
    fun provideHeatMapUseCase(
        crowdSourcingRepo: CrowdsourcingRepo,
        fileRepo: FileRepo,
        logger: Logger
    ): HeatMapUseCase {
        return HeatMapUseCaseImpl(crowdSourcingRepo, fileRepo, logger)
    }

    @LandingPlaceViewScope
    @Provides
    fun provideHelpContentBuilder(): HelpContentActivity.Builder {
        // Being scoped, every injection site in one component receives this same Builder, already
        // given the activity as context.
        return HelpContentActivity.Builder().context(activity)
    }
}
