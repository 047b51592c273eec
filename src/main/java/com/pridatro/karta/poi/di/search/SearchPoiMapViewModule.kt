/*
 * Builds the map half of the search screen. It finds the map FrameLayout in the activity and wraps
 * it in a GeoMapProviderContainer. It then builds a nested GeoMapProviderComponent from this graph
 * plus that container, and GeoMap and MapLifecycle both come from it. Reverse geocoding and
 * satellite imagery use cases are made from GeoCollectionRepo and Logger and go, with
 * LocationKitManager, into an activity-held SearchPoiMapViewModel. Every binding carries
 * SearchPoiMapViewScope, so each object is built once per component.
 */
package com.pridatro.karta.poi.di.search

import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTrackerImpl
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapContainerConfig
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer
import com.pridatro.karta.poi.di.provider.DaggerGeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapViewModel
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiMapViewModelFactory
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.ReverseGeoUseCaseImpl
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
class SearchPoiMapViewModule(val activity: BaseActivity) {

    /**
     * Binds an EditPlaceScreenEventTracker backed by the graph's Analytic, with one tracker per
     * component.
     */
    @SearchPoiMapViewScope
    @Provides
    fun provideSearchPoiScreenEventTracker(analytic: Analytic): EditPlaceScreenEventTracker {
        return EditPlaceScreenEventTrackerImpl(analytic)
    }

    @SearchPoiMapViewScope
    @Provides
    fun provideMapView(): FrameLayout {
        return activity.findViewById(R.id.map_view)
    }

    @SearchPoiMapViewScope
    @Provides
    fun provideMapProviderContainer(mapView: FrameLayout): GeoMapProviderContainer {
        // A minimal container. The view provider always returns the cached map FrameLayout, the
        // config is a default GeoMapContainerConfig, and map-loaded callbacks do nothing.
        return object: GeoMapProviderContainer{
            override val viewProvider: () -> FrameLayout = { mapView }
            override val mapConfig: GeoMapContainerConfig = GeoMapContainerConfig()
            override val mapLoadedListener: () -> Unit = { }
        }
    }

    @SearchPoiMapViewScope
    @Provides
    fun provideMapProviderComponent(
        dependency: SearchPoiMapViewComponent,
        container: GeoMapProviderContainer
    ): GeoMapProviderComponent {
        // The dependency is this component itself, which satisfies GeoMapProviderDependencies by
        // extension. Scoping keeps a single provider component, so GeoMap and MapLifecycle below
        // come from the same instance.
        return DaggerGeoMapProviderComponent
            .factory()
            .build(dependency, container)
    }

    @SearchPoiMapViewScope
    @Provides
    fun provideGeoMap(geoMapProviderComponent: GeoMapProviderComponent): GeoMap {
        return geoMapProviderComponent.geoMap()
    }

    @SearchPoiMapViewScope
    @Provides
    fun provideMapLifecycle(geoMapProviderComponent: GeoMapProviderComponent): MapLifecycle {
        return geoMapProviderComponent.mapLifecycle()
    }

    @SearchPoiMapViewScope
    @Provides
    fun provideReverseGeoUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger
    ): ReverseGeoUseCase {
        // Localized text handed to the use case, read from the activity's resources when this
        // binding is first built.
        val unidentifiedLocation = activity.getString(R.string.geo_karta_poi_addplacemap_unidentified_location)
        return ReverseGeoUseCaseImpl(geoCollectionRepo, unidentifiedLocation, logger)
    }

    @SearchPoiMapViewScope
    @Provides
    fun provideSatelliteImageryCheckUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger
    ): SatelliteImageryCheckUseCase {
        return SatelliteImageryCheckUseCaseImpl(geoCollectionRepo, logger)
    }

    @SearchPoiMapViewScope
    @Provides
    fun provideViewModel(
        locationKitManager: LocationKitManager,
        reverseGeoUseCase: ReverseGeoUseCase,
        satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
        logger: Logger
    ): SearchPoiMapViewModel {
        // ViewModelProvider ties the instance to the activity's ViewModelStore. An existing
        // SearchPoiMapViewModel is returned as is. The factory, with these dependencies, is used
        // only when none exists yet.
        return ViewModelProvider(activity, SearchPoiMapViewModelFactory(
            locationKitManager,
            reverseGeoUseCase,
            satelliteImageryCheckUseCase,
            logger
        )).get(SearchPoiMapViewModel::class.java)
    }
}
