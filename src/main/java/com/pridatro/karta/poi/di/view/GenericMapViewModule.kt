/*
 * Wires a map view's object graph around one host activity, a container frame and a view-model
 * key. Outer dependencies are repackaged as GeoMapProviderDependencies. Together with a container
 * wrapping the frame, they build a nested GeoMapProviderComponent, and the map and its lifecycle
 * are then taken from that nested component. Use cases built from the repository and logger feed a
 * view-model factory. The view model is fetched through the activity's ViewModelProvider under the
 * given key. Every binding carries the view scope, so one component instance builds each object at
 * most once.
 */
package com.pridatro.karta.poi.di.view

import android.app.Activity
import android.content.res.Resources
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapContainerConfig
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.component.view.map.GenericMapViewModel
import com.pridatro.karta.poi.component.view.map.GenericMapViewModelFactory
import com.pridatro.karta.poi.di.provider.DaggerGeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderComponent
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.ReverseGeoUseCaseImpl
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class GenericMapViewModule(
    val activity: AppCompatActivity,
    val mapView: FrameLayout,
    val key: String
) {

    /**
     * Scoped, so the nested component receives a single dependencies object per view component.
     */
    @GenericMapViewScope
    @Provides
    fun provideGeoMapProviderDependencies(
        locationKitManager: LocationKitManager,
        logManager: Logger,
        accessTokenProvider: AccessTokenProvider,
        experimentalVariables: ExperimentalVariables,
        analytics: Analytic,
        @Named("ClientTypeName") clientName: String
    ): GeoMapProviderDependencies {
        // Anonymous adapter that gives the nested graph the host activity and its resources, and
        // passes on each object received from the outer graph unchanged.
        return object : GeoMapProviderDependencies {
            override fun activity(): Activity {
                return activity
            }

            override fun resource(): Resources {
                return activity.resources
            }

            override fun authentication(): AccessTokenProvider {
                return accessTokenProvider
            }

            override fun logManager(): Logger {
                return logManager
            }
            override fun locationKitManager(): LocationKitManager {
                return locationKitManager
            }

            override fun experimentalVariables(): ExperimentalVariables {
                return experimentalVariables
            }

            override fun provideAnalytics(): Analytic {
                return analytics
            }

            override fun provideClientName(): String {
                return clientName
            }
        }
    }

    @GenericMapViewScope
    @Provides
    fun providePermission(): Permission {
        // Permission checks run against the same host activity that was given to the module.
        return PermissionImpl(activity)
    }

    @GenericMapViewScope
    @Provides
    fun provideMapProviderContainer(): GeoMapProviderContainer {
        return object : GeoMapProviderContainer {
            /**
             * The frame is supplied through a lambda that returns the same instance on every call.
             */
            override val viewProvider: () -> FrameLayout = { mapView }

            override val mapConfig: GeoMapContainerConfig = GeoMapContainerConfig()

            /**
             * No-op callback, so nothing in this graph reacts when the map finishes loading.
             */
            override val mapLoadedListener: () -> Unit = { }
        }
    }

    @GenericMapViewScope
    @Provides
    fun provideMapProviderComponent(
        dependency: GeoMapProviderDependencies,
        container: GeoMapProviderContainer
    ): GeoMapProviderComponent {
        // Builds a separate Dagger graph. Because this binding is scoped, the map and the
        // lifecycle provided below both come from this one nested component instance.
        return DaggerGeoMapProviderComponent.factory().build(dependency, container)
    }

    @GenericMapViewScope
    @Provides
    fun provideGeoMap(geoMapProviderComponent: GeoMapProviderComponent): GeoMap {
        return geoMapProviderComponent.geoMap()
    }

    @GenericMapViewScope
    @Provides
    fun provideMapLifecycle(geoMapProviderComponent: GeoMapProviderComponent): MapLifecycle {
        return geoMapProviderComponent.mapLifecycle()
    }

    @GenericMapViewScope
    @Provides
    fun provideReverseGeoUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logManager: Logger
    ): ReverseGeoUseCase {
        // The localized text is read from the activity's resources when the use case is built, and
        // then passed into its constructor.
        val unIdentified = activity.getString(R.string.geo_karta_poi_addplacemap_unidentified_location)
        return ReverseGeoUseCaseImpl(geoCollectionRepo, unIdentified, logManager)
    }

    @GenericMapViewScope
    @Provides
    fun provideSatelliteImageryCheckUseCase(
        geoCollectionRepo: GeoCollectionRepo,
        logManager: Logger
    ): SatelliteImageryCheckUseCase {
        return SatelliteImageryCheckUseCaseImpl(geoCollectionRepo, logManager)
    }

    @GenericMapViewScope
    @Provides
    fun provideViewModel(
        locationKitManager: LocationKitManager,
        reverseGeoUseCase: ReverseGeoUseCase,
        satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
        logManager: Logger
    ): GenericMapViewModel {
        val viewModelFactory = GenericMapViewModelFactory(locationKitManager, reverseGeoUseCase, satelliteImageryCheckUseCase, logManager)
        // Keyed lookup in the activity's ViewModelStore: the same key returns the existing view
        // model after the activity is recreated. Distinct keys let several map views in one
        // activity keep separate instances. The factory runs only when no instance is stored under
        // the key.
        return ViewModelProvider(activity, viewModelFactory)[key, GenericMapViewModel::class.java]
    }
}
