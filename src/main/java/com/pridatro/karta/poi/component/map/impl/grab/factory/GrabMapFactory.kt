/*
 * Builds the map implementation by combining the injected container, settings, analytics, style
 * provider and location manager with helpers it creates on each call. Each createMap call makes a
 * new location engine, permission helper, UI handler and heat map layer. The collaborators passed
 * to the constructor, including the ready listener, are shared by every map it creates. By default
 * the ready listener wraps a logging listener and the client name, so callers pass one only when
 * they want different ready handling.
 */
package com.pridatro.karta.poi.component.map.impl.grab.factory

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.analytics.MapAnalytics
import com.pridatro.karta.poi.component.map.geo.controller.factory.MapFactory
import com.pridatro.karta.poi.component.map.impl.geo.util.UiHandlerImpl
import com.pridatro.karta.poi.component.map.impl.grab.GrabMapImpl
import com.pridatro.karta.poi.component.map.impl.grab.container.GrabMapContainer
import com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.HeatMapLayerImpl
import com.pridatro.karta.poi.component.map.impl.grab.listener.GrabMapScribeListener
import com.pridatro.karta.poi.component.map.impl.grab.listener.OnGrabMapAndViewReadyListener
import com.pridatro.karta.poi.component.map.impl.grab.listener.OnMapAndViewReadyListener
import com.pridatro.karta.poi.component.map.impl.grab.location.GrabMapLocationEngineImpl
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapStyleProvider
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapUiSettings
import com.pridatro.karta.poi.component.permission.PermissionImpl

internal class GrabMapFactory(
    private val context: Context,
    private val resources: Resources,
    private val logger: Logger,
    private val locationKitManager: LocationKitManager,
    private val mapUiSettings: GrabMapUiSettings,
    private val grabMapContainer: GrabMapContainer,
    private val mapAnalytics: MapAnalytics,
    private val mapStyleProvider: GrabMapStyleProvider,
    private val clientName: String,
    private val onMapAndViewReadyListener: OnMapAndViewReadyListener = OnGrabMapAndViewReadyListener(
        GrabMapScribeListener(logger), clientName)
): MapFactory {

    /**
     * Suppresses the missing-permission lint warning for this construction, which passes location
     * components into the map without a permission check of its own.
     */
    @SuppressLint("MissingPermission")
    override fun createMap(): GeoMap {
        // The same clientName goes to the map and, unless a listener is supplied, to the default
        // ready listener.
        return GrabMapImpl(
            mapContainer = grabMapContainer,
            resources = resources,
            locationEngine = GrabMapLocationEngineImpl(locationKitManager),
            mapUiSettings = mapUiSettings,
            onMapAndViewReadyListener = onMapAndViewReadyListener,
            permission = PermissionImpl(context),
            uiHandler = UiHandlerImpl(),
            geoAnalytics = mapAnalytics,
            locationKitManager = locationKitManager,
            mapStyleProvider = mapStyleProvider,
            heatMapLayer = HeatMapLayerImpl(context, logger),
            clientName = clientName)
    }
}
