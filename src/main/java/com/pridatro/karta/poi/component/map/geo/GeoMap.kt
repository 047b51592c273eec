package com.pridatro.karta.poi.component.map.geo

import android.view.View

import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveListener
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.component.marker.Removable
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoCircleOptions
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController
import com.pridatro.karta.poi.component.map.geo.listener.OnMarkerClickListener
import com.pridatro.karta.poi.component.map.geo.model.AnimationDuration
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.model.isValid

/**
 * Map abstraction, independent of the rendering provider. Many operations report their result
 * through callbacks rather than return values.
 */
public interface GeoMap {

    /**
     * Register the [MapLifecycleController] that is called based on the lifecycle of [android.app.Activity]
     * or [androidx.fragment.app.Fragment]
     *
     * @param mapLifecycleController
     */
    public fun registerMapLifeCycle(mapLifecycleController: MapLifecycleController)

    /**
     * Sets the callback for when the map is loaded
     *
     * @param onLoaded
     */
    public fun setMapLoaded(onLoaded: () -> Unit)

    /**
     * Moves the camera to a new camera position with the given zoom level.
     *
     * @param centerLat the latitude of the new camera center
     * @param centerLng the longitude of the new camera center
     * @param zoomLevel the zoom level of the new camera position
     */
    public fun moveCamera(centerLat: Double, centerLng: Double, zoomLevel: Float = 0f)

    /**
     * Add one or more polyline circles as decorations for the map.
     *
     * @param optionsList the list of [GeoCircleOptions] that define each circle
     * @param onFinish invoked with the added circles
     */
    public fun addCircles(optionsList: List<GeoCircleOptions>, onFinish: (List<Removable>) -> Unit)

    /**
     * Add a marker to the map with the given options.
     *
     * @param optionsList -> the options for the marker
     */
    public fun addMarker(optionsList: GeoMarkerOptions, onFinish: (GeoMarker) -> Unit)

    /**
     * Add multiple markers to the map with the given options.
     *
     * @param optionsList -> the options for the markers
     */
    public fun addMarkers(optionsList: List<GeoMarkerOptions>, onFinish: (List<GeoMarker>) -> Unit)

    /**
     * Sets a listener for marker clicks.
     *
     * @param markerListener the listener to be invoked when a marker is clicked
     */
    public fun setOnMarkerClickListener(markerListener: OnMarkerClickListener)

    /**
     * Loads a heat map from the given GeoJSON.
     *
     * @param geoJson the heat map data
     */
    public fun loadHeatMap(geoJson: String)

    /**
     * Sets the padding that the map should respect, the map camera will be centered in the non-padded area
     *
     * @param padding in pixels
     */
    public fun setPadding(padding: MapPadding)

    /**
     * Registers a listener for camera movement
     *
     * @param listener this listener is added to the map
     */
    public fun addOnCameraMoveListener(listener: CameraMoveListener)

    /**
     * Removes a previously-added camera-move listener
     *
     * @param listener this listener is removed from the map
     */
    public fun removeOnCameraMoveListener(listener: CameraMoveListener)

    /**
     * Shows or hides the user's location on the map.
     *
     * @param shouldDisplay whether the user's location is displayed
     */
    public fun setUserLocationDisplay(shouldDisplay: Boolean)

    /**
     * Repositions the camera on the map based on the given GeoLatLng coordinates and animates it smoothly.
     *
     * @param locations the locations to be used for calculating the new camera position
     */
    public fun animateCamera(
        locations: List<GeoLatLng>,
        zoomLevel: Float = 0f,
        duration: AnimationDuration? = null,
        onFinish: (() -> Unit)? = null,
        padding: Int = 0,
    )

    /**
     * Repositions the camera on the map based on the given lat and lng coordinates and animates it
     * smoothly.
     *
     * @param lat - latitude of the camera to be moved to
     * @param lng - longitude of the camera to be moved to
     */
    public fun animateCamera(
        lat: Double,
        lng: Double,
        onFinish: (() -> Unit)? = null,
    ) {
        // Invalid coordinates are dropped silently: no camera move happens and onFinish is never
        // invoked, so callers must not rely on the callback always firing.
        val geoLatLng = GeoLatLng(latitude = lat, longitude = lng)
        if (geoLatLng.isValid()) {
            // Delegates to the list overload with the default zoom, duration and padding.
            animateCamera(
                listOf(geoLatLng),
                onFinish = onFinish,
            )
        }
    }

    /**
     * Enable/disable all gestures. Use this if you want a card to app experience to not be interfered
     *
     * @param enabled - set it to true if you want user to be able to interact 'normally' and false to
     * disable gestures
     */
    public fun setAllGesturesEnabled(enabled: Boolean)

    /**
     * Enable/disable drag gestures on the map. Use this if you want a locked /pinpoint experience.
     *
     * @param enabled - set it to false to disable the swipe motion
     */
    public fun setDragGestureEnabled(enabled: Boolean)

    /**
     * Enables/disables two finger pinch gesture to manipulate the zoom
     *
     * @param enabled - set it to false to disable the pinch gesture behaviour
     */
    public fun setZoomGestureEnabled(enabled: Boolean)

    /**
     * Zooms the camera to the given zoom level
     *
     * @param zoomLevel is the requested zoom level to be set
     * @param animate decides if you want to do an animated camera movement,
     * default is false and will do a instantaneous camera movement
     * @param location optional new center of the camera
     */
    public fun zoomCamera(
        zoomLevel: Float,
        animate: Boolean = false,
        location: GeoLatLng? = null,
    )

    /**
     * Use this to fetch the map's current zoom level
     *
     * @param callback is the lambda that will be invoked on the callback of the fetching
     */
    public fun fetchZoomLevel(callback: (Float) -> Unit)

    /**
     * Use this to fetch the GeoLatLng of where is the current camera's location
     *
     * @return  The [GeoLatLng] of the current camera location
     */
    public fun getCurrentCameraLocation(): GeoLatLng?

    /**
     * Use this to fetch the GeoLatLng of where a (X,Y) coordinate is located when the map is displayed
     * on screen
     *
     * @return  The [GeoLatLng] of the X,Y coordinate
     */
    public fun fromScreenLocationToLatLng(x: Int, y: Int): GeoLatLng

    /**
     * Use this to fetch the (X,Y) coordinate of where a GeoLatLng location is located when the map is displayed
     * on screen
     *
     * @return  The (X,Y) coordinate of the GeoLatLng location
     */
    public fun fromLatLngToScreenLocation(location: GeoLatLng): Pair<Int, Int>?

    /**
     * Use this to toggle the heatmap layers on and off
     *
     * @param toggle is the flag to set the heatmap on and off
     * @param layerLoaded is the lambda that will be invoked when the layer has been loaded
     */
    public fun toggleHeatMapLayer(toggle: Boolean, layerLoaded: (() -> Unit) -> Unit)

    /**
     * Use this to toggle the satellite layer of the map
     *
     * @param toggle Flag to set the satellite map style
     * @param onStyleLoaded triggered when the style has been loaded
     */
    public fun toggleSatelliteMapStyle(toggle: Boolean, onStyleLoaded: () -> Unit)

    /**
     * Use this to check whether the given locations are in the visible region of the map
     *
     * @param locations the locations to check
     * @param callback invoked with the result
     */
    public fun areLocationsInVisibleRegion(
        locations: List<GeoLatLng>,
        callback: (Boolean) -> Unit,
    )

    /**
     *  Removes the marker information view from a marker
     *
     *  @param marker: Marker to remove the information from
     */
    public fun removeMarkerInfo(marker: GeoMarker)

    /**
     * Adds a view for a marker information
     *
     * @param marker - marker to attach the information to
     * @param viewCallback - provides the view to display
     * @param onMarkerInfoCloseListener - invoked when the marker information is closed
     */
    public fun setMarkerInfo(
        marker: GeoMarker,
        viewCallback: () -> View,
        onMarkerInfoCloseListener: () -> Unit,
    )

    /**
     * Add a listener for click on map
     *
     * @param listener - listener for each click
     */
    public fun addOnMapClickListener(listener: (GeoLatLng) -> Unit)

    /**
     * Remove the listener set on map
     *
     * @param listener - listener for each click
     */
    public fun removeOnMapClickListener(listener: (GeoLatLng) -> Unit)
}
