/*
 * Lets the user pick a location by panning a map under a fixed pin, then returns the point under
 * the pin and its reverse-geocoded name as the activity result. The first show() inflates the
 * layout, injects dependencies and starts the map. After that, setMapLoaded receives a callback
 * that uses the bind* methods and the permission flow. The view model's LiveData drives the pin,
 * popup title, recenter and satellite buttons. Back presses are blocked by a discard dialog while
 * mapMovedByUser is set. Analytics go to one of three trackers chosen by viewType.
 */
package com.pridatro.karta.poi.presentation.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.base.PermissionResponse
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.component.padding.Padding
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.popup.MarkerSpringTools
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.component.view.popup.view.PopUpAlign
import com.pridatro.karta.poi.component.view.popup.view.PopUpGravity
import com.pridatro.karta.poi.component.view.popup.view.PopUpListener
import com.pridatro.karta.poi.component.view.popup.view.PopUpView
import com.pridatro.karta.poi.di.contribute.DaggerMapViewComponent
import com.pridatro.karta.poi.di.contribute.MapViewDependency
import com.pridatro.karta.poi.di.contribute.MapViewModule
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener
import dagger.Lazy
import javax.inject.Inject

class MapView(
    private val baseActivity: BaseActivity,
    private val geoMapProviderDependencies: GeoMapProviderDependencies,
    private val dependencies: MapViewDependency,
    internal val permission: Permission,
    private val location: GeoLatLng,
    internal val poiSubmissionEventTracker: PoiSubmissionEventTracker,
    internal val poiUpdateInformationEventTracker: PoiUpdateInformationEventTracker,
    internal val reportProblemEventTracker: ReportProblemEventTracker,
    internal val poiId: String,
    internal val poiName: String,
    internal val viewType: MapViewType
) : BaseView<MapViewModel>,
    CustomPopupDialogActionListener {

    override val layout: Int = R.layout.map

    /**
     * Placeholder title text; popupTitle refuses to show a popup for exactly this string.
     */
    internal val loading by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_addplacemap_loading) }
    /**
     * Looked up from the activity on first use, so it must not be read before the map layout is
     * displayed.
     */
    private val pin by lazy(LazyThreadSafetyMode.NONE) { baseActivity.findViewById<ImageView>(R.id.pin) }

    internal val locationPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * The same horizontal offset is used for the first and third Padding arguments and the same
     * vertical offset for the second and fourth, so the map insets are symmetric.
     */
    private val padding = object : MapPadding {
        val mapLeftRightPadding: Int = baseActivity.resources.getDimensionPixelOffset(R.dimen.left_right_padding)
        val mapTopBottomPadding: Int = baseActivity.resources.getDimensionPixelOffset(R.dimen.top_bottom_padding)
        override val padding = Padding(mapLeftRightPadding, mapTopBottomPadding, mapLeftRightPadding, mapTopBottomPadding)
    }

    private val title: String = baseActivity.getString(R.string.geo_karta_poi_edit_location_title)
    private val useCorrectLocationText by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_edit_location_toast_move_pin) }

    /**
     * Null until the first show(); later shows redisplay this same view instead of inflating
     * again.
     */
    private var view: View? = null
    private var map: GeoMap? = null
    internal var mapMovedByUser = false
    /**
     * Set only by the leave action so that the back press it triggers passes back() instead of
     * reopening the dialog.
     */
    private var forceGoBack = false
    private var markerPopUpTools: PopUpView? = null

    /**
     * Stays null until bindSatelliteImagery runs; back() then reports its selected state as false.
     */
    internal var satelliteImageryButton: Button? = null

    /**
     * These lateinit fields are filled by setupDI, so reading them before the first show() throws.
     */
    @Inject lateinit var geoMap: Lazy<GeoMap>
    @Inject lateinit var mapLifecycle: Lazy<MapLifecycle>
    @Inject override lateinit var viewModelProvider: Lazy<MapViewModel>
    @Inject lateinit var customPopupDialogBuilder: Lazy<CustomPopupDialog.Builder>

    internal var previousZoomLevel = 0f

    companion object {
        /**
         * Request code sent with the location request and matched in its callback.
         */
        private const val LOCATION_PERMISSION = 1
    }

    override fun show() {
        baseActivity.setToolbarTitle(title)
        // Whatever display returns replaces the stored view; only a null view falls through to the
        // first-display branch.
        view = view?.let { baseActivity.display(it) }
        if (view == null) {
            // First display: inflate the layout, inject dependencies and start the map
            view = baseActivity.display(layout)
            // Must run before geoMap.get() below, because the injected fields are uninitialised
            // until then.
            setupDI()
            geoMap.get().run {
                // Start and resume come before the load callback is registered; dismiss() undoes
                // them in reverse order.
                mapLifecycle.get().startMap()
                mapLifecycle.get().resumeMap()
                // Kept so dismiss() knows whether there is a map to tear down.
                map = this
                setMapLoaded(MapViewShowInlinedApplyLambda1(this, view!!, this@MapView))
                setPadding(padding)
            }
        }
    }

    internal fun bindBack() {
        baseActivity.findViewById<View>(R.id.back_btn)?.run {
            setOnClickListener { baseActivity.onBackPressed() }
        }
    }

    /**
     * Returns false to keep the screen open. The tracker event is sent on every call. If the user
     * moves the map, presses back and then chooses leave, the event is sent twice: once when back
     * is blocked and once when back passes.
     */
    override fun back(): Boolean {
        when (viewType) {
            MapViewType.REPORT_PROBLEM -> {
                reportProblemEventTracker.sendMapBack(satelliteImageryButton?.isSelected ?: false)
            }
            MapViewType.UPDATE_EDIT_PLACE -> {
                poiUpdateInformationEventTracker.sendMapBack(poiId, satelliteImageryButton?.isSelected ?: false)
            }
            else -> {
                poiSubmissionEventTracker.sendMapBack(poiName)
            }
        }

        if (mapMovedByUser && !forceGoBack) {
            showDiscardChangeDialog()
            return false
        }
        return true
    }

    /**
     * Does nothing when no map was started. Clearing map makes a second dismiss() a no-op.
     */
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

    private fun listenMapMove(geoMap: GeoMap) {
        geoMap.addOnCameraMoveListener(MapViewListenMapMoveClosure(this, geoMap))
    }

    /**
     * The camera move listener and user-location display are enabled only after permission is
     * granted; then the pin is shown and the camera recentres on the initial location.
     */
    internal fun locationGranted(geoMap: GeoMap) {
        listenMapMove(geoMap)
        geoMap.setUserLocationDisplay(true)
        viewModel.setPinVisibility(true)
        viewModel.onRecenter(location = location)
    }

    // Asks again, while the system still offers a prompt, until every requested permission is granted
    internal fun requestLocationPermission(geoMap: GeoMap) {
        baseActivity.requestPermissions(locationPermission, LOCATION_PERMISSION) { permissionResponse: PermissionResponse ->
            when (permissionResponse.requestCode) {
                LOCATION_PERMISSION -> {
                    // A result counts as granted only when it has entries and no entry differs from
                    // PERMISSION_GRANTED, so an empty grantResults array does not count as granted.
                    // A denial sends the request again with the same request code only while the
                    // system would still show the prompt; an empty result ends here.
                    if (permissionResponse.grantResults.isNotEmpty() && permissionResponse.grantResults.filter { it != PackageManager.PERMISSION_GRANTED }.isEmpty()) {
                        // With grantResults holding one GRANTED entry, the filter yields an empty
                        // list and this branch runs. One DENIED entry leaves one element and falls
                        // to the retry check.
                        locationGranted(geoMap)
                    } else if (permissionResponse.grantResults.isNotEmpty() && baseActivity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        requestLocationPermission(geoMap)
                    }
                }
            }
        }
    }

    /**
     * Takes the pin's horizontal centre and bottom edge, in the pin's parent coordinates, so the
     * tip of the pin is converted. Example: left 100, width 41, top 200, height 60 gives (120,
     * 260), since integer division drops the half pixel.
     */
    internal fun getPinLatLng(geoMap: GeoMap) =
        geoMap.fromScreenLocationToLatLng(pin.left + pin.width / 2, pin.top + pin.height)

    /**
     * Observers use the activity as lifecycle owner. Visibility is forced to true right after the
     * observer is attached, so the button starts visible.
     */
    internal fun bindRecenter(view: View, geoMap: GeoMap) {
        val recenter: Button = view.findViewById(R.id.recenter_btn)
        viewModel.isRecenterVisible.observe(baseActivity, MapViewBindRecenterClosure(recenter))
        viewModel.setRecenterVisibility(true)
        recenter.setOnClickListener {
            viewModel.onRecenter(true)
        }
        viewModel.recenterLocation.observe(baseActivity, MapViewBindRecenterClosure3(geoMap))
    }

    /**
     * The pin starts hidden until locationGranted shows it. Every hide also closes any title
     * popup.
     */
    internal fun bindPin() {
        viewModel.isPinVisible.observe(baseActivity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                pin.visibility = if (it) View.VISIBLE else View.GONE
                if (!it) {
                    dismissTitle()
                }
            }
        })
        viewModel.setPinVisibility(false)
    }

    internal fun bindTitle() {
        viewModel.title.observe(baseActivity, object : Observer<String> {
            override fun onChanged(it: String) {
                setTitle(it)
            }
        })
    }

    /**
     * Closes the previous popup first, so at most one title popup is tracked. A blank or loading
     * title leaves none open.
     */
    private fun setTitle(it: String) {
        dismissTitle()
        if (popupTitle(it)) {
            markerPopUpTools =
                MarkerSpringTools.on(baseActivity).pointView(pin).position(PopUpGravity.TOP).align(PopUpAlign.CENTER).text(it).animation(object : PopUpListener {
                    override fun onDisplay(view: View?) {
                        // Covers the pin being hidden between show() and the popup actually
                        // appearing.
                        if (viewModel.isPinVisible.value != true) dismissTitle()
                    }

                    override fun onHide(view: View?) {}
                    override fun onRemove(view: View?) {}
                }).show()
        }
    }

    private fun dismissTitle() {
        markerPopUpTools?.close()
    }

    /**
     * Example: "  " and the loading text both give false; any other non-blank text gives true.
     */
    private fun popupTitle(it: String) = !it.isBlank() && it != loading

    /**
     * The pin position is read when the button is clicked, not when it is bound. The name extra is
     * whatever reverseGeo holds at that moment and may be null.
     */
    internal fun bindUse(view: View, geoMap: GeoMap) {
        val useLocation = view.findViewById<Button>(R.id.use_this_location)
        useLocation.setOnClickListener {
            baseActivity.run {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("SELECTED_LOCATION", getPinLatLng(geoMap))
                    putExtra("SELECTED_LOCATION_NAME", viewModel.reverseGeo.value)
                })
                finish()
            }
        }
        if (viewType == MapViewType.UPDATE_EDIT_PLACE) {
            val loc = IntArray(2)
            // getLocationOnScreen writes x then y, so last() is the button's vertical screen
            // position, used to place the toast.
            useLocation.getLocationOnScreen(loc)
            showEntryToast(loc.last())
        }
    }

    private fun showEntryToast(point: Int) {
        val instance = SnackBarTools.on(baseActivity).point(point)
        instance.text(useCorrectLocationText).show()
    }

    /**
     * The button is kept in a field because back() reads its selected state for analytics.
     */
    internal fun bindSatelliteImagery(view: View, geoMap: GeoMap) {
        satelliteImageryButton = view.findViewById(R.id.satellite_btn)
        satelliteImageryButton?.let {
            viewModel.isSatelliteImageryToggleVisible.observe(baseActivity, SatelliteImageryButtonVisibilityObserver(it))

            it.setOnClickListener(MapViewBindSatelliteImageryInlinedLetLambda1(it, this, geoMap))
        }
    }

    /**
     * Confirm means stay and only records an event, leaving forceGoBack false so later back
     * presses still prompt. Cancel means leave and is routed to this class's onActionClick.
     */
    private fun showDiscardChangeDialog() {
        val title = baseActivity.getString(R.string.geo_karta_poi_edit_location_discard_title)
        val discardMessage = baseActivity.getString(R.string.geo_karta_poi_edit_location_discard_message)
        val stayLocation = baseActivity.getString(R.string.geo_karta_poi_edit_location_discard_stay)
        val discardLocation = baseActivity.getString(R.string.geo_karta_poi_edit_location_discard_leave)
        customPopupDialogBuilder.get()
                .setTitleText(title)
                .setMessageText(discardMessage)
                .setConfirmButtonTitle(stayLocation)
                .setCancelButtonTitle(discardLocation)
                .setCancelDialogListener(this)
                .setConfirmDialogListener(object : CustomPopupDialogActionListener {
                    override fun onActionClick() {
                        when (viewType) {
                            MapViewType.REPORT_PROBLEM -> reportProblemEventTracker.sendKeepLocation(location)
                            MapViewType.UPDATE_EDIT_PLACE -> poiUpdateInformationEventTracker.sendKeepLocation(poiId, location)
                            else -> poiSubmissionEventTracker.sendStayLocation(poiName, location)
                        }
                    }
                })
                .build()
                .show()
    }

    /**
     * Runs for the dialog's leave button. forceGoBack must be set before onBackPressed, or back()
     * would show the dialog again.
     */
    override fun onActionClick() {
        when (viewType) {
            MapViewType.REPORT_PROBLEM -> reportProblemEventTracker.sendDiscardLocation(location)
            MapViewType.UPDATE_EDIT_PLACE -> poiUpdateInformationEventTracker.sendDiscardLocation(poiId, location)
            else -> poiSubmissionEventTracker.sendLeaveLocation(poiName, location)
        }
        forceGoBack = true
        baseActivity.onBackPressed()
    }

    private fun setupDI() {
        DaggerMapViewComponent.builder()
            .mapViewModule(MapViewModule(baseActivity))
            .geoMapProviderDependencies(geoMapProviderDependencies)
            .mapViewDependency(dependencies)
            .build()
            .inject(this)
    }

    /**
     * Hiding leaves the map running; only dismiss() stops it.
     */
    override fun hide() {}
}
