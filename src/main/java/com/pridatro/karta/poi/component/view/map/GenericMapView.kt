package com.pridatro.karta.poi.component.view.map

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveListener
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveStartReason
import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByUser
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.component.padding.Padding
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.listener.OnMarkerClickListener
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.model.GenericMapMarker
import com.pridatro.karta.poi.di.view.DaggerGenericMapViewComponent
import com.pridatro.karta.poi.di.view.GenericMapViewDependency
import com.pridatro.karta.poi.di.view.GenericMapViewModule
import com.pridatro.karta.poi.util.BitmapUtils
import dagger.Lazy
import java.util.Collections
import java.util.UUID
import javax.inject.Inject

/**
 * Generic Maps component with optional XML configurations
 * Configurations via XML :
 * isPinVisible : set visibility of the center pin
 * isMapGesturesEnabled: set the interaction of the map (swipe, zoom, rotate, tilt)
 * isMapControlVisible : set visibility of the map control (satellite, location)
 * selectedMarkerId : set user marker selected.
 * isUserLocationOnMapEnabled : set user location marker.
 * unSelectedMarkerId : set user marker unselected.
 * defaultZoomLevel : set the default zoom level of the map
 */
class GenericMapView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Suppress("MemberVisibilityCanBePrivate")
    internal val locationPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    internal val defaultPadding = GenericMapViewDefaultPaddingClosure(this)

    @Suppress("SpellCheckingInspection")
    private val root = LayoutInflater.from(context).inflate(
        R.layout.karta_generic_map_view, this, true
    )

    private lateinit var activity: AppCompatActivity
    private lateinit var mapView: FrameLayout
    internal lateinit var satelliteBtn: Button
    internal lateinit var recenterBtn: Button
    private lateinit var mapButtonGroup: LinearLayout
    internal lateinit var pin: ImageView

    internal var map: GeoMap? = null
    internal var geoMarkersList: MutableList<GeoMarker> = Collections.synchronizedList(ArrayList())

    /**
     * A random key per instance is passed to the DI module, so each GenericMapView gets its own
     * map scope.
     */
    private val key: String = UUID.randomUUID().toString()
    private var unSelectedMarkerBitmap: Bitmap? = null
    private var selectedMarkerBitmap: Bitmap? = null
    internal var listener: GenericMapViewListener? = null
    private var lastSelectedGeoMarker: GeoMarker? = null
    private var isPinVisible: Boolean
    private val isMapGesturesEnabled: Boolean
    private val isMapControlVisible: Boolean
    private var selectedMarkerId: Int
    private var unSelectedMarkerId: Int
    private val isUserLocationOnMapEnabled: Boolean
    private val defaultZoomLevel: Float

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.GenericMap, 0, 0
        )
        isPinVisible = typedArray.getBoolean(R.styleable.GenericMap_isPinVisible, false)
        isMapGesturesEnabled =
            typedArray.getBoolean(R.styleable.GenericMap_isMapGesturesEnabled, true)
        isMapControlVisible =
            typedArray.getBoolean(R.styleable.GenericMap_isMapControlVisible, true)
        selectedMarkerId = typedArray.getResourceId(
            R.styleable.GenericMap_selectedMarkerId, R.drawable.ic_nearby_place_focus
        )
        isUserLocationOnMapEnabled =
            typedArray.getBoolean(R.styleable.GenericMap_isUserLocationOnMapEnabled, true)
        unSelectedMarkerId = typedArray.getResourceId(
            R.styleable.GenericMap_unSelectedMarkerId, R.drawable.ic_nearby_place
        )
        // The default zoom of 16 is used by recenter and the focus methods when no zoomLevel is
        // given.
        defaultZoomLevel = typedArray.getFloat(R.styleable.GenericMap_defaultZoomLevel, 16f)
        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle()
    }

    @Inject
    lateinit var mapLifecycle: Lazy<MapLifecycle>

    @Inject
    lateinit var viewModel: Lazy<GenericMapViewModel>

    @Inject
    lateinit var geoMap: Lazy<GeoMap>

    @Inject
    lateinit var permission: Lazy<Permission>

    /**
     * Initialize the view with dependencies required and callbacks.
     */
    fun initialize(
        dependency: GenericMapViewDependency,
        genericMapViewListener: GenericMapViewListener
    ) {
        // initialize throws a ClassCastException if the view was inflated with a context that is
        // not an AppCompatActivity, such as a wrapped or application context.
        activity = context as AppCompatActivity
        // Order matters: setupView must run first because setupDI passes mapView into the module,
        // and bindView needs the injected geoMap and mapLifecycle, so it can only run after
        // setupDI.
        setupView()
        setupDI(dependency)
        bindView()
        // The listener is assigned last, so any callback fired during bindView before this line
        // finds it null and is dropped.
        this.listener = genericMapViewListener
    }

    private fun setupView() {
        mapView = root.findViewById(R.id.map_view)
        mapButtonGroup = root.findViewById(R.id.map_button_group)
        recenterBtn = root.findViewById(R.id.recenter_btn)
        satelliteBtn = root.findViewById(R.id.satellite_btn)
        pin = root.findViewById(R.id.pin)
        unSelectedMarkerBitmap = BitmapUtils.getBitmapFromVectorDrawable(context, unSelectedMarkerId)
        selectedMarkerBitmap = BitmapUtils.getBitmapFromVectorDrawable(context, selectedMarkerId)

        if (!isMapControlVisible) {
            mapButtonGroup.visibility = View.GONE
        }
    }

    private fun bindView() {
        val loadedMap = geoMap.get()
        // The map is started and resumed as soon as it is bound, without waiting for the host's
        // lifecycle events.
        mapLifecycle.get().startMap()
        mapLifecycle.get().resumeMap()
        map = loadedMap
        // The remaining bindings run once the map has loaded
        loadedMap.setMapLoaded(GenericMapViewBindViewInlinedApplyLambda1(loadedMap, this))
    }

    /**
     * Set the desire selected Marker, the image will be changed automatically.
     * @param selectedMarker: GeoMarker to be selected
     */
    fun setMarkerSelected(selectedMarker: GeoMarker) {
        // The previous marker is restored before the new one is recorded, so at most one marker
        // shows the selected icon. Selecting the same marker again just re-applies the selected
        // state.
        setMarkerUnSelected()
        lastSelectedGeoMarker = selectedMarker
        selectedMarker.icon = selectedMarkerBitmap
        // Z-index 1 draws the selected marker above unselected ones, which use 0.
        selectedMarker.zIndex = 1.0f
    }

    /**
     * Clear selected Marker and set it back to unselected state.
     */
    fun setMarkerUnSelected() {
        // Calling this with nothing selected does nothing. lastSelectedGeoMarker is not cleared,
        // so a later call re-applies the unselected icon to the same marker.
        lastSelectedGeoMarker?.let {
            it.icon = unSelectedMarkerBitmap
            it.zIndex = 0.0f
        }
    }

    //region Private
    // once the location permission granted by user
    internal fun locationGranted() {
        // Listen on map gesture event
        listenMapMove()
        // Show the user location on the map
        map?.setUserLocationDisplay(isUserLocationOnMapEnabled)
    }

    // used to request the location permission for the activity
    internal fun requestLocationPermission() {
        listener?.requestLocationPermission { granted ->
            // A denial ends here, so a permanent refusal does not loop; asking again is left to
            // the listener.
            if (granted) {
                locationGranted()
            }
        }
    }

    // listen to camera changes
    private fun listenMapMove() {
        map?.addOnCameraMoveListener(object : CameraMoveListener {
            private var isMapMoveByUser = false
            private var reason: CameraMoveStartReason? = null
            override fun onCameraMoveStart(reason: CameraMoveStartReason) {
                this.reason = reason
                // Only gestures count as user moves; programmatic moves such as recenter or focus
                // reset the flag, so onMapMove reports false for them.
                if (reason == MoveStartByUser) {
                    isMapMoveByUser = true
                    // The recenter button appears once the user drags away from their location.
                    // Nothing in this listener hides it again.
                    viewModel.get().setRecenterVisibility(true)
                } else {
                    isMapMoveByUser = false
                }
            }

            override fun onCameraMove(centerLocation: GeoLatLng, zoom: Float) {

            }

            override fun onCameraMoveIdle() {
                // calculate pin latLng
                map?.let {
                    // The pin position is read only when the camera is idle, so callers get one
                    // update per pan rather than one per frame.
                    val pinLatLng = getPinLatLng(it)
                    viewModel.get().onPinLocationChange(pinLatLng)
                    listener?.onMapMove(pinLatLng, isMapMoveByUser)
                }
            }

        })
    }

    internal fun bindMarkerClick() {
        geoMap.get().setOnMarkerClickListener(object : OnMarkerClickListener {
            override fun onMarkerClick(marker: GeoMarker): Boolean {
                marker?.let {
                    setMarkerSelected(it)
                    listener?.onMarkerSelected(it)
                }
                // Returning true consumes the click even when marker is null.
                return true
            }
        })
    }

    //region Map Button Binder
    internal fun bindSatellite() {
        viewModel.get().isSatelliteImageryToggleVisible.observe(activity) {
            satelliteBtn.visibility = if (it) View.VISIBLE else {
                // Hiding the toggle while satellite imagery is on clicks the button once, so the
                // imagery is switched off before the button disappears.
                if (satelliteBtn.isSelected) {
                    satelliteBtn.performClick()
                }
                View.GONE
            }
        }
        satelliteBtn.setOnClickListener {
            listener?.onSatelliteClick()
            // The new state is the inverse of the button's current selection; the button's
            // selected state is not changed here and is left to the isSatelliteImageryEnabled
            // observer.
            viewModel.get().setSatelliteImagery(!satelliteBtn.isSelected)
        }
        viewModel.get().isSatelliteImageryEnabled.observe(activity,
            GenericMapViewBindSatelliteClosure3(this)
        )
    }

    internal fun bindRecenter() {
        viewModel.get().isRecenterVisible.observe(activity) {
            recenterBtn.visibility = if (it) View.VISIBLE else View.GONE
        }
        recenterBtn.setOnClickListener {
            viewModel.get().onRecenter(true, zoomLevel = defaultZoomLevel)
            listener?.onRecenterClick()
        }
        viewModel.get().userLocation.observe(activity) {
            // Animated moves fit the camera to a one-point list, while instant moves set latitude
            // and longitude directly.
            if (it.animate) {
                map?.animateCamera(listOf(it.location), it.zoomLevel)
            } else {
                map?.moveCamera(it.location.latitude, it.location.longitude, it.zoomLevel)
            }
        }
    }

    internal fun bindPin() {
        viewModel.get().isPinVisible.observe(activity) {
            // INVISIBLE rather than GONE keeps the pin's bounds, so getPinLatLng still works while
            // it is hidden.
            pin.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        // The XML value is pushed into the view model after the observer is attached, so the first
        // emission sets the pin's visibility.
        viewModel.get().setPinVisibility(isPinVisible)
    }

    private fun getPinLatLng(geoMap: GeoMap): GeoLatLng {
        // The pin's tip is its bottom-centre pixel, so the reported location is under the point
        // rather than the middle of the image. For a pin at left 100, top 200, 40 wide and 60
        // tall, the point queried is (120, 260).
        return geoMap.fromScreenLocationToLatLng(pin.left + (pin.width / 2), pin.top + pin.height)
    }
    //endregion

    interface GenericMapViewListener {
        /**
         * Returns the permission result back to view.
         * @param callback Boolean of the permission result
         */
        fun requestLocationPermission(callback: (Boolean) -> Unit) = Unit

        /**
         * This method will be called when map is loaded and ready to use.
         */
        fun onMapLoadComplete() = Unit

        /**
         * This listener will be called when the map is finished panning.
         * @param pinLocation GeoLatLng of the pin location.
         * @param isMapMoveByUser Boolean if it is moved by screen gestures or app.
         */
        fun onMapMove(pinLocation: GeoLatLng, isMapMoveByUser: Boolean) = Unit

        /**
         * This listener will be called when the satellite button is clicked.
         */
        fun onSatelliteClick() = Unit

        /**
         * This listener will be called when the recenter button is clicked.
         */
        fun onRecenterClick() = Unit

        /**
         * This listener will be called when GeoMarker is selected.
         * @param selectedMarker GeoMarker selected by onMarkerClickListener
         */
        fun onMarkerSelected(selectedMarker: GeoMarker) = Unit
    }
    //endregion

    companion object {
        private const val MARKER_UNSELECTED = 0.0f
        private const val MARKER_SELECTED = 1.0f
    }

    //region Public
    /**
     * Add a list of GeoMarker on the map.
     * @param mapMarkerList list of GenericMapMarker to be added
     * @param shouldFocus boolean if user want the camera to focus onto
     * @param onFinish it returns list of GeoMarker added if success.
     */
    fun addMarkers(
        mapMarkerList: List<GenericMapMarker>,
        shouldFocus: Boolean = false,
        onFinish: (List<GeoMarker>) -> Unit
    ) {
        // Every call replaces all markers tracked in geoMarkersList rather than adding to them.
        removeMarkers()
        mapMarkerList.map { mapMarker ->
            GeoMarkerOptions(
                title = mapMarker.name,
                snippet = mapMarker.address,
                latLng = mapMarker.geoLatLng,
                icon = unSelectedMarkerBitmap,
                zIndex = MARKER_UNSELECTED
            )
        }.also {
            geoMap.get().addMarkers(it, GenericMapViewAddMarkersInlinedAlsoLambda1(this, shouldFocus, onFinish))
        }
    }

    /**
     * Returns the screen position from real-world longitude and latitude.
     * @param geoLatLong Used to convert to screen position.
     */
    @Suppress("unused")
    fun getScreenPositionFromLatLong(geoLatLong: GeoLatLng): Pair<Int, Int>? {
        return geoMap.get().fromLatLngToScreenLocation(geoLatLong)
    }

    /**
     * Remove all exist GeoMarker on the map.
     */
    fun removeMarkers() {
        // geoMarkersList is a synchronized list, but iterating it is not atomic, so concurrent
        // changes during this loop are not guarded.
        geoMarkersList.forEach {
            it.remove()
        }
        geoMarkersList.clear()
    }

    /**
     * Remove GeoMarker on the map.
     * @param geoMarker GeoMarker wanted to be removed
     */
    @Suppress("unused")
    fun removeMarker(geoMarker: GeoMarker) {
        // The marker is removed from the map but stays in geoMarkersList, so removeMarkers calls
        // remove on it again.
        geoMarker.remove()
    }

    /**
     * Focus onto the user location and optional zoom level
     * @param animate focus map to location with the help of animation
     * @param zoomLevel what is the target zoom level of the map
     */
    fun focusUserLocation(animate: Boolean = false, zoomLevel: Float = defaultZoomLevel) {
        viewModel.get().onRecenter(animate, zoomLevel = zoomLevel)
    }

    /**
     * Focus the map onto the GeoLatLong
     * @param geoLatLong GeoLatLong that want to be focused
     * @param zoomLevel custom zoomLevel
     * @param shouldAnimate Boolean to set whether target needs to animate
     */
    fun focusMarker(
        geoLatLong: GeoLatLng, zoomLevel: Float = defaultZoomLevel,
        shouldAnimate: Boolean = false
    ) {
        if (shouldAnimate) {
            geoMap.get().animateCamera(listOf(geoLatLong), zoomLevel)
        } else {
            // Without animation the camera is repositioned at once through zoomCamera, centred on
            // the given point.
            geoMap.get().zoomCamera(zoomLevel = zoomLevel, location = geoLatLong)
        }
    }

    /**
     * Makes the map to be focused with multiple geoLatLng
     * @param geoLatLong The list of geoLatLong to be focused.
     * @param zoomLevel custom zoomLevel
     * @param onFinish optional callback return when the animation is done.
     */
    fun focusMarkers(
        geoLatLong: List<GeoLatLng>,
        zoomLevel: Float = defaultZoomLevel,
        onFinish: (() -> Unit)? = null
    ) {
        geoMap.get().animateCamera(geoLatLong, zoomLevel, onFinish = onFinish)
    }

    /**
     * Clear all additional map padding and set it back to default padding
     */
    fun resetMapPadding() {
        // With every argument at its default of 0, only the default padding is applied.
        setMapPadding()
    }

    /**
     * Set additional map padding all around the view.
     * @param left desire additional left padding of the map
     * @param right desire additional right padding of the map
     * @param top desire additional top padding of the map
     * @param bottom desire additional bottom padding of the map
     */
    fun setMapPadding(
        left: Int = 0,
        right: Int = 0,
        top: Int = 0,
        bottom: Int = 0
    ) {
        val mapPadding = object : MapPadding {
            // Extra padding is added on top of the default padding, not used in its place. A
            // default side padding of 16 with left = 10 gives a left padding of 26.
            override val padding = Padding(
                left = defaultPadding.mapLeftRightPadding + left,
                top = defaultPadding.mapTopBottomPadding + top,
                right = defaultPadding.mapLeftRightPadding + right,
                bottom = defaultPadding.mapTopBottomPadding + bottom
            )
        }
        geoMap.get().setPadding(mapPadding)
    }

    /**
     * Set the MapButton in its default bottom margin of the view
     */
    fun resetMapControlBottomMargin() {
        // The default bottom margin is 0, not any margin set in the layout XML.
        setMapControlBottomMargin()
    }

    /**
     * Set the MapButton margin bottom.
     * @param bottom Desired bottom margin of the MapButton
     */
    fun setMapControlBottomMargin(
        bottom: Int = 0
    ) {
        val params = mapButtonGroup.layoutParams
        // The margin is only changed under a ConstraintLayout parent. Reassigning layoutParams
        // makes the view request a new layout.
        if (params is ConstraintLayout.LayoutParams) {
            params.bottomMargin = bottom
        }
        mapButtonGroup.layoutParams = params
    }

    /**
     * Destroy the map and release the map to prevent the memory leak
     */
    fun destroy() {
        // The lifecycle is shut down only if a map was bound, in reverse of the start and resume
        // calls in bindView.
        if (map != null) {
            mapLifecycle.get()?.apply {
                pauseMap()
                stopMap()
                destroyMap()
            }
        }
        map = null
        listener = null
        // onDetachedFromWindow is called directly here, even though the view may still be
        // attached.
        onDetachedFromWindow()
    }
    //endregion

    private fun setupDI(genericMapViewDependency: GenericMapViewDependency) {
        DaggerGenericMapViewComponent.builder()
            .genericMapViewDependency(genericMapViewDependency)
            .genericMapViewModule(GenericMapViewModule(activity, mapView, key))
            .build().inject(this)
    }
}
