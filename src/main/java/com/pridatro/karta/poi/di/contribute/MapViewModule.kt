/*
 * Connects an activity's map view to Dagger. The activity's map_view FrameLayout is wrapped in a
 * GeoMapProviderContainer, which, together with the enclosing MapViewComponent, builds a nested
 * GeoMapProviderComponent that supplies GeoMap and MapLifecycle. The reverse-geocoding and
 * satellite-imagery use cases share the injected GeoCollectionRepo and Logger, and they feed
 * MapViewModel together with LocationKitManager.
 */
package com.pridatro.karta.poi.di.contribute

import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapContainerConfig
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer
import com.pridatro.karta.poi.di.provider.DaggerGeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.map.MapViewModel
import com.pridatro.karta.poi.presentation.map.MapViewModelFactory
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.ReverseGeoUseCaseImpl
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCaseImpl
import dagger.Module
import dagger.Provides

@Module
class MapViewModule(val activity: BaseActivity) {

    /**
     * findViewById searches the activity's current view hierarchy, so the content view that holds
     * map_view must be set before anything depending on this binding is resolved.
     */
    @MapViewScope
    @Provides
    fun provideMapView(): FrameLayout {
        return activity.findViewById(R.id.map_view)
    }

    @MapViewScope
    @Provides
    fun provideMapProviderContainer(mapView: FrameLayout): GeoMapProviderContainer {
        // The container returns the same scoped FrameLayout on every viewProvider call and uses a
        // default GeoMapContainerConfig. Its map-loaded listener does nothing.
        return object : GeoMapProviderContainer {
            override val viewProvider: () -> FrameLayout = { mapView }
            override val mapConfig = GeoMapContainerConfig()
            override val mapLoadedListener: () -> Unit = {}
        }
    }

    /**
     * The enclosing MapViewComponent is injected into its own module and passed as the nested
     * component's dependency, so GeoMapProviderComponent can reach the bindings MapViewComponent
     * exposes. Being scoped, one nested component serves both provideGeoMap and
     * provideMapLifecycle.
     */
    @MapViewScope
    @Provides
    fun provideMapProviderComponent(
        dependency: MapViewComponent,
        container: GeoMapProviderContainer,
    ): GeoMapProviderComponent {
        return DaggerGeoMapProviderComponent.factory().build(
            dependency,
            container,
        )
    }

    @MapViewScope
    @Provides
    fun provideGeoMap(geoMapProviderComponent: GeoMapProviderComponent): GeoMap {
        return geoMapProviderComponent.geoMap()
    }

    @MapViewScope
    @Provides
    fun provideMapLifecycle(geoMapProviderComponent: GeoMapProviderComponent): MapLifecycle {
        return geoMapProviderComponent.mapLifecycle()
    }

    @MapViewScope
    @Provides
    fun provideReverseGeoUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger,
    ): ReverseGeoUseCase {
        // The fallback name is read from resources once, when this scoped binding is first
        // created.
        val address = activity.getString(R.string.geo_karta_poi_addplacemap_unidentified_location)
        return ReverseGeoUseCaseImpl(
            geoCollectionRepo = geoCollectionRepo,
            defaultName = address,
            logger = logger
        )
    }

    @MapViewScope
    @Provides
    fun provideSatelliteImageryCheckUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logger: Logger,
    ): SatelliteImageryCheckUseCase {
        return SatelliteImageryCheckUseCaseImpl(
            geoCollectionRepo = geoCollectionRepo,
            logger = logger
        )
    }

    @MapViewScope
    @Provides
    fun provideViewModel(
        locationKitManager: LocationKitManager,
        reverseGeoUseCase: ReverseGeoUseCase,
        satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
        logger: Logger
    ): MapViewModel {
        // ViewModelProvider returns the MapViewModel already held in the activity's ViewModelStore
        // if one exists, for example after a configuration change. The factory, and the use cases
        // passed to it here, are used only when no instance exists yet.
        return ViewModelProvider(
            activity,
            MapViewModelFactory(
                locationKitManager = locationKitManager,
                reverseGeoUseCase = reverseGeoUseCase,
                satelliteImageryCheckUseCase = satelliteImageryCheckUseCase,
                logger = logger
            )
        )[MapViewModel::class.java]
    }

    @MapViewScope
    @Provides
    fun provideDiscardChangeDialogBuilder(): CustomPopupDialog.Builder {
        // Both lambdas defer their work until the builder calls them. Each layoutProvider call
        // inflates a fresh dialog view with no parent, so layout params on the layout's root are
        // not applied.
        return CustomPopupDialog.Builder(
            layoutProvider = {
                activity.layoutInflater.inflate(R.layout.discard_change_dialog, null)
            },
            builderDialogProvider = { AlertDialog.Builder(activity) }
        )
    }
}
