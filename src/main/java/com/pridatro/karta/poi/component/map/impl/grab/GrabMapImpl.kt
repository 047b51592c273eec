/*
 * Implements the app's GeoMap contract on top of a GrabMap SDK map. Construction builds
 * GrabMapOptions from the UI settings and asks the ready listener to create the map. Most public
 * calls go through waitMap, which queues them until invokePendingCommandsAndThenInitialize flushes
 * them through uiHandler.onUi and marks the map initialized. Showing the user's location has its
 * own gate: one pending command is held until enableUserLocation activates the location component
 * and invokeLocationReadyCommand runs it. Load and style timings are reported to MapAnalytics,
 * measured from construction or from each style request.
 */
package com.pridatro.karta.poi.component.map.impl.grab

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.analytics.MapAnalytics
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveListener
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoCircle
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.component.marker.Removable
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoCircleOptions
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController
import com.pridatro.karta.poi.component.map.geo.listener.OnMarkerClickListener
import com.pridatro.karta.poi.component.map.geo.model.AnimationDuration
import com.pridatro.karta.poi.component.map.geo.model.DefaultAnimationDuration
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.model.isValid
import com.pridatro.karta.poi.component.map.geo.util.getActionBarHeight
import com.pridatro.karta.poi.component.map.impl.geo.util.UiHandler
import com.pridatro.karta.poi.component.map.impl.grab.component.marker.GrabMapMarkerActionAdapter
import com.pridatro.karta.poi.component.map.impl.grab.component.marker.IconFactoryProviderImpl
import com.pridatro.karta.poi.component.map.impl.grab.container.GrabMapContainer
import com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.HeatMapLayer
import com.pridatro.karta.poi.component.map.impl.grab.listener.OnMapAndViewReadyListener
import com.pridatro.karta.poi.component.map.impl.grab.location.GrabMapLocationEngine
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapStyleProvider
import com.pridatro.karta.poi.component.map.impl.grab.setting.GrabMapUiSettings
import com.pridatro.karta.poi.component.map.impl.grab.util.onMapAnimationFinish
import com.pridatro.karta.poi.component.map.impl.grab.util.toGeoLatLng
import com.pridatro.karta.poi.component.map.impl.grab.util.toLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.mapsdk.annotations.CircleOptions
import com.pridatro.mapsdk.camera.CameraPosition
import com.pridatro.mapsdk.camera.CameraUpdate
import com.pridatro.mapsdk.camera.CameraUpdateFactory
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.geometry.LatLngBounds
import com.pridatro.mapsdk.location.LocationComponentActivationOptions
import com.pridatro.mapsdk.location.LocationComponentOptions
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.GrabMapOptions
import com.pridatro.mapsdk.maps.Style
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.concurrent.withLock

/**
 * The default markerActionAdapter builds its icon factory from the container's activity, so each
 * instance gets its own adapter unless one is injected.
 */
internal class GrabMapImpl(
    private val mapContainer: GrabMapContainer,
    private val resources: Resources,
    private val locationEngine: GrabMapLocationEngine,
    private val mapUiSettings: GrabMapUiSettings,
    private val markerActionAdapter: GrabMapMarkerActionAdapter = GrabMapMarkerActionAdapter(IconFactoryProviderImpl(mapContainer.activity)),
    private val onMapAndViewReadyListener: OnMapAndViewReadyListener,
    private val permission: Permission,
    private val uiHandler: UiHandler,
    private val geoAnalytics: MapAnalytics,
    private val locationKitManager: LocationKitManager,
    internal val mapStyleProvider: GrabMapStyleProvider,
    internal val heatMapLayer: HeatMapLayer,
    internal val clientName: String
) : GeoMap {

    /**
     * Never assigned in this class itself. Reading it before assignment throws
     * UninitializedPropertyAccessException, which is why most entry points reach it through
     * waitMap.
     */
    internal lateinit var grabMap: GrabMap

    /**
     * Becomes true only in invokePendingCommandsAndThenInitialize. waitMap,
     * getCurrentCameraLocation and the projection helpers check it before touching grabMap.
     */
    private var isInitialized = false

    /**
     * Holds one listener at a time, so a second setMapLoaded call before loading replaces the
     * first.
     */
    private var onMapLoadedListener: (() -> Unit)? = null

    internal var onStyleLoaded: (() -> Unit)? = null
    internal var style: Style? = null

    /**
     * Both lists are immutable and are replaced whole on each change while their lock is held.
     * Queued commands run in the order they were added.
     */
    private var pendingCommands: List<(GrabMap) -> Unit> = emptyList()
    private var mapLoadedPendingCommands: List<(GrabMap) -> Unit> = emptyList()

    private val pendingCommandLock = ReentrantLock()
    private val mapLoadedPendingCommandLock = ReentrantLock()

    /**
     * Every add or remove builds a new set under cameraListenerLock, so a reader holding the old
     * set is not affected by later changes.
     */
    internal var cameraMoveListeners: Set<CameraMoveListener> = emptySet()
    internal val cameraListenerLock = ReentrantLock()
    /**
     * Set only by invokeMapLoadedPendingCommands and read by setMapLoaded to decide whether to run
     * the callback at once.
     */
    private var isMapLoaded = AtomicBoolean(false)

    private val locationComponentPendingCommandLock = ReentrantLock()
    /**
     * A single slot: a later waitLocationActivation call made before activation overwrites the
     * earlier command.
     */
    private var locationReadyCommand: (GrabMap) -> Unit = GrabMapImplLocationReadyCommandClosure
    private var isLocationComponentActivated = AtomicBoolean(false)

    /**
     * Read from resources once, on first use, and then cached. NONE means that first computation
     * is not synchronized.
     */
    private val attributionLogoDimen by lazy(NONE) {
        resources.getDimensionPixelSize(R.dimen.grid_6)
    }

    /**
     * Construction time in milliseconds, the starting point for the ready, load and load-fail
     * durations.
     */
    private val initTime = System.currentTimeMillis()

    internal var onMapClickListeners: Set<(GeoLatLng) -> Unit> = emptySet()
    internal val onMapClickListenerLock = ReentrantLock()
    /**
     * Only the most recent heat-map toggle is kept. invokeHeatMapCommand runs it against the
     * current style.
     */
    private var heatMapCommands: (Style.() -> Unit)? = null

    init {
        // Quick-zoom gestures are disabled here whatever the UI settings say.
        val options = GrabMapOptions()
            .rotateGesturesEnabled(mapUiSettings.isRotateGesturesEnabled)
            .tiltGesturesEnabled(mapUiSettings.isTiltGesturesEnabled)
            .textureMode(mapUiSettings.useTextureMode)
            .logoScale(mapUiSettings.logoScale)
            .minZoomPreference(mapUiSettings.minZoomLevelPreference)
            .maxZoomPreference(mapUiSettings.maxZoomLevelPreference)
            .quickZoomGesturesEnabled(false)

        // Both calls go through waitMap and the map is not yet initialized, so these two setups
        // become the first entries of pendingCommands, the camera listener before the click
        // listener.
        setCameraMoveListener()
        setOnMapClickListener()

        // Starts map creation and hands the closure this instance.
        onMapAndViewReadyListener.initialiseMap(
            mapContainer,
            options,
            GrabMapImplClosure(this)
        )
    }

    /**
     * Switches between the satellite style and the client's default style, loaded by URL. It uses
     * grabMap directly, so the map must already be assigned. The caller's onStyleLoaded is only
     * stored in the field here, not called. The SDK callback saves the new Style and reports how
     * long loading took, measured from just before setStyle.
     */
    override fun toggleSatelliteMapStyle(toggle: Boolean, onStyleLoaded: () -> Unit) {
        val mapStyle = if (toggle) mapStyleProvider.getSatelliteStyle() else mapStyleProvider.getDefaultStyle(clientName)
        val initTimeStyleLoaded = System.currentTimeMillis()
        this.onStyleLoaded = onStyleLoaded
        grabMap.setStyle(
            Style.Builder().fromUrl(mapStyle),
            Style.OnStyleLoaded { style ->
                this.style = style
                sendOnMapStyleLoadEvent(initTimeStyleLoaded)
            }
        )
    }

    /**
     * The action bar height of the container activity, used as the animation padding when the
     * caller passes 0.
     */
    private fun getAnimationMapPadding(): Int {
        return resources.getActionBarHeight(mapContainer.activity)
    }

    /**
     * Acts on grabMap immediately rather than through waitMap. The info window adapter is set
     * before selection so the window for this marker is built from viewCallback. The new close
     * listener is attached only after the marker is selected.
     */
    override fun setMarkerInfo(
        marker: GeoMarker,
        viewCallback: () -> View,
        onMarkerInfoCloseListener: (() -> Unit)
    ) =
        grabMap.run {
            // Clear the previous close listener before selecting the new marker
            setOnInfoWindowCloseListener(null)
            setInfoWindowAdapter(GrabMapImplSetMarkerInfoClosure(viewCallback))
            markerActionAdapter.selectMarker(marker.id, this)
            setOnInfoWindowCloseListener(GrabMapImplSetMarkerInfoClosure2(onMarkerInfoCloseListener))
        }

    /**
     * Deselection is delegated to the adapter immediately, without waiting for initialization.
     */
    override fun removeMarkerInfo(marker: GeoMarker) = grabMap.run {
        markerActionAdapter.deselectMarker(marker.id, this)
    }

    override fun registerMapLifeCycle(mapLifecycleController: MapLifecycleController) {
        mapContainer.registerMapLifeCycle(mapLifecycleController)
    }

    /**
     * Queued through waitMap, so a listener added before initialization takes effect only once
     * pending commands are flushed.
     */
    override fun addOnMapClickListener(listener: (GeoLatLng) -> Unit) {
        waitMap {
            cameraListenerLock.withLock {
                onMapClickListeners += listener
            }
        }
    }

    /**
     * Removal is queued the same way, so it is applied after any add that was queued before it.
     */
    override fun removeOnMapClickListener(listener: (GeoLatLng) -> Unit) {
        waitMap {
            cameraListenerLock.withLock {
                onMapClickListeners -= listener
            }
        }
    }

    /**
     * Creation is delegated to markerActionAdapter once the map is ready. The adapter is
     * responsible for calling onFinish.
     */
    override fun addMarker(
        optionsList: GeoMarkerOptions,
        onFinish: (GeoMarker) -> Unit
    ) = waitMap { map -> markerActionAdapter.addMarker(optionsList, onFinish, map) }

    override fun addMarkers(
        optionsList: List<GeoMarkerOptions>,
        onFinish: (List<GeoMarker>) -> Unit
    ) = waitMap { map -> markerActionAdapter.addMarkers(optionsList, onFinish, map) }

    override fun setOnMarkerClickListener(markerListener: OnMarkerClickListener) =
        waitMap { map -> markerActionAdapter.setMarkerClickListener(markerListener, map) }

    /**
     * Each option becomes one circle, so onFinish gets the circles in the same order as
     * optionsList. An empty list still calls onFinish with an empty list once the map is ready.
     * strokeWidth is a dimension resource resolved to pixels, and both colors are color resources
     * passed through convertToGrabMapColor.
     */
    override fun addCircles(optionsList: List<GeoCircleOptions>, onFinish: (List<Removable>) -> Unit) {
        waitMap { map ->
            val circles = optionsList.map { options ->
                val circleOptions = CircleOptions()
                    .add(LatLng(options.latLng.latitude, options.latLng.longitude))
                    .radius(options.radiusMeters)
                    .strokeWidth(resources.getDimension(options.strokeWidth))
                    .strokeColor(convertToGrabMapColor(resources.getColor(options.strokeColor)))
                    .fillColor(convertToGrabMapColor(resources.getColor(options.fillColor)))
                    .alignmentType(0)
                // The circle is added to the map immediately and wrapped so callers can remove it
                // through Removable.
                GeoCircle(map.addCircle(circleOptions))
            }
            onFinish(circles)
        }
    }

    /**
     * Null when fine-location permission is missing or when the location component has no last
     * known location. Otherwise it is the accuracy of that last fix. Reads grabMap directly.
     */
    internal val accuracy: Float? get() = if (checkPermission()) {
        grabMap.locationComponent.lastKnownLocation?.accuracy
    } else null

    /**
     * With a location, this builds a combined move-and-zoom update and falls back to a zoom-only
     * update if the factory returns null. Without a location, only the zoom changes.
     */
    private fun zoomTo(zoomLevel: Double, location: GeoLatLng?): CameraUpdate {
        return if (location != null) {
            CameraUpdateFactory.newLatLngZoom(toLatLng(location), zoomLevel) ?: CameraUpdateFactory.zoomTo(zoomLevel)
        } else CameraUpdateFactory.zoomTo(zoomLevel)
    }

    /**
     * Converts the caller's zoom to the map's scale by subtracting 1, rejecting results at or
     * below zero. For example, 15f gives 14.0, while 1f gives 0.0 and 0.5f gives -0.5; both of
     * those return the camera's current zoom instead.
     */
    private fun computeGrabMapZoomLevel(zoomLevel: Float, cameraPosition: CameraPosition): Double {
        val zoomDifference = zoomLevel.toDouble() - GRAB_MAP_ZOOM_LEVEL_DIFFERENCE
        return if (zoomDifference > 0) zoomDifference else cameraPosition.zoom
    }

    /**
     * With animate false the camera jumps. Otherwise easeCamera is called without an explicit
     * duration or callback.
     */
    override fun zoomCamera(zoomLevel: Float, animate: Boolean, location: GeoLatLng?) =
        waitMap {
            val update = zoomTo(computeGrabMapZoomLevel(zoomLevel, it.cameraPosition), location)
            when {
                !animate -> it.moveCamera(update)
                else -> it.easeCamera(update)
            }
        }

    override fun moveCamera(centerLat: Double, centerLng: Double, zoomLevel: Float) {
        // Coordinates that fail isValid are dropped silently and nothing is queued.
        if (GeoLatLng(centerLat, centerLng).isValid()) {
            waitMap {
                // A zoomLevel of 0 or less keeps the current zoom. Only zoom and target are set on
                // the new position, unlike the single-point path of animateToBounds, which copies
                // bearing and tilt.
                val zoom = when {
                    zoomLevel > 0 -> computeGrabMapZoomLevel(zoomLevel, it.cameraPosition)
                    else -> it.cameraPosition.zoom
                }
                val latLng = LatLng(centerLat, centerLng)
                it.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder().zoom(zoom).target(latLng).build()
                    )
                )
            }
        }
    }

    /**
     * An empty points list does nothing, and onFinished is then never called. The duration falls
     * back to DefaultAnimationDuration, and onFinished is wrapped with onMapAnimationFinish only
     * when it is provided.
     */
    private fun animateToBounds(
        map: GrabMap,
        padding: Int,
        points: List<LatLng> = emptyList(),
        zoomLevel: Float = 0f,
        duration: AnimationDuration? = null,
        onFinished: (() -> Unit)? = null
    ) {
        if (points.isNotEmpty()) {
            val time = duration ?: DefaultAnimationDuration
            val callback = onFinished?.let { onMapAnimationFinish(it) }
            // A single point cannot form bounds, so the camera eases to it with the computed zoom.
            // padding is not used on this path.
            if (points.size == 1) {// Identify that it is a single point
                val builder = CameraPosition.Builder()

                val cameraPosition = map.cameraPosition
                val zoom = when {
                    zoomLevel > 0 -> computeGrabMapZoomLevel(zoomLevel, cameraPosition)
                    else -> cameraPosition.zoom
                }
                builder.zoom(zoom)

                cameraPosition?.let {
                    builder.bearing(it.bearing) // Copy the original bearing
                    builder.tilt(it.tilt) // Copy the original tilt
                }

                builder.target(points[0])
                map.easeCamera(CameraUpdateFactory.newCameraPosition(builder.build()), time.inMs, callback)
            } else {
                // Move camera to all points with padding
                val boundUpdate = LatLngBounds.Builder()
                points.let {
                    for (point in it) {
                        boundUpdate.include(point)
                    }
                }
                // With two or more points, zoomLevel has no effect: the bounds and the padding
                // decide the final zoom.
                map.easeCamera(CameraUpdateFactory.newLatLngBounds(boundUpdate.build(), padding), time.inMs, callback)
            }
        }
    }

    /**
     * A padding of exactly 0 is replaced with the action bar height. Any other value is passed
     * through unchanged.
     */
    override fun animateCamera(
        locations: List<GeoLatLng>,
        zoomLevel: Float,
        duration: AnimationDuration?,
        onFinish: (() -> Unit)?,
        padding: Int
    ) {
        waitMap { map ->

            val mapPadding = if (padding == 0) getAnimationMapPadding() else padding

            val animationLocations = locations.map { location ->
                toLatLng(location)
            }

            animateToBounds(
                map = map,
                padding = mapPadding,
                points = animationLocations,
                zoomLevel = zoomLevel,
                duration = duration,
                onFinished = onFinish
            )
        }
    }

    /**
     * Queued like the other waitMap calls, so the callback fires only after initialization.
     */
    override fun fetchZoomLevel(callback: (Float) -> Unit) = waitMap(GrabMapImplFetchZoomLevelClosure(callback))

    /**
     * Returns null before initialization instead of queuing, because the result is needed
     * synchronously.
     */
    override fun getCurrentCameraLocation(): GeoLatLng? =
        if (isInitialized) toGeoLatLng(grabMap.cameraPosition.target) else null

    override fun setPadding(padding: MapPadding) = waitMap(GrabMapImplSetPaddingClosure(padding))

    /**
     * Hiding disables the component only when the my-location setting is on and permission is
     * granted. Showing enables it only when location services report enabled. In every other case
     * the command does nothing. In both cases it waits for the location component to be activated.
     */
    override fun setUserLocationDisplay(shouldDisplay: Boolean) {
        waitLocationActivation { map ->
            when {
                !shouldDisplay -> {
                    if (mapUiSettings.isMyLocationEnabled && checkPermission()) {
                        enableLocationComponent(map, shouldDisplay)
                    }
                }
                locationKitManager.isLocationEnabled() -> enableLocationComponent(map, shouldDisplay)
            }
        }
    }

    /**
     * Activates the location component and then runs the pending location command, but only when
     * location is enabled, the my-location setting is on and fine-location permission is granted.
     * Otherwise nothing happens and the stored command keeps waiting.
     */
    internal fun enableUserLocation(style: Style?) {
        if (shouldShowUserLocation(locationKitManager.isLocationEnabled())) {
            activateLocationComponent(style, createLocationComponentOptions())
            invokeLocationReadyCommand()
        }
    }

    private fun shouldShowUserLocation(isGPSEnabled: Boolean): Boolean {
        return isGPSEnabled && mapUiSettings.isMyLocationEnabled && checkPermission()
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked. Coarse-only permission counts as not granted.
     */
    private fun checkPermission(): Boolean {
        return permission.granted(arrayOf(ACCESS_FINE_LOCATION))
    }

    private fun enableLocationComponent(map: GrabMap, shouldDisplay: Boolean) {
        map.locationComponent.setLocationComponentEnabled(shouldDisplay)
    }

    /**
     * The same resource color is used for both the foreground and the stale foreground tint.
     */
    private fun createLocationComponentOptions(): LocationComponentOptions {
        val color = resources.getColor(R.color.grab_map_user_location_icon_color)
        return LocationComponentOptions.builder(mapContainer.activity)
            .foregroundTintColor(color)
            .foregroundStaleTintColor(color)
            .build()
    }

    /**
     * Uses grabMap directly and binds the injected GrabMapLocationEngine as the location source.
     * After activation, whether the component is enabled follows the my-location setting.
     */
    private fun activateLocationComponent(
        style: Style?,
        locationComponentOptions: LocationComponentOptions
    ) {
        grabMap.locationComponent.run {
            activateLocationComponent(
                LocationComponentActivationOptions.builder(mapContainer.activity.applicationContext, style)
                    .locationComponentOptions(locationComponentOptions)
                    .locationEngine(locationEngine)
                    .build()
            )
            cameraMode = 8
            setRenderMode(4)
            isLocationComponentEnabled = mapUiSettings.isMyLocationEnabled
        }
    }

    /**
     * If loading has already been recorded, the callback runs synchronously on the caller's
     * thread. Otherwise it is stored, replacing any earlier one.
     */
    override fun setMapLoaded(onLoaded: () -> Unit) {
        if (isMapLoaded.get()) {
            onLoaded()
        } else {
            onMapLoadedListener = onLoaded
        }
    }

    /**
     * Invokes the stored listener if there is one. The listener is not cleared here.
     */
    internal fun mapLoaded() {
        onMapLoadedListener?.let { it() }
    }

    /**
     * Queued through waitMap, so the answer arrives through the callback only after
     * initialization.
     */
    override fun areLocationsInVisibleRegion(locations: List<GeoLatLng>, callback: (Boolean) -> Unit) {
        waitMap(GrabMapImplAreLocationsInVisibleRegionClosure(locations, callback))
    }

    /**
     * Null before initialization. Screen coordinates are truncated toward zero by toInt, so 12.9
     * becomes 12.
     */
    override fun fromLatLngToScreenLocation(location: GeoLatLng): Pair<Int, Int>? =
        if (isInitialized) {
            grabMap.projection
                .toScreenLocation(toLatLng(location))
                .run { x.toInt() to y.toInt() }
        } else null

    /**
     * Returns GeoLatLng(0.0, 0.0) both before initialization and when the projection throws
     * IllegalStateException.
     */
    override fun fromScreenLocationToLatLng(x: Int, y: Int): GeoLatLng =
        if (isInitialized) {
            try {
                grabMap.projection
                    .fromScreenLocation(PointF(x.toFloat(), y.toFloat()))
                    .run { toGeoLatLng(this) }
            } catch (e: IllegalStateException) {
                GeoLatLng(0.0, 0.0)
            }
        } else GeoLatLng(0.0, 0.0)

    /**
     * Applies the UI settings straight to grabMap. disableAllGestures overrides the individual
     * rotate and tilt settings; when it is false, gestures other than rotate and tilt are left as
     * they are.
     */
    internal fun setMapUiSettings() {
        grabMap.uiSettings.run {
            isCompassEnabled = mapUiSettings.isCompassEnabled
            isAttributionEnabled = mapUiSettings.isAttributionEnabled
            isLogoEnabled = mapUiSettings.isGrabLogoEnabled
            logoGravity = mapUiSettings.logoGravity
            attributionGravity = mapUiSettings.attributionGravity

            if (mapUiSettings.disableAllGestures) setAllGesturesEnabled(false)
            else {
                isRotateGesturesEnabled = mapUiSettings.isRotateGesturesEnabled
                isTiltGesturesEnabled = mapUiSettings.isTiltGesturesEnabled
            }
        }
    }

    /**
     * Makes the attribution view a square whose side is the grid_6 dimension, then requests layout
     * so the new size takes effect.
     */
    internal fun setMapAttributionLogoDimension() {
        grabMap.uiSettings.run {
            attributionsView.layoutParams.height = attributionLogoDimen
            attributionsView.layoutParams.width = attributionLogoDimen
            attributionsView.requestLayout()
        }
    }

    /**
     * The gesture toggles are queued, so a toggle made before initialization is applied once the
     * map is ready.
     */
    override fun setAllGesturesEnabled(enabled: Boolean) {
        waitMap(GrabMapImplSetAllGesturesEnabledClosure(enabled))
    }

    override fun setZoomGestureEnabled(enabled: Boolean) {
        waitMap(GrabMapImplSetZoomGestureEnabledClosure(enabled))
    }

    override fun setDragGestureEnabled(enabled: Boolean) {
        waitMap(GrabMapImplSetDragGestureEnabledClosure(enabled))
    }

    /**
     * Camera listeners are added and removed through waitMap, in call order, under
     * cameraListenerLock.
     */
    override fun addOnCameraMoveListener(listener: CameraMoveListener) {
        waitMap {
            cameraListenerLock.withLock {
                cameraMoveListeners += listener
            }
        }
    }

    override fun removeOnCameraMoveListener(listener: CameraMoveListener) {
        waitMap {
            cameraListenerLock.withLock {
                cameraMoveListeners -= listener
            }
        }
    }

    /**
     * Passed straight to heatMapLayer without waiting for the map or the style.
     */
    override fun loadHeatMap(geoJson: String) {
        heatMapLayer.load(geoJson)
    }

    /**
     * Replaces any earlier toggle command and tries to run it at once. If no style is stored yet,
     * it waits for a later invokeHeatMapCommand call.
     */
    override fun toggleHeatMapLayer(toggle: Boolean, layerLoaded: (() -> Unit) -> Unit) {
        heatMapCommands = GrabMapImplToggleHeatMapLayerCommandClosure(this, toggle, layerLoaded)
        invokeHeatMapCommand()
    }

    /**
     * Shares pendingCommandLock with waitMap's queuing step. Does nothing while style or
     * heatMapCommands is null.
     */
    internal fun invokeHeatMapCommand() {
        pendingCommandLock.withLock {
            style?.let { style ->
                heatMapCommands?.invoke(style)
            }
        }
    }

    companion object {
        /**
         * The offset between the zoom values callers pass and the map's zoom scale; see
         * computeGrabMapZoomLevel.
         */
        private const val GRAB_MAP_ZOOM_LEVEL_DIFFERENCE = 1

        /**
         * The provider label sent with the load success and load failure events.
         */
        private const val MAP_PROVIDER = "GrabMap"
        private const val MAP_REASON_AUTO = "AUTO"
        private const val MAP_REASON_MANUAL = "MANUAL"

        /**
         * The maximum 8-bit channel value, used to turn alpha into a factor between 0 and 1.
         */
        private const val GRAB_MAP_COLOR_CONVERSION_FACTOR = 255.0f
    }

    private fun setOnMapClickListener() = waitMap(GrabMapImplSetOnMapClickListenerClosure(this))

    private fun setCameraMoveListener() = waitMap(GrabMapImplSetCameraMoveListenerClosure(this))

    /**
     * Hands the queued commands to uiHandler.onUi in insertion order and sets isInitialized, all
     * while holding pendingCommandLock. A waitMap caller blocked on the lock therefore sees true
     * afterwards and runs its command directly, instead of appending to a list that has already
     * been handed off.
     */
    internal fun invokePendingCommandsAndThenInitialize() {
        pendingCommandLock.withLock {
            uiHandler.onUi {
                pendingCommands.forEach { it(grabMap) }
                pendingCommands = emptyList()
            }
            isInitialized = true
        }
    }

    /**
     * Same flush-then-flag pattern for commands that wait for the map to load. Setting isMapLoaded
     * makes later setMapLoaded calls run at once.
     */
    internal fun invokeMapLoadedPendingCommands() {
        mapLoadedPendingCommandLock.withLock {
            uiHandler.onUi {
                mapLoadedPendingCommands.forEach { it(grabMap) }
                mapLoadedPendingCommands = emptyList()
            }
            isMapLoaded.set(true)
        }
    }

    /**
     * Double-checked: once initialized, the fast path skips the lock. The second check under the
     * lock covers initialization finishing between the first check and taking the lock. Without
     * it, the command would be appended after the flush and never run.
     */
    private fun waitMap(function: (GrabMap) -> Unit) {
        if (isInitialized) {
            uiHandler.onUi { function(grabMap) }
        } else {
            pendingCommandLock.withLock {
                if (isInitialized) {
                    uiHandler.onUi { function(grabMap) }
                } else {
                    pendingCommands = pendingCommands.plus(function)
                }
            }
        }
    }

    /**
     * Same double-check pattern as waitMap, but only one command can wait. If a style is already
     * stored, it immediately tries enableUserLocation. That path re-enters
     * locationComponentPendingCommandLock through invokeLocationReadyCommand on this thread, which
     * a ReentrantLock allows.
     */
    private fun waitLocationActivation(locationReadyCommand: (GrabMap) -> Unit) {
        if (isLocationComponentActivated.get()) {
            uiHandler.onUi { locationReadyCommand(grabMap) }
        } else {
            locationComponentPendingCommandLock.withLock {
                if (isLocationComponentActivated.get()) {
                    uiHandler.onUi { locationReadyCommand(grabMap) }
                } else {
                    this.locationReadyCommand = locationReadyCommand
                    style?.let {
                        enableUserLocation(it)
                    }
                }
            }
        }
    }

    /**
     * Runs the stored command through uiHandler.onUi and then puts the closure object back into
     * the slot. It marks activation so later waitLocationActivation calls take the direct path.
     */
    private fun invokeLocationReadyCommand() {
        locationComponentPendingCommandLock.withLock {
            uiHandler.onUi {
                locationReadyCommand(grabMap)
                locationReadyCommand = GrabMapImplInvokeLocationReadyCommandClosure1x1x1
            }
            isLocationComponentActivated.set(true)
        }
    }

    /**
     * Reports the milliseconds elapsed since construction.
     */
    internal fun sendMapOnReadyEvent() {
        val time = System.currentTimeMillis() - initTime

        geoAnalytics.sendAbstractionGrabMapReadyOk(time)
    }

    internal fun sendMapOnLoadEvent(accuracy: Float?, centerLatLng: GeoLatLng) {
        val time = System.currentTimeMillis() - initTime

        geoAnalytics.sendAbstractionGrabMapLoadOk(accuracy, centerLatLng, time, MAP_PROVIDER)
    }

    /**
     * The duration is measured from the setStyle request, not from construction.
     */
    internal fun sendOnMapStyleLoadEvent(initTimeStyleLoaded: Long) {
        val time = System.currentTimeMillis() - initTimeStyleLoaded
        geoAnalytics.sendAbstractionGrabMapStyleLoadOk(time)
    }

    /**
     * Uses the same construction-based timing and provider label as sendMapOnLoadEvent.
     */
    internal fun sendOnMapLoadFailEvent(accuracy: Float?, centerLatLng: GeoLatLng) {
        val time = System.currentTimeMillis() - initTime

        geoAnalytics.sendAbstractionGrabMapLoadFail(accuracy, centerLatLng, time, MAP_PROVIDER)
    }

    /**
     * Sends no timing, only the failure event.
     */
    internal fun sendOnMapStyleFailEvent() {
        geoAnalytics.sendAbstractionGrabMapStyleFail()
    }

    internal fun sendCameraStarted(reason: String, zoomLevel: Double) {
        geoAnalytics.sendCameraStarted(reason, zoomLevel)
    }

    internal fun sendCameraIdle(accuracy: Float?, zoomLevel: Double) {
        geoAnalytics.sendCameraIdle(accuracy, zoomLevel)
    }

    /**
     * Multiplies the red, green and blue channels by the alpha of the original color,
     * keeping the original alpha.
     */
    private fun convertToGrabMapColor(originalColor: Int): Int {
        // For example, alpha 128 with red 200 gives a factor of 128/255, about 0.502, so red
        // becomes 100 and the result is argb(128, 100, 0, 0). An opaque color (alpha 255) is
        // unchanged, and alpha 0 sets every channel to 0.
        val alpha = Color.alpha(originalColor)
        val factor = alpha / GRAB_MAP_COLOR_CONVERSION_FACTOR
        return Color.argb(
            alpha,
            (Color.red(originalColor).times(factor)).toInt(),
            (Color.green(originalColor).times(factor)).toInt(),
            (Color.blue(originalColor).times(factor)).toInt()
        )
    }
}
