/*
 * Runs the edit-location screen: a map inside the edit-place bottom sheet, with a pin at the
 * place, recenter, satellite and back buttons, and analytics events for each interaction. The
 * first show() inflates the layout, builds the Dagger graph and starts the map, and later calls
 * reuse that view. The map is handed to closure objects for load, peek-height and listener setup,
 * and dismiss() tears it down. A granted location permission adds a camera listener. Moves the
 * user starts reveal the recenter button and, once the camera is idle, report the map centre
 * through getCenterMapGeoLatLng.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.Manifest
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveListener
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveStartReason
import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByUser
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.di.editplace.DaggerEditPlaceMapViewComponent
import com.pridatro.karta.poi.di.editplace.EditPlaceMapViewDependency
import com.pridatro.karta.poi.di.editplace.EditPlaceMapViewModule
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.util.BitmapUtils
import dagger.Lazy
import javax.inject.Inject

class EditPlaceMapView(
    internal override val baseActivity: BaseActivity,
    logger: Logger,
    private val geoMapProviderDependencies: GeoMapProviderDependencies,
    private val dependencies: EditPlaceMapViewDependency,
    internal override val permission: Permission,
    private val disableMLFeedback: Boolean
) : EditPlaceBottomSheetView<EditPlaceMapViewModel>(
    baseActivity,
    logger,
    permission,
    { baseActivity.findViewById(R.id.bottom_sheet_layout_container) },
    disableMLFeedback
) {
    // Filled by setupDI, so reading any of these injected fields before the first show() throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var geoMap: Lazy<GeoMap>
    @Inject
    lateinit var mapLifecycle: Lazy<MapLifecycle>
    @Inject
    lateinit var editPlaceScreenEventTracker: Lazy<EditPlaceScreenEventTracker>
    @Inject
    override lateinit var viewModelProvider: Lazy<EditPlaceMapViewModel>

    // Built once, at construction, and used only as the pin marker's icon in bindPin.
    val pinMarker = BitmapUtils.getBitmapFromVectorDrawable(
        baseActivity,
        R.drawable.karta_ic_pin_large
    )

    companion object {
        // Request code that the permission callback checks, so results from other requests are
        // ignored.
        private const val LOCATION_PERMISSION = 1
        private const val Z_INDEX: Float = -1f
    }

    // Resolved on first access and then cached, so it must first be read after show() has set
    // view; a read while view is null caches null, and getCenterMapGeoLatLng then does nothing.
    private val mapView: FrameLayout? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<FrameLayout>(R.id.map_view)
    }
    internal val locationPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    private val title = baseActivity.getString(R.string.geo_karta_poi_edit_location_title)
    internal var view : View? = null
    internal var previousZoomLevel = 0f
    // Non-null from the first-inflate branch of show() until dismiss(); dismiss() uses it to
    // decide whether there is a map to tear down.
    private var map: GeoMap? = null

    override val layout = R.layout.karta_edit_place_map

    override fun show() {
        baseActivity.setToolbarTitle(title)
        // Reuse the already inflated view; otherwise inflate and set up the map once.
        view = view?.let {
            baseActivity.display(it)
        } ?: run {
            val view = baseActivity.display(layout)
            // Must run before geoMap.get() and mapLifecycle.get(), because those lateinit fields
            // are set only by this injection.
            setupDI()
            with(geoMap.get()) {
                mapLifecycle.get().startMap()
                mapLifecycle.get().resumeMap()
                // Kept so dismiss() can find and tear down the running map.
                this@EditPlaceMapView.map = this
                setMapLoaded(EditPlaceMapViewShowInlinedApplyLambda1(this, view, this@EditPlaceMapView))
                getPeekHeight(EditPlaceMapViewShowInlinedApplyLambda2(this, view, this@EditPlaceMapView))
                bindEvent(this)
            }
            view
        }
        // Runs on every show(), including when the view is reused, so the button layout is bound
        // again each time.
        bindBottomSheet()
        sendDefault()
    }

    // Safe to call without a prior show() or twice in a row: the map?.run guard skips teardown
    // when map is null. Steps run in the reverse order of start and resume.
    override fun dismiss() {
        map?.run {
            mapLifecycle.get()?.run {
                pauseMap()
                stopMap()
                destroyMap()
            }
        }
        map = null
    }

    // Hiding does nothing, so the map keeps running until dismiss().
    override fun hide() {
    }

    private fun bindEvent(geoMap: GeoMap) {
        setEditPlaceBottomSheetViewListener(EditPlaceMapViewBindEventClosure(this, geoMap))
    }

    private fun bindBottomSheet() {
        bindBottomSheetViews()
        val margin = baseActivity.resources.getDimensionPixelOffset(R.dimen.grid_4)
        val container = view?.findViewById<View>(R.id.map_button_group)
        // Keep the map buttons above the bottom sheet's peek height.
        getPeekHeight { height ->
            container?.run {
                // A view with no layout params is left as it is.
                val lp = this.layoutParams
                if (lp != null) {
                    // Copying the old params keeps their width and height; only margins and
                    // gravity change. For example, a peek height of 300 px gives bottomMargin 300,
                    // putting the group at the bottom right, just above the sheet.
                    val params = FrameLayout.LayoutParams(lp)
                    params.rightMargin = margin
                    params.bottomMargin = height
                    params.gravity = Gravity.BOTTOM or Gravity.RIGHT
                    this.layoutParams = params
                }
            }
        }
    }

    // Reached only from the permission callback once every result is granted.
    internal fun locationGranted(geoMap: GeoMap) {
        listenMapMove(geoMap)
        geoMap.setUserLocationDisplay(true)
    }

    internal fun requestLocationPermission(geoMap: GeoMap) {
        // A denial asks again straight away while the system still shows the dialog, so each
        // refusal brings it back until every permission is granted or the refusal is permanent.
        baseActivity.requestPermissions(locationPermission, LOCATION_PERMISSION) { request ->
            if (request.requestCode == LOCATION_PERMISSION) {
                // Look for the first result that was not granted; ask again if there is one.
                val hasGranted = request.grantResults.firstOrNull {
                    it != PackageManager.PERMISSION_GRANTED
                }
                // Null means no result was denied; an empty result array (a cancelled request)
                // does not count as granted and is not asked again.
                if (request.grantResults.isNotEmpty() && hasGranted == null)
                    // For example, results [GRANTED] give null, so the location is shown. Results
                    // [DENIED] with a rationale still available ask again, and [DENIED] without
                    // one does nothing.
                    locationGranted(geoMap)
                else if (request.grantResults.isNotEmpty() && locationPermission.any { ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, it) })
                    requestLocationPermission(geoMap)
            }
        }
    }

    private fun listenMapMove(geoMap: GeoMap) {
        geoMap.addOnCameraMoveListener(object : CameraMoveListener {

            // Remembers how the current move began, so onCameraMoveIdle can tell user drags from
            // programmatic moves.
            private var reason: CameraMoveStartReason? = null

            override fun onCameraMoveStart(reason: CameraMoveStartReason) {
                this.reason = reason
                if (reason == MoveStartByUser)
                    viewModel.setRecenterVisibility(true)
            }

            override fun onCameraMoveIdle() {
                // Moves not started by the user, such as recentering, send no move-map event.
                if (reason == MoveStartByUser)
                    sendMoveMap(geoMap)
            }

            override fun onCameraMove(centerLocation: GeoLatLng, zoom: Float) {
            }
        })
    }

    internal fun bindRecenter(view: View, geoMap: GeoMap) {
        val recenterButton = view.findViewById<Button>(R.id.recenter_btn)
        viewModel.isRecenterVisible.observe(
            baseActivity,
            EditPlaceMapViewBindRecenterClosure(
                recenterButton
            )
        )
        // Sets the initial recenter state around the pin before any click.
        viewModel.onRecenter(false, pinLocation)
        // A click first updates the view model, then reports the current map centre as a
        // my-location event.
        recenterButton.setOnClickListener {
            viewModel.onRecenter(true)
            sendMyLocation(geoMap)
        }
        viewModel.userLocation.observe(baseActivity, EditPlaceMapViewBindRecenterClosure3(geoMap))
    }

    internal fun bindPin(geoMap: GeoMap) {
        // With no pin location, no marker is added and the view model is not told of a pin.
        pinLocation?.let {
            viewModel.onPinLocationChange(it)
            geoMap.addMarker(
                GeoMarkerOptions(title = "", snippet = "", zIndex = Z_INDEX, latLng = it, icon = pinMarker),
                EditPlaceMapViewBindPinClosure1x1
            )
        }
    }

    internal fun bindSatelliteImagery(view: View, geoMap: GeoMap) {
        val satelliteButton = view.findViewById<Button>(R.id.satellite_btn)
        viewModel.isSatelliteImageryToggleVisible.observe(
            baseActivity,
            EditPlaceMapViewBindSatelliteImageryInlinedObserveClosure(
                satelliteButton
            )
        )
        satelliteButton.setOnClickListener {
            // Asks for the opposite of the button's selected state; the enabled observer below
            // applies the result to the button and the map.
            viewModel.setSatelliteImagery(!satelliteButton.isSelected)
        }
        viewModel.isSatelliteImageryEnabled.observe(
            baseActivity,
            EditPlaceMapViewBindSatelliteImageryInlinedObserveClosure2(this, satelliteButton, geoMap)
        )
    }

    internal fun bindBack() {
        // Looked up in the activity rather than the inflated view; if there is no such button,
        // nothing is bound.
        baseActivity.findViewById<View>(R.id.back_btn)?.setOnClickListener {
            baseActivity.onBackPressed()
            editPlaceScreenEventTracker.get().sendBack()
        }
    }

    private fun sendDefault() {
        // No default event is sent without a pin location. A missing poiItem sends an empty id.
        pinLocation?.run {
            editPlaceScreenEventTracker.get().sendDefault(
                this,
                viewModel.isSatelliteLayerActive(),
                poiItem?.id.orEmpty()
            )
        }
    }

    private fun sendMoveMap(geoMap: GeoMap) {
        getCenterMapGeoLatLng(geoMap, EditPlaceMapViewSendMoveMapClosure(this, geoMap))
    }

    private fun sendMyLocation(geoMap: GeoMap) {
        getCenterMapGeoLatLng(geoMap) {
            editPlaceScreenEventTracker.get().sendMyLocation(it, viewModel.isSatelliteLayerActive())
        }
    }

    // The read is posted to the map view, so the callback runs later on the main thread, after
    // pending layout. If mapView is null, the callback is never called.
    internal fun getCenterMapGeoLatLng(geoMap: GeoMap, callback: (GeoLatLng) -> Unit) {
        mapView?.let {
            it.post(
                EditPlaceMapViewGetCenterMapGeoLatLngInlinedLetLambda1(
                    it,
                    this,
                    geoMap,
                    callback
                )
            )
        }
    }

    // Returns a closure object for the given peek height, not a computed padding.
    internal fun getMapPadding(peekHeight: Int) = EditPlaceMapViewGetMapPaddingClosure(this, peekHeight)

    // Called only in the first-inflate branch of show(), so the component is built once per
    // inflated view and fills the four injected fields.
    private fun setupDI() {
        DaggerEditPlaceMapViewComponent
            .builder()
            .editPlaceMapViewModule(EditPlaceMapViewModule(baseActivity))
            .geoMapProviderDependencies(geoMapProviderDependencies)
            .editPlaceMapViewDependency(dependencies)
            .build()
            .inject(this)
    }
}
