/*
 * Builds the map and its supporting pieces for GeoMapProviderComponent, all scoped so each exists
 * once per component instance. Analytics flow from the host's Analytic through an event tracker
 * into MapAnalytics, and the view is pulled lazily from the container. provideGeoMap joins these
 * with the host's activity, resources, logger, location manager and token provider. After the map
 * is created it is registered with the lifecycle controller and given a load callback, both before
 * it is handed out.
 */
package com.pridatro.karta.poi.di.provider

import android.app.Activity
import android.content.res.Resources
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.GrabMapEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.GrabMapEventTrackerImpl
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.analytics.MapAnalytics
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController
import com.pridatro.karta.poi.component.map.geo.controller.view.ViewController
import com.pridatro.karta.poi.component.map.geo.controller.view.ViewProvider
import com.pridatro.karta.poi.component.map.geo.provider.GeoMapProviderContainer
import com.pridatro.karta.poi.component.map.impl.geo.analytics.MapAnalyticsImpl
import com.pridatro.karta.poi.component.map.impl.geo.controller.lifecycle.MapLifecycleControllerImpl
import com.pridatro.karta.poi.component.map.impl.geo.view.ViewControllerImpl
import com.pridatro.karta.poi.component.map.impl.grab.container.GrabMapViewContainerImpl
import com.pridatro.karta.poi.component.map.impl.grab.factory.GrabMapFactory
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapStyleProvider
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapStyleProviderImpl
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapUiSettings
import dagger.Provides
import javax.inject.Named

/**
 * Dependency Injection Module for GeoMap Provider
 *
 */
@dagger.Module
internal object GeoMapProviderModule {

    @GeoMapProviderScope
    @Provides
    fun provideMapLifecycleController(): MapLifecycleController = MapLifecycleControllerImpl()

    /**
     * Returns the same scoped controller under the MapLifecycle type, so callers of the
     * component's mapLifecycle() get the very controller that provideGeoMap registers on the map.
     */
    @GeoMapProviderScope
    @Provides
    fun provideMapLifecycle(mapLifecycleController: MapLifecycleController): MapLifecycle = mapLifecycleController

    @GeoMapProviderScope
    @Provides
    fun provideViewProvider(geoMapProviderContainer: GeoMapProviderContainer): ViewProvider {
        // Each get() invokes the container's viewProvider lambda again, so the view is resolved at
        // call time rather than captured when this binding is created.
        return object : ViewProvider {
            override fun get() = geoMapProviderContainer.viewProvider.invoke()
        }
    }

    @GeoMapProviderScope
    @Provides
    fun provideViewController(viewProvider: ViewProvider): ViewController = ViewControllerImpl(viewProvider)

    @GeoMapProviderScope
    @Provides
    fun provideGrabMapEventTracker(analytic: Analytic): GrabMapEventTracker = GrabMapEventTrackerImpl(analytic)

    @GeoMapProviderScope
    @Provides
    fun provideMapAnalytics(grabMapEventTracker: GrabMapEventTracker): MapAnalytics = MapAnalyticsImpl(grabMapEventTracker)

    /**
     * The style URL is read from the experiment values once, when this scoped binding is first
     * created.
     */
    @GeoMapProviderScope
    @Provides
    fun provideGrabMapsStyle(experimentalVariables: ExperimentalVariables): GrabMapStyleProvider =
            GrabMapStyleProviderImpl(experimentalVariables.grabMapStyleURL)

    @GeoMapProviderScope
    @Provides
    fun provideGeoMap(
            activity: Activity,
            resources: Resources,
            logger: Logger,
            locationKitManager: LocationKitManager,
            accessTokenProvider: AccessTokenProvider,
            viewController: ViewController,
            mapAnalytics: MapAnalytics,
            mapLifecycleController: MapLifecycleController,
            geoMapProviderContainer: GeoMapProviderContainer,
            mapStyleProvider: GrabMapStyleProvider,
            @Named("ClientTypeName") clientName: String
    ): GeoMap {
        // Only the logo and attribution flags of the container's map config are used below; the
        // my-location flag is always set to true.
        val mapConfig = geoMapProviderContainer.mapConfig
        val grabMapContainer = GrabMapViewContainerImpl(
                activity = activity,
                mapCredentials = accessTokenProvider,
                viewController = viewController,
                logger = logger
        )
        val geoMap = GrabMapFactory(
                context = activity,
                resources = resources,
                logger = logger,
                locationKitManager = locationKitManager,
                mapUiSettings = GrabMapUiSettings(isAttributionEnabled = mapConfig.showMapLogoAttribution,
                        isGrabLogoEnabled = mapConfig.showMapLogo,
                        isMyLocationEnabled = true),
                grabMapContainer = grabMapContainer,
                mapAnalytics = mapAnalytics,
                mapStyleProvider = mapStyleProvider,
                clientName = clientName
        ).createMap()
        // The map is registered with the same scoped controller that the component exposes as
        // MapLifecycle, before it is returned to any caller.
        geoMap.registerMapLifeCycle(mapLifecycleController)
        // The container's mapLoadedListener is read when the load callback fires, not now, so a
        // listener assigned after the map is built still runs; if it is null then, nothing is
        // invoked.
        geoMap.setMapLoaded {
            geoMapProviderContainer.mapLoadedListener?.invoke()
        }
        return geoMap
    }

}
