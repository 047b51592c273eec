/*
 * Shows search results as markers on a map and opens the edit-place bottom sheet for the marker
 * the user picks. On first display, show() inflates the layout, injects the Lazy fields, starts
 * the map and registers view-model observers; a later show() reuses the cached view and only
 * pushes the current POI list again. Map clicks are resolved through searchPoiMarkers and sent to
 * the view model. The view model's selectedSearchPoiMarker updates then swap marker icons,
 * z-order, padding and the camera. dismiss() tears the map down, so a new map is built only when
 * the layout is inflated again.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveListener
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveStartReason
import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByUser
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.component.padding.Padding
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.listener.OnMarkerClickListener
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.di.search.DaggerSearchPoiMapViewComponent
import com.pridatro.karta.poi.di.search.SearchPoiMapViewDependency
import com.pridatro.karta.poi.di.search.SearchPoiMapViewModule
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.model.SearchPoiMarker
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetView
import com.pridatro.karta.poi.util.BitmapUtils
import dagger.Lazy
import java.util.Collections
import java.util.HashMap
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * The bottom sheet behaviour used below (setPoiItem, bottomSheetToggle, bottomSheetHidden,
 * getPeekHeight) comes from EditPlaceBottomSheetView; disableMLFeedback is only forwarded to it.
 */
class SearchPoiMapView(
    internal override val baseActivity: SearchPoiRevampActivity,
    logger: Logger,
    private val geoMapProviderDependencies: GeoMapProviderDependencies,
    private val dependencies: SearchPoiMapViewDependency,
    internal override val permission: Permission,
    private val disableMLFeedback: Boolean
) : EditPlaceBottomSheetView<SearchPoiMapViewModel>(baseActivity, logger, permission, SearchPoiMapViewClosure(baseActivity), disableMLFeedback) {
    companion object {
        /**
         * Request code that requestLocationPermission sends and then checks in its callback, so
         * results for other requests are ignored.
         */
        private const val LOCATION_PERMISSION = 1
        /**
         * Z-index values: a selected marker at 1 draws above unselected markers at 0.
         */
        private const val MARKER_SELECTED = 1f
        private const val MARKER_UNSELECTED = 0f
    }
    /**
     * These lateinit fields are set only by setupDI, so reading them before the first inflating
     * show() throws; Lazy postpones building each object until get().
     */
    @Inject
    override lateinit var viewModelProvider: Lazy<SearchPoiMapViewModel>
    @Inject
    lateinit var geoMap: Lazy<GeoMap>
    @Inject
    lateinit var mapLifecycle: Lazy<MapLifecycle>
    @Inject
    lateinit var editPlaceScreenEventTracker: Lazy<EditPlaceScreenEventTracker>
    /**
     * Cached after the first show() so later calls redisplay the same view instead of inflating
     * and binding again.
     */
    private var view: View? = null
    /**
     * Non-null from the inflating show() until dismiss(), which uses it to decide whether there is
     * a map to tear down.
     */
    private var map: GeoMap? = null
    internal var previousZoomLevel: Float = 0f

    /**
     * Written through setPoiList and read on every show() by bindPoiList and, on first inflate, by
     * bindPin.
     */
    var searchPoiList: List<PoiItem>? = null
        private set

    override val layout: Int = R.layout.karta_search_poi_map
    /**
     * Resolved once on first access and then cached, so it gives the map frame only if view is
     * already set at that point; NONE adds no locking.
     */
    private val mapView: FrameLayout? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<FrameLayout>(R.id.map_view)
    }
    internal val locationPermission: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private val title = baseActivity.getString(R.string.geo_karta_poi_edit_location_title)
    /**
     * Uses the same inset on left and right and on top and bottom; because the property is
     * private, its anonymous type stays visible, so getMapPadding can read mapLeftRightPadding and
     * mapTopBottomPadding.
     */
    private val defaultMapPadding = object : MapPadding {
        val mapLeftRightPadding =
            baseActivity.resources.getDimensionPixelOffset(R.dimen.left_right_padding)
        val mapTopBottomPadding =
            baseActivity.resources.getDimensionPixelOffset(R.dimen.top_bottom_padding)

        override val padding: Padding = Padding(
            mapLeftRightPadding,
            mapTopBottomPadding,
            mapLeftRightPadding,
            mapTopBottomPadding
        )
    }
    /**
     * Keyed by the map's GeoMarker so a click can be traced back to its SearchPoiMarker;
     * removeSearchPlaceMarker empties it.
     */
    internal val searchPoiMarkers = Collections.synchronizedMap(HashMap<GeoMarker, SearchPoiMarker>())
    private val backButton: Button? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<Button>(R.id.back_btn)
    }

    /**
     * Intentionally empty: the map keeps running until dismiss().
     */
    override fun hide() {
    }

    /**
     * Takes effect on the next show(), which copies the list into the view model.
     */
    fun setPoiList(poiItems: List<PoiItem>) {
        searchPoiList = poiItems
    }

    override fun show() {
        baseActivity.setToolbarTitle(title)
        // Reuse the existing view if it can be displayed; otherwise inflate it and set up the map
        ((if (view != null) baseActivity.display(view!!) else null) ?:
        baseActivity.display(layout).apply {
            // Must run before geoMap and mapLifecycle are touched, since injection is what
            // initializes them.
            setupDI()
            val map = geoMap.get()
            // Start before resume; dismiss() undoes these in reverse order.
            mapLifecycle.get().startMap()
            mapLifecycle.get().resumeMap()
            this@SearchPoiMapView.map = map
            map.setMapLoaded(SearchPoiMapViewShowInlinedApplyLambda1(map, this, this@SearchPoiMapView))
            // Observers and listeners are bound only on inflate, so a reused view never registers
            // a second set.
            bindBottomSheetViews()
            bindSearchPoiMarker()
            bindMarkerClick()
            bindEvent(map)
            bindPin(map)
        }).also {
            view = it
        }
        // Runs on every show(), including reuse, so the view model always receives the latest
        // list.
        bindPoiList()
        // Each show() begins with the sheet hidden, default padding and no bottom margin on the
        // map buttons.
        toggleMapPadding(true)
        bottomSheetHidden()
    }

    private fun bindPoiList() {
        (viewModel as SearchPoiMapViewModel).setSearchPoiList(searchPoiList ?: listOf())
    }

    /**
     * map is set only after setupDI has run, so this guard also ensures the lateinit mapLifecycle
     * is initialized before it is read.
     */
    override fun dismiss() {
        if(map != null) {
            mapLifecycle?.get()?.apply {
                pauseMap()
                stopMap()
                destroyMap()
            }
        }
        map = null
    }

    private fun bindEvent(geoMap: GeoMap) {
        setEditPlaceBottomSheetViewListener(SearchPoiMapViewBindEventClosure(this, geoMap))
    }

    /**
     * Hidden sheet: default padding and margin 0; shown sheet: for example peekHeight 300 gives
     * the button group a bottom margin of 300 and getMapPadding(300).
     */
    private fun toggleMapPadding(isBottomSheetHidden: Boolean) {
        val mapButtonGroup = view?.findViewById<LinearLayout>(R.id.map_button_group)

        getPeekHeight { peekHeight ->
            geoMap.get().run {
                setPadding(if (isBottomSheetHidden) defaultMapPadding else getMapPadding(peekHeight))
            }

            (mapButtonGroup?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                bottomMargin = if (isBottomSheetHidden) 0 else peekHeight
            }
            // Reassigning layoutParams makes Android lay the view out again; the in-place edit
            // above alone does not request that.
            mapButtonGroup?.let { view->
                view.layoutParams = view.layoutParams.apply {
                    if (this is FrameLayout.LayoutParams) {
                        bottomMargin = if (isBottomSheetHidden) 0 else peekHeight
                    }
                }
            }
            return@getPeekHeight
        }
    }

    /**
     * Registers the camera listener before turning on the user-location layer, so camera moves
     * from then on are tracked.
     */
    internal fun locationGranted(geoMap: GeoMap) {
        listenMapMove(geoMap)
        geoMap.setUserLocationDisplay(true)
    }

    internal fun requestLocationPermission(geoMap: GeoMap) {
        baseActivity.apply {
            requestPermissions(locationPermission, LOCATION_PERMISSION) {
                if (it.requestCode == LOCATION_PERMISSION) {
                    // Finds the first result that is not granted; null means every requested
                    // permission was granted.
                    val permission = it.grantResults.find { it != PackageManager.PERMISSION_GRANTED }

                    if (it.grantResults.isNotEmpty() && permission == null) {
                        locationGranted(geoMap)
                    } else if (it.grantResults.isNotEmpty() && locationPermission.any { ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, it) }) {
                        // A denial asks again at once while the system still shows the request, so
                        // a permanent refusal stops the requests; an empty result is not asked again.
                        requestLocationPermission(geoMap)
                    }
                }
            }
        }
    }

    /*
     * Camera Move
     */
    private fun listenMapMove(geoMap: GeoMap) {
        // The listener remembers why the latest move started, so onCameraMoveIdle reports only
        // moves that began with MoveStartByUser; any other start reason shows no recenter button
        // and sends no event.
        geoMap.addOnCameraMoveListener(object : CameraMoveListener {
            private var reason: CameraMoveStartReason? = null
            override fun onCameraMoveStart(reason: CameraMoveStartReason) {
                this.reason = reason
                if (reason == MoveStartByUser) {
                    viewModel.setRecenterVisibility(true)
                }
            }

            override fun onCameraMove(centerLocation: GeoLatLng, zoom: Float) {}
            override fun onCameraMoveIdle() {
                if (reason == MoveStartByUser) {
                    sendMoveMap(geoMap)
                }
            }
        })
    }

    /**
     * A tap on the button first tells the view model to recenter, then records the current map
     * centre through sendMyLocation.
     */
    internal fun bindRecenter(view: View, geoMap: GeoMap) {
        val recenterButton = view.findViewById<Button>(R.id.recenter_btn)
        viewModel.isRecenterVisible.observe(baseActivity, SearchPoiMapViewBindRecenterClosure(recenterButton))

        recenterButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SearchPoiMapView.viewModel.onRecenter(true)
                this@SearchPoiMapView.sendMyLocation(geoMap)
            }
        })

        this.viewModel.userLocation.observe(baseActivity, SearchPoiMapViewBindRecenterClosure3(geoMap))
    }

    /**
     * Uses the first result's location as the initial pin; a null or empty list leaves the pin
     * unchanged.
     */
    private fun bindPin(geoMap: GeoMap) {
        searchPoiList?.firstOrNull()?.apply {
            (this@SearchPoiMapView.viewModel as SearchPoiMapViewModel).onPinLocationChange(geoLatLng)
        }
    }

    /**
     * A tap requests the opposite of button.isSelected, so the button's selected state has to
     * follow the imagery state for each tap to flip it.
     */
    internal fun bindSatelliteImagery(view: View, geoMap: GeoMap) {
        val button = view.findViewById<Button>(R.id.satellite_btn)
        viewModel.isSatelliteImageryToggleVisible
            .observe(baseActivity, SearchPoiMapViewBindSatelliteImageryInlinedObserveClosure(button))

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@SearchPoiMapView.viewModel.setSatelliteImagery(
                    !button.isSelected
                )
            }
        })

        this.viewModel.isSatelliteImageryEnabled.observe(baseActivity, SearchPoiMapViewBindSatelliteImageryInlinedObserveClosure2(this, button, geoMap))
    }

    /**
     * Undoes onSearchPoiMarkerSelected step by step: deselect, search bar back, back button
     * hidden, sheet hidden, default padding, then the back event.
     */
    internal fun bindBack() {
        backButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SearchPoiMapView.viewModel.deSelectSearchPoiMarker()
                baseActivity.showSearchBar()
                backButton?.visibility = View.GONE
                this@SearchPoiMapView.bottomSheetHidden()
                this@SearchPoiMapView.toggleMapPadding(true)
                editPlaceScreenEventTracker.get().apply {
                    sendBack()
                }
            }
        })
    }

    /**
     * Reads the centre only after the user's move has settled and passes it to the closure.
     */
    private fun sendMoveMap(geoMap: GeoMap) {
        getCenterMapGeoLatLng(geoMap, SearchPoiMapViewSendMoveMapClosure(this, geoMap))
    }

    private fun sendMyLocation(geoMap: GeoMap) {
        getCenterMapGeoLatLng(geoMap) { location: GeoLatLng ->
            val isSatellite = (viewModel as SearchPoiMapViewModel).isSatelliteLayerActive()
            editPlaceScreenEventTracker.get().apply {
                sendMyLocation(location, isSatellite)
            }
        }
    }

    /**
     * Posting to the map frame's queue runs the read after pending layout work; if mapView is
     * null, the callback never runs.
     */
    internal fun getCenterMapGeoLatLng(geoMap: GeoMap, callback: (GeoLatLng) -> Unit) {
        mapView?.apply {
            post(SearchPoiMapViewGetCenterMapGeoLatLngInlinedLetLambda1(this, this@SearchPoiMapView, geoMap, callback))
        }
    }

    /**
     * Adds the status bar height to the top and the sheet's peek height to the bottom. For
     * example, insets 16/24, status bar 25 and peek 300 give Padding(16, 49, 16, 324), in the same
     * argument order as defaultMapPadding.
     */
    private fun getMapPadding(peekHeight: Int) = object : MapPadding {
        val statusBarHeight =
            baseActivity.resources.getDimensionPixelOffset(R.dimen.default_statusbar_height)

        override val padding: Padding = Padding(
            defaultMapPadding.mapLeftRightPadding,
            defaultMapPadding.mapTopBottomPadding + statusBarHeight,
            defaultMapPadding.mapLeftRightPadding,
            defaultMapPadding.mapTopBottomPadding + peekHeight
        )
    }

    /**
     * Returns true for every marker; markers missing from searchPoiMarkers are ignored.
     */
    private fun bindMarkerClick() {
        geoMap.get().setOnMarkerClickListener(object : OnMarkerClickListener {
            override fun onMarkerClick(marker: GeoMarker): Boolean {
                marker?.run {
                    searchPoiMarkers.get(this)?.run {
                        (viewModel as SearchPoiMapViewModel).onSearchPoiMarkerSelected(this)
                    }
                }
                return true
            }
        })
    }

    /**
     * Both bitmaps are decoded once per bind and shared by every marker.
     */
    private fun bindSearchPoiMarker() {
        val searchPoiMarker = BitmapUtils.getBitmapFromVectorDrawable(baseActivity, R.drawable.ic_nearby_place)
        val searchPoiMarkerFocused = BitmapUtils.getBitmapFromVectorDrawable(baseActivity, R.drawable.karta_ic_pin_large)

        viewModel.searchPoiMarkers.observe(
            baseActivity,
            SearchPoiMapViewBindSearchPoiMarkerClosure(
                this,
                searchPoiMarker
            )
        )

        viewModel.selectedSearchPoiMarker.observe(baseActivity, object : Observer<SearchPoiMarker?> {
            override fun onChanged(selectedMarker: SearchPoiMarker?) {
                selectedMarker?.run {
                    (if (selected) {
                        searchPoiMarkerFocused to MARKER_SELECTED
                    } else {
                        searchPoiMarker to MARKER_UNSELECTED
                    }).run {
                        first?.apply {
                            selectedMarker.marker.icon = this
                            selectedMarker.marker.zIndex = second
                            if (selectedMarker.selected) {
                                onSearchPoiMarkerSelected(selectedMarker)
                            }
                        }
                        viewModel.setRecenterVisibility(true)
                    }
                }
            }
        })
    }

    /**
     * Removes each marker from the map, then clears the entries so stale GeoMarker keys cannot
     * match later clicks.
     */
    internal fun removeSearchPlaceMarker() {
        searchPoiMarkers?.apply {
            for ((_, value) in this) {
                value.marker.remove()
            }
            clear()
        }
    }

    /**
     * Fills and opens the sheet, moves the padding above it, then animates the camera to the POI
     * at zoom 16.
     */
    private fun onSearchPoiMarkerSelected(selectedMarker: SearchPoiMarker) {
        baseActivity.hideSearchBar()
        backButton?.visibility = View.VISIBLE
        selectedMarker.poiItem.apply {
            setPoiItem(this)
            bottomSheetToggle()
            toggleMapPadding(false)
            geoMap.get().animateCamera(listOf(geoLatLng), 16f)
        }
    }

    private fun setupDI() {
        DaggerSearchPoiMapViewComponent.builder()
            .searchPoiMapViewModule(SearchPoiMapViewModule(baseActivity))
            .geoMapProviderDependencies(
                geoMapProviderDependencies
            )
            .searchPoiMapViewDependency(dependencies).build().inject(this)
    }
}
