/*
 * Builds the edit-place map view's graph: it finds the map container in the activity layout and
 * wraps it for a separately built GeoMapProviderComponent. It then republishes that component's
 * map and lifecycle objects. The reverse geocoding and satellite imagery use cases share the geo
 * collection repository and feed the activity-bound view model. Each binding is held once per
 * EditPlaceMapViewComponent by its scope.
 */
package com.pridatro.karta.poi.di.editplace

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
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapViewModel
import com.pridatro.karta.poi.presentation.editplace.EditPlaceMapViewModelFactory
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.ReverseGeoUseCaseImpl
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
class EditPlaceMapViewModule(val activity: BaseActivity) {

    @EditPlaceMapViewScope
    @Provides
    fun provideEditPlaceScreenEventTracker(analytic: Analytic): EditPlaceScreenEventTracker {
        return EditPlaceScreenEventTrackerImpl(
            analytics = analytic
        )
    }


    /**
     * The view is looked up when this binding is first requested, so the activity's content view
     * must already contain map_view by then.
     */
    @EditPlaceMapViewScope
    @Provides
    fun provideMapView(): FrameLayout = activity.findViewById(R.id.map_view)


    /**
     * The container always hands back the same frame layout, uses a default map configuration and
     * does nothing when the map reports it has loaded.
     */
    @EditPlaceMapViewScope
    @Provides
    fun provideMapProviderContainer(mapView: FrameLayout): GeoMapProviderContainer {
        return object : GeoMapProviderContainer {
            override val viewProvider: () -> FrameLayout = {
                mapView
            }

            override val mapConfig: GeoMapContainerConfig = GeoMapContainerConfig()

            override val mapLoadedListener: () -> Unit = {}
        }
    }


    /**
     * The map provider component is built from this view component, which supplies the
     * GeoMapProviderDependencies bindings, together with the container. Because it is scoped, the
     * map and lifecycle bindings below both read from the same provider component instance.
     */
    @EditPlaceMapViewScope
    @Provides
    fun provideMapProviderComponent(
        dependency: EditPlaceMapViewComponent,
        container: GeoMapProviderContainer
    ): GeoMapProviderComponent {
        return DaggerGeoMapProviderComponent.factory()
            .build(dependency, container)
    }

    @EditPlaceMapViewScope
    @Provides
    fun provideGeoMap(geoMapProviderComponent: GeoMapProviderComponent): GeoMap = geoMapProviderComponent.geoMap()

    @EditPlaceMapViewScope
    @Provides
    fun provideMapLifecycle(geoMapProviderComponent: GeoMapProviderComponent): MapLifecycle =
        geoMapProviderComponent.mapLifecycle()

    /**
     * The fallback name for unidentified locations is read from resources once, when the use case
     * is built, so it uses the locale in effect at that moment.
     */
    @EditPlaceMapViewScope
    @Provides
    fun provideReverseGeoUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger
    ): ReverseGeoUseCase {
        val unidentifiedLocationText =
            activity.getString(R.string.geo_karta_poi_addplacemap_unidentified_location)
        return ReverseGeoUseCaseImpl(
            geoCollectionRepo = geoCollectionRepo,
            defaultName = unidentifiedLocationText,
            logger = logger
        )
    }

    @EditPlaceMapViewScope
    @Provides
    fun provideSatelliteImageryCheckUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger
    ): SatelliteImageryCheckUseCase {
        return SatelliteImageryCheckUseCaseImpl(
            geoCollectionRepo = geoCollectionRepo,
            logger = logger
        )
    }

    /**
     * The view model lives in the activity's ViewModelStore. On a recreated activity the existing
     * instance is returned, and the newly built use cases passed to the factory go unused.
     */
    @EditPlaceMapViewScope
    @Provides
    fun provideViewModel(
        locationKitManager: LocationKitManager,
        reverseGeoUseCase: ReverseGeoUseCase,
        satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
        logger: Logger
    ): EditPlaceMapViewModel {
        return ViewModelProvider(
            activity,
            EditPlaceMapViewModelFactory(
                locationKitManager = locationKitManager,
                logger = logger,
                reverseGeoUseCase = reverseGeoUseCase,
                satelliteImageryCheckUseCase = satelliteImageryCheckUseCase
            )
        )[EditPlaceMapViewModel::class.java]
    }
}
