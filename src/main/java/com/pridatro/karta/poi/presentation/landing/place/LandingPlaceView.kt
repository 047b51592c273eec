/*
 * Runs the landing map screen. On the first show it inflates the layout, injects its dependencies,
 * starts the map and then wires each button and map callback to the view model's LiveData. From
 * then on, state changes in the view model arrive here as observer callbacks that show the pin,
 * markers, popups, dialogs and heat map layers. show() has to run before anything else, because
 * setupDI fills every lateinit injected field, viewModelProvider among them, and dismiss tears the
 * map down again. The main shared state is the two synchronized marker maps, the list of radius
 * circles and the open popups, and each popup is closed before it is replaced. Many observers are
 * separate closure classes that receive this view and use its internal members.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveListener
import com.pridatro.karta.poi.component.map.geo.component.camera.CameraMoveStartReason
import com.pridatro.karta.poi.component.map.geo.component.camera.MoveStartByUser
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.component.marker.Removable
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.component.padding.Padding
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.impl.grab.layer.heatmap.model.HeatMapColor
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.FloatingActionButtonExpandable
import com.pridatro.karta.poi.component.view.NearbyPlaceMarkerView
import com.pridatro.karta.poi.component.view.font.FontSpan
import com.pridatro.karta.poi.component.view.popup.MarkerSpringTools
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.component.view.popup.view.PopUpAlign
import com.pridatro.karta.poi.component.view.popup.view.PopUpGravity
import com.pridatro.karta.poi.component.view.popup.view.PopUpListener
import com.pridatro.karta.poi.component.view.popup.view.PopUpView
import com.pridatro.karta.poi.di.landing.DaggerLandingPlaceViewComponent
import com.pridatro.karta.poi.di.landing.LandingPlaceDependency
import com.pridatro.karta.poi.di.landing.LandingPlaceViewModule
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies
import com.pridatro.karta.poi.model.MissingPlaceMarker
import com.pridatro.karta.poi.model.NearByPlaceMarker
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetView
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.landing.LandingTooltip
import com.pridatro.karta.poi.presentation.landing.place.adapter.HeatMapBottomSheetLevelAdapter
import com.pridatro.karta.poi.util.BitmapUtils
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import com.pridatro.karta.poi.util.Language
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Named
import kotlin.LazyThreadSafetyMode
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * This is the View for the Landing Place Screen.
 *
 * @property baseActivity [BaseActivity]
 * @property geoMapProviderDependencies The instance of [GeoMapProviderDependencies]
 * @property permission The [Permission] instance
 * @property landingPlaceDependency The instance of [LandingPlaceDependency]
 */
class LandingPlaceView(
        internal override val baseActivity: BaseActivity,
        logger: Logger,
        private val geoMapProviderDependencies: GeoMapProviderDependencies,
        internal override val permission: Permission,
        private val landingPlaceDependency: LandingPlaceDependency,
        internal val landingTooltip: LandingTooltip,
        internal val experimentalVariables: ExperimentalVariables,
        internal val kartaPoiSharedPreferences: KartaPoiSharedPreferences,
        private val qemTracker: QEMTracker
) : EditPlaceBottomSheetView<LandingPlaceViewModel>(
        baseActivity,
        logger,
        permission,
        LandingPlaceViewClosure(baseActivity),
        experimentalVariables.disableMLFeedback
) {

    /**
     * Dagger lazy holder, so the lifecycle object is created on the first get(). show calls
     * startMap then resumeMap, and dismiss calls pauseMap, stopMap and destroyMap in that order.
     */
    @Inject
    lateinit var mapLifecycle: Lazy<MapLifecycle>

    /**
     * Each get() on a dagger Lazy returns the same instance, so the geoMap.get() calls in
     * bindAddPlaceButton and bindEditPlace reach the same map that show stores in map.
     */
    @Inject
    lateinit var geoMap: Lazy<GeoMap>

    /**
     * Read again on every access of isKartaView, and that result decides whether the satellite and
     * nearby-place features are bound.
     */
    @Inject
    @Named("ClientTypeName")
    lateinit var clientName: Lazy<String>

    /**
     * Overrides the base class provider and stays unset until setupDI injects it on the first
     * show.
     */
    @Inject
    override lateinit var viewModelProvider: Lazy<LandingPlaceViewModel>

    /**
     * Used only to build the intent for the heat map learn-more help screen.
     */
    @Inject
    lateinit var helpContentActivityBuilder: HelpContentActivity.Builder

    /**
     * Every analytics event in this view goes through this tracker. Most calls pass the satellite,
     * heat map and nearby layer flags read from the view model at the moment of the event.
     */
    @Inject
    lateinit var homeScreenEventTracker: Lazy<HomeScreenEventTracker>

    /**
     * Inflated by baseActivity.display only on the first show; later shows reuse the view kept in
     * view.
     */
    override val layout: Int = R.layout.landing_place

    /**
     * Holds one permission. The grant check in requestLocationPermission needs every entry in the
     * result to be granted.
     */
    internal val locationPermission = arrayOf("android.permission.ACCESS_FINE_LOCATION")

    /**
     * Fixed map padding, read from dimension resources once when the view is constructed. show
     * applies it to the map, and generateMapPadding either returns it as is or builds on its
     * values.
     */
    private val defaultPadding = object : MapPadding {
        val mapLeftRightPadding: Int = baseActivity.resources.getDimensionPixelOffset(R.dimen.left_right_padding)
        val mapTopBottomPadding: Int = baseActivity.resources.getDimensionPixelOffset(R.dimen.top_bottom_padding)
        // Left and right share one value and top and bottom share the other, so the padding is
        // symmetric.
        private val mapPadding = Padding(mapLeftRightPadding, mapTopBottomPadding, mapLeftRightPadding, mapTopBottomPadding)

        // Returns the same Padding object on each read, unlike the padding built in
        // generateMapPadding, which is rebuilt on each read.
        override val padding: Padding get() {
            return mapPadding
        }
    }

    /**
     * Set on the first show and set back to null in dismiss. It lets dismiss skip teardown for a
     * map that was never started, and onNearByMarkerSelected does nothing while it is null.
     */
    private var map: GeoMap? = null

    /**
     * Shared by the error message, out-of-radius and mock location observers. Each one closes it
     * before assigning a new popup, so at most one of these snackbars is held at a time.
     */
    private var errorPopUp: PopUpView? = null
    /**
     * Kept apart from errorPopUp, so a heat map load failure does not close or replace the general
     * error snackbar.
     */
    private var heatMapErrorPopUp: PopUpView? = null
    /**
     * The title bubble above the pin, closed by dismissTitle before each new title and whenever
     * the pin is hidden.
     */
    private var markerPopUpTools: PopUpView? = null

    internal var missingPlaceTooltipLoaded: Boolean = false

    /**
     * Last zoom level sent to analytics. checkMapStatus sends a zoom event only when the fetched
     * zoom differs from it, so moving from 15 to 15 sends nothing and moving from 15 to 16 sends
     * one event.
     */
    private var previousZoomLevel: Float = 0f

    /**
     * Either font may be null, and getMissingPlaceTitle simply skips the spans for a null font.
     */
    private val sanomatRegular: Typeface? by lazy(LazyThreadSafetyMode.NONE) { ResourcesCompat.getFont(baseActivity, R.font.sanomat_regular) }
    private val sanomatMedium: Typeface? by lazy(LazyThreadSafetyMode.NONE) { ResourcesCompat.getFont(baseActivity, R.font.sanomat_medium) }

    /**
     * Dialog body used by updateMissingPlaceDialogTitle when the place name is blank.
     */
    private val missingPlaceTitleWithoutName: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacemap_missing_place_dialog_body_without_name)
    }

    /**
     * Also checked by popupTitle, so this title never shows as a bubble over the pin.
     */
    internal val missingPlaceTitle: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacemap_show_missing_places_title)
    }

    /**
     * Set as the toolbar title while the camera moves with the pin visible. popupTitle excludes
     * it, so it never opens a bubble.
     */
    internal val loading: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacemap_loading)
    }

    internal val submittedToast: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_toast_contribution_submitted_for_review)
    }

    internal val beingSubmittedToast: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_toast_contribution_being_submitted)
    }

    /**
     * Looked up on first use, which only works after the layout has been displayed. getPinLatLng,
     * setTitle and the radius observer all read it.
     */
    private val pin by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.findViewById<ImageView>(R.id.pin)
    }

    /**
     * Added to both the top and the bottom of the non-default padding in generateMapPadding.
     */
    private val logoDimen: Int by lazy(LazyThreadSafetyMode.NONE) { baseActivity.resources.getDimensionPixelSize(R.dimen.grid_6) }

    /**
     * Keyed by the map marker itself, so a GeoMarker from a map callback can look up its missing
     * place directly.
     */
    internal val missingPlaceMarkers = Collections.synchronizedMap(HashMap<GeoMarker, MissingPlaceMarker>())

    /**
     * Keyed by a String rather than by the marker, which is why getNearByPlaceMarker has to scan
     * the values to find a GeoMarker.
     */
    internal val nearByPlaceMarkers = Collections.synchronizedMap(HashMap<String, NearByPlaceMarker>())

    /**
     * Passed to onAddNewMissingPlace as the fallback street text for a new place.
     */
    private val defaultStreet: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacemap_unidentified_location)
    }

    /**
     * Shown when the heat map URL comes back null, and passed to onRecenter for its own failures.
     */
    private val defaultError: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_error_internal_server_error)
    }

    internal val noCampaignError: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_error_no_campaign)
    }

    /**
     * Computed once from the default locale when the view is constructed, so a later locale change
     * is not reflected in this instance.
     */
    internal val language: String = Language.getLanguageCode(Locale.getDefault())

    /**
     * Map objects drawn for the accepted radius. clearFraudProtectionRadius removes each one from
     * the map and then empties the list.
     */
    internal var radiusCircleOptions: MutableList<Removable> = mutableListOf()

    private val outOfRadiusError: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_toast_out_of_radius)
    }

    /**
     * Created on first use. bindHeatMap sets its content, and bindNearByPlaces reads isShowing
     * only under the same heat map flag that makes bindHeatMap run.
     */
    internal val bottomSheetDialog: BottomSheetDialog by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetDialog(baseActivity, R.style.LandingPlaceView_BottomSheetDialog)
    }

    /**
     * Null until the first show. After that, show passes it back to display instead of inflating
     * the layout again.
     */
    internal var view: View? = null

    private val mockLocationToast: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_error_mock_location)
    }

    internal val addThisPlaceBtn by lazy(LazyThreadSafetyMode.NONE) { baseActivity.findViewById<Button>(R.id.add_this_place_btn) }

    /**
     * Computed again on every read from the injected client name.
     */
    private val isKartaView: Boolean
        get() = ClientType.isKartaView(clientName.get())

    /**
     * The build-and-bind block runs only when no view exists yet. bindTitle, sendDefault and
     * bindEditPlace run on every show, including shows that reuse the cached view.
     */
    override fun show() {
        // Reuse the existing view when it can be displayed again, otherwise build and bind a new one.
        view = view?.let { baseActivity.display(it) } ?: baseActivity.display(layout).also { newView ->
            setupDI()

            // The first get() after setupDI, so the injected map exists by this point.
            val map = geoMap.get()

            // The map is started and then resumed; dismiss reverses this with pause, stop and
            // destroy.
            mapLifecycle.get().startMap()
            mapLifecycle.get().resumeMap()
            // Stored so that dismiss knows a live map needs teardown.
            this.map = map

            bindRecenter(map)
            bindMapButtonGroup(newView)
            // Karta clients get no nearby-places button and skip the satellite and nearby-marker
            // bindings entirely.
            if (isKartaView) {
                baseActivity.findViewById<Button?>(R.id.near_by_places_btn)?.visibility = View.GONE
            } else {
                bindSatelliteImagery(map)
                bindNearByPlaces(map)
                bindNearByPlaceMarker()
            }
            bindPin()
            // Work that must wait for the map to finish loading is handed to the closure, together
            // with the map, the new view and this view.
            map.setMapLoaded(LandingPlaceViewShowInlinedApplyLambda1(map, newView, this))
            map.setPadding(defaultPadding)
            bindErrorMessage()
            bindTooltips()
            bindAddNewPlace()
            // With missing places turned off, none of the missing place dialog or marker observers
            // are bound and the add-missing-place button is hidden.
            if (experimentalVariables.isMissingPlacesEnabled) {
                bindMissingPlaceDialog()
                bindMissingPlaceDialogClose()
                bindMissingPlaceDialogNo()
                bindMissingPlaceDialogYes()
                bindMissingPlace(map)
                bindMissingPlaceMarker()
            } else {
                baseActivity.findViewById<FloatingActionButtonExpandable>(R.id.add_missing_place_btn).visibility = View.GONE
            }
            bindAddPlaceButton()
            bindCampaign()
            bindSearchThisArea()
            bindLoadingView()
            if (experimentalVariables.isHeatMapEnabled) {
                bindHeatMap(map)
            }
            // A radius of zero or less turns off the accepted-radius check, so no circles or
            // out-of-radius warnings appear.
            if (experimentalVariables.acceptedRadiusMeters > 0) {
                bindAcceptedRadius(map)
            }
            if (experimentalVariables.isMockGPSCheckEnabled) {
                bindMockGPSCheck()
            }
            if (experimentalVariables.isAutoRefreshSearchAreaEnabled) {
                bindAutoRefreshSearchArea()
            }
        }
        bindTitle()
        // Runs after bindTitle has attached its title observer, so any title produced by the
        // default state reaches it.
        viewModel.sendDefault()
        bindEditPlace(geoMap.get())
    }

    /**
     * Does nothing but send the back event and return true.
     */
    override fun back(): Boolean {
        homeScreenEventTracker.get().sendBack()
        return true
    }

    private fun bindErrorMessage() {
        // Each new message closes the previous error snackbar before a new alert replaces it.
        viewModel.errorMessage.observe(baseActivity, Observer {
            errorPopUp?.close()
            errorPopUp = SnackBarTools.on(baseActivity).alert(true).text(it).show()
        })
    }

    private fun bindTooltips() {
        viewModel.showTooltips.observe(baseActivity, LandingPlaceViewBindTooltipsClosure(this))
    }

    /**
     * The add-this-place button's selected state is always the inverse of its clickable state. The
     * cover view is shown while the buttons are disabled.
     */
    private fun bindCampaign() {
        val addMissingPlaceBtn = baseActivity.findViewById<FloatingActionButtonExpandable>(R.id.add_missing_place_btn)
        val cover = baseActivity.findViewById<View>(R.id.float_action_btn_card_view_cover)

        viewModel.addThisPlaceEnable.observe(baseActivity, Observer {
            addThisPlaceBtn.apply {
                isClickable = it
                isSelected = !it
            }
        })

        viewModel.isButtonEnable.observe(baseActivity, Observer {
            addMissingPlaceBtn.isClickable = it
            addThisPlaceBtn.apply {
                isClickable = it
                isSelected = !it
            }
            cover.visibility = if (it) View.GONE else View.VISIBLE
        })

        // Starts with the buttons disabled until the view model enables them.
        viewModel.buttonEnable(enable = false)
    }

    private fun bindSearchThisArea() {
        val view = baseActivity.findViewById<View>(R.id.search_this_area)

        viewModel.isSearchThisAreaVisibility.observe(baseActivity, LandingPlaceViewBindSearchThisAreaClosure(view))

        // Hides the button at the start, but only when auto refresh is off, because
        // showSearchThisArea ignores unforced calls otherwise.
        showSearchThisArea(false)

        view.setOnClickListener {
            searchThisAreaToggle()
        }
    }

    /**
     * While auto refresh is on, requests are ignored unless force is true. For example, (true)
     * does nothing and (true, force = true) shows the button.
     */
    internal fun showSearchThisArea(visible: Boolean, force: Boolean = false) {
        if (!experimentalVariables.isAutoRefreshSearchAreaEnabled || force) {
            viewModel.showSearchThisArea(visible)
        }
    }

    /**
     * Hides the button and reloads whichever layer is on, with missing places taking priority over
     * nearby places. If neither toggle is true, it only hides the button.
     */
    private fun searchThisAreaToggle() {
        showSearchThisArea(false)
        if (viewModel.isMissingPlaceToggle.value == true) {
            viewModel.deSelectMissingPlaceMarker(true)
            viewModel.onMissingPlaceToggle(forceToggle = true)
        } else if (viewModel.nearByPlaceToggle.value == true) {
            viewModel.deSelectNearByPlaceMarker()
            viewModel.onNearByPlaceToggle(forceToggle = true)
        }
    }

    private fun bindLoadingView() {
        viewModel.loaderVisibility.observe(baseActivity, LandingPlaceViewBindLoadingViewClosure(baseActivity.findViewById<View>(R.id.non_blocking_loading)))
    }

    /**
     * Auto refresh re-runs searchThisAreaToggle whenever the view model flags it, and passes each
     * location to check back to checkAutoRefresh.
     */
    private fun bindAutoRefreshSearchArea() {
        viewModel.isAutoRefresh.observe(baseActivity, Observer {
            if (it) {
                searchThisAreaToggle()
            }
        })

        viewModel.checkAutoRefreshLocation.observe(baseActivity, Observer {
            viewModel.checkAutoRefresh(it)
        })
    }

    private fun bindHeatMap(geoMap: GeoMap) {
        bottomSheetDialog.setContentView(R.layout.landing_heat_map_bottom_sheet)
        val recyclerView = bottomSheetDialog.findViewById<RecyclerView?>(R.id.heat_map_bottom_sheet_level)
        val data = mutableListOf<Int>()
        val adapter = HeatMapBottomSheetLevelAdapter(data)
        // The starting six columns are replaced at once by the number of heat map colors.
        val layoutManager = GridLayoutManager(baseActivity, HEAT_MAP_BOTTOM_SHEET_LEVEL_DEFAULT_COLUMN_NO)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        // The enum's colors in reverse order, resolved to color ints. There is one grid cell per
        // color, all in a single row.
        val listHeatMapColor = HeatMapColor.values().reversedArray().map { ContextCompat.getColor(baseActivity, it.color) }
        layoutManager.spanCount = listHeatMapColor.size
        data.clear()
        data.addAll(listHeatMapColor)
        adapter.notifyDataSetChanged()
        bottomSheetDialog.findViewById<View?>(R.id.heat_map_bottom_sheet_learn_more)?.setOnClickListener {
            baseActivity.startActivity(helpContentActivityBuilder.content(Content.HEAT_MAP_LEARN_MORE).build())
        }
        val heatMapPersistToggle = bottomSheetDialog.findViewById<SwitchCompat?>(R.id.heat_map_bottom_sheet_switch)
        // Records the action, brings the nearby toggle in line only when it differs, and loads the
        // heat map when the switch is turned on. A null nearby toggle counts as different, so it
        // is toggled too.
        heatMapPersistToggle?.setOnCheckedChangeListener { _, isChecked ->
            sendHeatMapLayerAction(isChecked)
            if (viewModel.nearByPlaceToggle.value != isChecked) {
                viewModel.onNearByPlaceToggle(isChecked)
            }
            if (isChecked) {
                viewModel.loadHeatMap()
            }
        }

        // A null URL means the load failed: an error snackbar replaces the previous heat map popup
        // instead of a layer being drawn.
        viewModel.heatMapLoaded.observe(baseActivity, Observer { url ->
            heatMapErrorPopUp?.close()
            url?.let { geoMap.loadHeatMap(it) }
                    ?: run {
                        heatMapErrorPopUp = SnackBarTools.on(baseActivity)
                                .alert(true)
                                .text(defaultError)
                                .show()
                    }
        })
        viewModel.heatMapIndicator.observe(baseActivity, LandingPlaceViewBindHeatMapClosure4(this, geoMap))
        // Shows or hides every nearby marker. When they are hidden outside edit-place mode, the
        // selected marker's info window is also removed so it does not float over a hidden marker.
        viewModel.heatMapNearbyMarkerVisibility.observe(baseActivity, Observer { visibility ->
            nearByPlaceMarkers.values.forEach { it.marker.visible = visibility }
            if (!isEditPlaceEnabled && !visibility) {
                viewModel.selectedNearByPlaceMarker.value?.let { geoMap.removeMarkerInfo(it.marker) }
            }
        })
        // hide rather than dismiss, so the same dialog and its content can be shown again.
        viewModel.heatMapBottomSheetVisibility.observe(baseActivity, Observer {
            if (it) {
                bottomSheetDialog.show()
            } else {
                bottomSheetDialog.hide()
            }
        })
        viewModel.heatMapPersistToggle.observe(baseActivity, LandingPlaceViewBindHeatMapClosure7(heatMapPersistToggle))
        // Called after the persist-toggle observer is attached, so its result reaches the switch.
        viewModel.checkHeatMapPersistToggle()
    }

    internal val isEditPlaceEnabled: Boolean
        get() = experimentalVariables.isEditPlaceEnabled

    /**
     * Runs on every show. The edit mode observer is only attached when the edit-place experiment
     * is on.
     */
    private fun bindEditPlace(geoMap: GeoMap) {
        bindBottomSheetViews()
        bottomSheetHidden()
        if (isEditPlaceEnabled) {
            viewModel.editPlaceMode.observe(baseActivity, LandingPlaceViewBindEditPlaceClosure(this, geoMap))
        }
    }

    /**
     * Closes only the two error popups; the map keeps running.
     */
    override fun hide() {
        errorPopUp?.close()
        heatMapErrorPopUp?.close()
    }

    /**
     * Teardown runs only when the map was started. Setting map to null afterwards makes a second
     * dismiss do nothing.
     */
    override fun dismiss() {
        if (map != null) {
            mapLifecycle.get()?.run {
                pauseMap()
                stopMap()
                destroyMap()
            }
        }
        map = null
    }

    /**
     * Initialize the map and setup the map interaction.
     */
    internal fun locationGranted(geoMap: GeoMap) {
        geoMap.setUserLocationDisplay(true)
        viewModel.setPinVisibility(true)
        viewModel.onRecenter(defaultError = defaultError)
        // Radius tracking starts only after the permission is granted.
        viewModel.trackAcceptedRadius()

        // Camera listeners are added only after the grant, so no pin, title or auto refresh work
        // happens before location access.
        listenMapMove(geoMap)
        if (isEditPlaceEnabled) setMapClick(geoMap)
    }

    /**
     * Request the location permission, asking again after a refusal unless it was refused permanently.
     */
    internal fun requestLocationPermission(geoMap: GeoMap) {
        // A refusal asks again at once, unless the system will no longer show the request, so a
        // permanent refusal stops the requests.
        baseActivity.requestPermissions(locationPermission, LOCATION_PERMISSION) { permissionResponse ->
            if (permissionResponse.requestCode == LOCATION_PERMISSION) {
                // find returns null only when every result is granted; an empty result array (a
                // cancelled request) does not count as granted and is not asked again.
                if (permissionResponse.grantResults.isNotEmpty() && permissionResponse.grantResults.find { it != PackageManager.PERMISSION_GRANTED } == null) {
                    locationGranted(geoMap)
                } else if (permissionResponse.grantResults.isNotEmpty() && locationPermission.any { ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, it) }) {
                    requestLocationPermission(geoMap)
                }
            }
        }
    }

    /**
     * The anonymous listener keeps the reason from the last move start, so the idle callback knows
     * whether the user moved the map.
     */
    private fun listenMapMove(geoMap: GeoMap) {
        geoMap.addOnCameraMoveListener(object : CameraMoveListener {
            // Null until the first move starts. An idle event with a null reason skips the auto
            // refresh check in checkMapStatus.
            private var reason: CameraMoveStartReason? = null
            override fun onCameraMove(centerLocation: GeoLatLng, zoom: Float) {
                if (experimentalVariables.isHeatMapEnabled)
                    viewModel.updateHeatMap(zoom)
            }

            override fun onCameraMoveStart(reason: CameraMoveStartReason) {
                this.reason = reason
                // Only moves made by the user show the recenter and search-this-area buttons;
                // moves made by code do not.
                if (reason == MoveStartByUser) {
                    viewModel.setRecenterVisibility(true)
                    showSearchThisArea(true)
                }
                // The loading title appears while the camera moves. popupTitle excludes it, so it
                // produces no bubble.
                if (viewModel.isPinVisible.value == true) {
                    viewModel.setToolbarTitle(loading, false)
                }
            }

            override fun onCameraMoveIdle() {
                checkMapStatus(geoMap, reason)
            }
        })
    }

    /**
     * Does nothing unless this view is the active one. The default reason lets callers without a
     * camera event still trigger the auto refresh check.
     */
    internal fun checkMapStatus(geoMap: GeoMap, reason: CameraMoveStartReason? = MoveStartByUser) {
        if (baseActivity.activeView == this) {
            if (viewModel.isPinVisible.value == true) {
                val location = getPinLatLng(geoMap)
                // Out of radius only when showErrorRadiusToast is false. Both true and null count
                // as within the radius.
                val isExceededMaxRadius = viewModel.showErrorRadiusToast.value == false
                homeScreenEventTracker.get().sendMovePin(
                        location,
                        isExceededMaxRadius,
                        viewModel.isSatelliteLayerActive(),
                        viewModel.isHeatMapLayerActive(),
                        viewModel.isNearByLayerActive()
                )
                viewModel.onPinLocationChange(location = location)
                // The zoom arrives in a callback, and the event is sent only when it differs from
                // previousZoomLevel, which is updated first.
                geoMap.fetchZoomLevel({
                    if (previousZoomLevel != it) {
                        previousZoomLevel = it
                        sendChangeZoom(location, isExceededMaxRadius, it)
                    }
                })
            }
            // Runs even while the pin is hidden, but only for moves that started with the user.
            if (experimentalVariables.isAutoRefreshSearchAreaEnabled && reason == MoveStartByUser) {
                val location = getPinLatLng(geoMap)
                viewModel.checkAutoRefresh(location)
            }
        }
    }

    private fun setMapClick(geoMap: GeoMap) {
        // Any tap on the map clears edit-place mode by passing null.
        geoMap.addOnMapClickListener({ viewModel.setEditPlaceMode(null) })
    }

    private fun bindAddNewPlace() {
        viewModel.addNewMissingPlace.observe(baseActivity,
                LandingPlaceViewBindAddNewPlaceClosure(this))
    }

    private fun bindMissingPlaceDialog() {
        val missingPlaceDialog = baseActivity.findViewById<LinearLayout>(R.id.missing_place_dialog)
        // The bottom margin used with the dialog open is the dialog height plus one grid_4 step.
        // Both values go to the visibility closure.
        val marginBottom = baseActivity.resources.getDimensionPixelSize(R.dimen.missing_place_dialog_margin_bottom)
        val marginBottomHeight = baseActivity.resources.getDimensionPixelSize(R.dimen.missing_place_dialog_height) +
                baseActivity.resources.getDimensionPixelSize(R.dimen.grid_4)
        viewModel.isMissingPlaceDialogVisibility.observe(baseActivity,
                LandingPlaceViewBindMissingPlaceDialogClosure(this, missingPlaceDialog, marginBottom, marginBottomHeight))

        // Reports the dialog's top on the first layout and whenever it changes, so observers of
        // the position value, such as the map button group, follow the dialog.
        missingPlaceDialog.addOnLayoutChangeListener { _, _, top, _, _, _, _, _, _ ->
            if (viewModel.missingPlaceDialogPositionValue.value == null || viewModel.missingPlaceDialogPositionValue.value != top) {
                viewModel.onMissingPlaceDialogPositionChanged(top)
            }
        }
    }

    private fun bindMissingPlaceDialogClose() {
        // Sends the back event only when a marker is selected, but always deselects.
        baseActivity.findViewById<ImageView>(R.id.missing_place_dialog_close).setOnClickListener {
            viewModel.selectedMissingPlaceMarker.value?.let {
                homeScreenEventTracker.get().sendMissingPlaceBack(
                        it.marker.position,
                        it.marker.snippet,
                        viewModel.isSatelliteLayerActive(),
                        viewModel.isHeatMapLayerActive(),
                        viewModel.isNearByLayerActive()
                )
            }
            viewModel.deSelectMissingPlaceMarker()
        }
    }

    private fun bindMissingPlaceDialogNo() {
        // Action code 0 marks a rejection in the analytics event, and the Yes handler sends 1.
        baseActivity.findViewById<Button>(R.id.missing_place_dialog_no).setOnClickListener {
            viewModel.selectedMissingPlaceMarker.value?.let {
                homeScreenEventTracker.get().sendMissingPlaceAction(
                        it.marker.position,
                        it.marker.snippet,
                        0,
                        viewModel.isSatelliteLayerActive(),
                        viewModel.isHeatMapLayerActive(),
                        viewModel.isNearByLayerActive()
                )
            }
            viewModel.onRejectMissingPlaceMarker()
        }
    }

    private fun bindMissingPlaceDialogYes() {
        baseActivity.findViewById<Button>(R.id.missing_place_dialog_yes).setOnClickListener {
            viewModel.selectedMissingPlaceMarker.value?.let {
                homeScreenEventTracker.get().sendMissingPlaceAction(
                        it.marker.position,
                        it.marker.snippet,
                        1,
                        viewModel.isSatelliteLayerActive(),
                        viewModel.isHeatMapLayerActive(),
                        viewModel.isNearByLayerActive()
                )
            }
            // Passes useMarker = true, whereas the add-this-place button passes the pin location
            // instead.
            viewModel.onAddNewMissingPlace(useMarker = true, defaultStreet = defaultStreet)
        }
    }

    private fun bindTitle() {
        // Clears the toolbar title. Titles from the view model then show only as a bubble, and
        // only while this view is active and the pin is visible.
        baseActivity.setToolbarTitle("")
        viewModel.title.observe(baseActivity, Observer<String> {
            if (baseActivity.activeView == this) {
                if (viewModel.isPinVisible.value == true) {
                    setTitle(it)
                }
            }
        })
    }

    /**
     * Closes any existing bubble first, then opens a new one only for titles that pass popupTitle.
     * The bubble is greyed out when the pin is out of radius; a null radius state counts as
     * within.
     */
    private fun setTitle(title: String) {
        dismissTitle()
        if (title.popupTitle()) {
            markerPopUpTools = MarkerSpringTools.on(baseActivity)
                    .pointView(pin)
                    .position(PopUpGravity.TOP)
                    .align(PopUpAlign.CENTER)
                    .text(title)
                    .greyOut(viewModel.showErrorRadiusToast.value?.let { !it } ?: false)
                    .animation(object : PopUpListener {
                        override fun onDisplay(view: View?) {
                            // The pin may have been hidden between the show request and the
                            // display, so the bubble is closed at once in that case.
                            if (viewModel.isPinVisible.value != true) {
                                dismissTitle()
                            }
                        }

                        override fun onRemove(view: View?) {

                        }

                        override fun onHide(view: View?) {

                        }
                    })
                    .show()
        }
    }

    private fun dismissTitle() {
        markerPopUpTools?.close()
    }

    /**
     * For example, a blank string, the loading text and the missing places title all return false,
     * while a street name returns true.
     */
    private fun String.popupTitle(): Boolean {
        return this.isNotBlank() && this != loading && this != missingPlaceTitle
    }

    private fun bindPin() {
        val pin = baseActivity.findViewById<ImageView>(R.id.pin)
        viewModel.isPinVisible.observe(baseActivity,
                Observer<Boolean> {
                    // Hiding the pin also closes its title bubble.
                    pin.visibility = if (it) View.VISIBLE else View.GONE
                    if (!it) {
                        dismissTitle()
                    }
                })
        // The pin starts hidden; locationGranted makes it visible.
        viewModel.setPinVisibility(false)
    }

    private fun bindRecenter(geoMap: GeoMap) {
        val recenterBtn = baseActivity.findViewById<Button>(R.id.recenter_btn)
        viewModel.isRecenterVisible.observe(baseActivity, LandingPlaceViewBindRecenterClosure(recenterBtn))
        viewModel.setRecenterVisibility(false)
        recenterBtn.setOnClickListener {
            // Deselects the missing place marker unless edit-place mode is active. onRecenter
            // drops the pin only while auto refresh is on.
            if (!isEditPlaceEnabled || !viewModel.isEditPlaceMode()) {
                viewModel.deSelectMissingPlaceMarker()
            }
            viewModel.onRecenter(landed = false, defaultError = defaultError, dropPin = experimentalVariables.isAutoRefreshSearchAreaEnabled)
        }

        viewModel.userLocation.observe(baseActivity, LandingPlaceViewBindRecenterClosure3(this, geoMap))
    }

    private fun bindMapButtonGroup(view: View) {
        val cardView = view.findViewById<FrameLayout>(R.id.landing_container)
        val linearLayout = view.findViewById<LinearLayout>(R.id.map_button_group)
        // The button group follows the missing place dialog's position, and in edit-place mode it
        // also reacts to the edit mode.
        viewModel.missingPlaceDialogPositionValue.observe(baseActivity, LandingPlaceViewBindMapButtonGroupClosure(linearLayout, cardView))
        if (isEditPlaceEnabled) {
            viewModel.editPlaceMode.observe(baseActivity, LandingPlaceViewBindMapButtonGroupClosure2(this, linearLayout))
        }
    }


    private fun bindSatelliteImagery(geoMap: GeoMap) {
        val satelliteImageryButton = baseActivity.findViewById<Button>(R.id.satellite_btn)
        viewModel.isSatelliteImageryToggleVisible.observe(baseActivity, LandingPlaceViewBindSatelliteImageryInlinedObserveClosure(satelliteImageryButton))
        satelliteImageryButton.setOnClickListener {
            // Asks for the opposite of the button's current selected state. The observer closures
            // then update the button and the map.
            viewModel.setSatelliteImagery(!satelliteImageryButton.isSelected)
        }
        viewModel.isSatelliteImageryEnabled.observe(baseActivity, LandingPlaceViewBindSatelliteImageryInlinedObserveClosure2(this, satelliteImageryButton, geoMap))
    }

    private fun bindNearByPlaces(geoMap: GeoMap) {
        val nearByPlacesButton = baseActivity.findViewById<Button>(R.id.near_by_places_btn)
        nearByPlacesButton.setOnClickListener {
            // With the heat map on, the button opens or closes the bottom sheet based on whether
            // it is showing now. Without the heat map, it flips the nearby layer directly.
            if (experimentalVariables.isHeatMapEnabled) {
                val isShowHeatMapBottomSheet = !bottomSheetDialog.isShowing
                sendHeatMapLayer(isShowHeatMapBottomSheet)
                viewModel.onHeatMapToggle(isShowHeatMapBottomSheet)
            } else {
                viewModel.onNearByPlaceToggle()
            }
        }

        viewModel.nearByPlaceToggle.observe(baseActivity, LandingPlaceViewBindNearByPlacesInlinedObserveClosure(this, nearByPlacesButton, geoMap))
        viewModel.isMissingPlaceToggle.observe(baseActivity, Observer {
            // The nearby button is hidden while the missing place layer is on, and the pin title
            // bubble is closed at that moment.
            nearByPlacesButton.visibility = if (it) View.GONE else View.VISIBLE
            if (it) {
                dismissTitle()
            }
        })
    }

    /**
     * Scans all entries because the map is keyed by String. Returns null when no entry holds the
     * given marker.
     */
    internal fun getNearByPlaceMarker(geoMarker: GeoMarker): NearByPlaceMarker? {
        return nearByPlaceMarkers.filter { it.value.marker == geoMarker }.values.firstOrNull()
    }

    private fun sendHeatMapLayer(isLayerActive: Boolean) {
        homeScreenEventTracker.get().sendHeatMapLayer(isLayerActive, viewModel.isSatelliteLayerActive(), viewModel.isHeatMapLayerActive(), viewModel.isNearByLayerActive())
    }

    private fun sendHeatMapLayerAction(isLayerActive: Boolean) {
        homeScreenEventTracker.get().sendHeatMapLayerAction(
                isLayerActive,
                viewModel.isSatelliteLayerActive(),
                viewModel.isHeatMapLayerActive(),
                viewModel.isNearByLayerActive()
        )
    }

    private fun sendChangeZoom(geoLatLng: GeoLatLng, isExceededMaxRadius: Boolean, zoomLevel: Float) {
        homeScreenEventTracker.get().sendChangeZoom(
                geoLatLng,
                zoomLevel,
                viewModel.isSatelliteLayerActive(),
                viewModel.isHeatMapLayerActive(),
                viewModel.isNearByLayerActive(),
                isExceededMaxRadius
        )
    }

    private fun bindNearByPlaceMarker() {
        val nearByPlaceMarker = BitmapUtils.getBitmapFromVectorDrawable(baseActivity, R.drawable.ic_nearby_place)

        // Edit-place mode uses the large pin as the focused icon; otherwise a focused nearby icon
        // is used.
        val nearByPlaceMarkerFocused = if (isEditPlaceEnabled) {
            BitmapUtils.getBitmapFromVectorDrawable(baseActivity, R.drawable.karta_ic_pin_large)
        } else {
            BitmapUtils.getBitmapFromVectorDrawable(baseActivity, R.drawable.ic_nearby_place_focus)
        }

        viewModel.nearByMarkers.observe(baseActivity, LandingPlaceViewBindNearByPlaceMarkerClosure(this, nearByPlaceMarker))

        viewModel.selectedNearByPlaceMarker.observe(baseActivity, Observer {
            it?.let {
                // Selected markers get the focused icon and a zIndex of 1, unselected ones the
                // base icon and 0, so a selected marker sits above the rest.
                val bitmapWithZIndex: Pair<Bitmap?, Float> = if (it.selected) {
                    Pair(nearByPlaceMarkerFocused, MARKER_SELECTED)
                } else {
                    Pair(nearByPlaceMarker, MARKER_UNSELECTED)
                }

                val (bitmap, zIndex) = bitmapWithZIndex
                // If the bitmap is null, neither the icon nor the zIndex changes, but the recenter
                // button is still shown.
                bitmap?.let { bmp ->
                    it.marker.icon = bmp
                    it.marker.zIndex = zIndex
                    if (!isEditPlaceEnabled && it.selected) {
                        onNearByMarkerSelected(it)
                    }
                }
                viewModel.setRecenterVisibility(true)
            }
        })
    }

    /**
     * Does nothing before the map exists or after dismiss. The trailing lambda given to
     * setMarkerInfo deselects the nearby marker in the view model.
     */
    private fun onNearByMarkerSelected(selectedMarker: NearByPlaceMarker) {
        map?.let { map ->
            map.setMarkerInfo(selectedMarker.marker, {
                NearbyPlaceMarkerView(baseActivity)
                        .apply {
                            setBubbleText(selectedMarker.marker.title, selectedMarker.marker.snippet)
                        }
            }) {
                viewModel.deSelectNearByPlaceMarker()
            }
        }
    }

    private fun bindAddPlaceButton() {
        addThisPlaceBtn.setOnClickListener {
            // Clicks act only while the button is visible; it is hidden while the missing place
            // layer is on.
            if (it.visibility == View.VISIBLE) {
                val location = getPinLatLng(geoMap.get())
                homeScreenEventTracker.get().sendAddPlace(
                        location,
                        viewModel.isSatelliteLayerActive(),
                        viewModel.isHeatMapLayerActive(),
                        viewModel.isNearByLayerActive()
                )

                viewModel.onAddNewMissingPlace(location, defaultStreet = defaultStreet)

            }
        }

        viewModel.isMissingPlaceToggle.observe(baseActivity, Observer { isShow ->
            addThisPlaceBtn.visibility = if (isShow) View.GONE else View.VISIBLE
        })
    }

    private fun bindMissingPlaceMarker() {
        val tvMissingPlaceDialogTitle = baseActivity.findViewById<TextView>(R.id.missing_place_dialog_title)
        val missingPlaceDialog = baseActivity.findViewById<LinearLayout>(R.id.missing_place_dialog)
        // Bitmaps are made once and shared by both marker closures, instead of being rebuilt for
        // each marker.
        val selectedMissingPlaceMarkerIcon = BitmapUtils.getBitmapFromVectorDrawable(baseActivity,
                R.drawable.ic_missing_place_checked)
        val unSelectedMissingPlaceMarkerIcon = BitmapUtils.getBitmapFromVectorDrawable(baseActivity,
                R.drawable.ic_missing_place_unchecked)
        val unSelectedMissingPlaceMarkerFocusIcon = BitmapUtils.getBitmapFromVectorDrawable(baseActivity,
                R.drawable.ic_missing_place_unchecked_focus)

        viewModel.missingMarkers.observe(baseActivity, LandingPlaceViewBindMissingPlaceMarkerClosure(this, selectedMissingPlaceMarkerIcon, unSelectedMissingPlaceMarkerIcon))
        viewModel.missingPlaceMarker.observe(baseActivity,
                LandingPlaceViewBindMissingPlaceMarkerClosure2(this, selectedMissingPlaceMarkerIcon, tvMissingPlaceDialogTitle,
                        unSelectedMissingPlaceMarkerFocusIcon, unSelectedMissingPlaceMarkerIcon, missingPlaceDialog))
    }

    /**
     * Converts the bottom centre of the pin image, where its tip is drawn, to map coordinates. For
     * a pin with left 500, width 40, top 800 and height 60, the screen point is (520, 860).
     */
    internal fun getPinLatLng(geoMap: GeoMap): GeoLatLng {
        return geoMap.fromScreenLocationToLatLng((pin.left + pin.width / 2), (pin.top + pin.height))
    }

    /**
     * Calls back at once. The non-default padding adds logoDimen to the top and to bottomOffset;
     * with a default top of 24, logoDimen 48 and bottomOffset 300, the result is top 72 and bottom
     * 348.
     */
    internal fun generateMapPadding(isDefaultPadding: Boolean, bottomOffset: Int, callback: ((MapPadding) -> Unit)) {
        if (isDefaultPadding) {
            callback(defaultPadding)
        } else {
            callback(object : MapPadding {
                override val padding: Padding get() {
                    return Padding(defaultPadding.padding.left, defaultPadding.padding.top + logoDimen,
                            defaultPadding.padding.right, bottomOffset + logoDimen)
                }
            })
        }

    }

    /**
     * Does nothing before the view exists. The snackbar point is the view's top y on screen plus
     * its height, which is just below the view.
     */
    internal fun showEmptyMissingPoiListToast() {
        view?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            SnackBarTools.on(baseActivity)
                    .point(location.last() + it.height)
                    .text(baseActivity.getString(R.string.geo_karta_poi_toast_no_missing_places_here))
                    .show()
        }
    }

    /**
     * Placed at the top edge of the add-this-place button on screen.
     */
    internal fun showEmptyNearByPoiListToast() {
        val location = IntArray(2)
        addThisPlaceBtn.getLocationOnScreen(location)
        SnackBarTools.on(baseActivity)
                .point(location.last())
                .text(baseActivity.getString(R.string.geo_karta_poi_toast_no_nearby_places_here))
                .show()
    }

    /**
     * Each marker is removed from the map before the map entries are cleared, so no marker remains
     * drawn without an entry.
     */
    internal fun removeMissingPlaceMarker() {
        missingPlaceMarkers.forEach {
            it.value.marker.remove()
        }
        missingPlaceMarkers.clear()
    }

    internal fun removeNearByPlaceMarker() {
        nearByPlaceMarkers.forEach {
            it.value.marker.remove()
        }
        nearByPlaceMarkers.clear()
        // Clearing the nearby markers also resets edit-place mode, which is tied to those markers.
        if (isEditPlaceEnabled) {
            viewModel.resetEditPlaceMode()
        }
    }

    private fun bindMissingPlace(geoMap: GeoMap) {
        val addMissingPlacesFab = baseActivity.findViewById<FloatingActionButtonExpandable>(R.id.add_missing_place_btn)
        val addSearchPlacesFab = baseActivity.findViewById<ImageView>(R.id.float_action_btn_icon)
        viewModel.isMissingPlaceToggle.observe(baseActivity, LandingPlaceViewBindMissingPlaceClosure(this, geoMap, addMissingPlacesFab, addSearchPlacesFab))
        addMissingPlacesFab.setOnClickListener {
            // Logs the toggle state from before the click, and only when it is known. The toggle
            // runs either way.
            viewModel.isMissingPlaceToggle.value?.let {
                val isExceededMaxRadius = viewModel.showErrorRadiusToast.value?.let { isAcceptable -> !isAcceptable }
                        ?: false
                homeScreenEventTracker.get().sendMissingPlaces(
                        it,
                        isExceededMaxRadius,
                        viewModel.isSatelliteLayerActive(),
                        viewModel.isHeatMapLayerActive(),
                        viewModel.isNearByLayerActive()
                )
            }
            viewModel.onMissingPlaceToggle()
        }

        viewModel.nearByPlaceToggle.observe(baseActivity, LandingPlaceViewBindMissingPlaceInlinedObserveClosure(addMissingPlacesFab))
    }

    /**
     * A blank name, including one made only of spaces, falls back to the title without a name.
     */
    internal fun updateMissingPlaceDialogTitle(textView: TextView, title: String) {
        if (title.isNotBlank()) {
            textView.text = getMissingPlaceTitle(title)
        } else {
            textView.text = missingPlaceTitleWithoutName
        }
    }

    /**
     * The first occurrence of the name is set in the medium font and the text around it in the
     * regular font. For a text such as "Is Cafe X missing?", 0 to 3 and 9 to 18 are regular and 3
     * to 9 are medium.
     */
    private fun getMissingPlaceTitle(name: String): SpannableStringBuilder {
        val missingPlaceTitle = baseActivity.getString(R.string.geo_karta_poi_addplacemap_missing_place_dialog_body, name)
        val startIndex = missingPlaceTitle.indexOf(name)
        val endIndex = startIndex + name.length
        return SpannableStringBuilder(missingPlaceTitle).apply {
            sanomatRegular?.let {
                setSpan(FontSpan(it), 0, startIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(FontSpan(it), endIndex, missingPlaceTitle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            sanomatMedium?.let {
                setSpan(FontSpan(it), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    private fun bindAcceptedRadius(geoMap: GeoMap) {
        // Any change of the missing place toggle removes the radius circles.
        viewModel.isMissingPlaceToggle.observe(baseActivity, Observer {
            clearFraudProtectionRadius()
        })

        viewModel.realtimeLocation.observe(baseActivity, LandingPlaceViewBindAcceptedRadiusClosure2(this, geoMap))

        // False means out of radius: an alert replaces errorPopUp and the pin fades to
        // GREY_OUT_ALPHA. True closes the alert and restores full alpha.
        viewModel.showErrorRadiusToast.observe(baseActivity, Observer {
            errorPopUp?.close()
            val alpha: Float
            if (!it) {
                errorPopUp = SnackBarTools.on(baseActivity)
                        .alert(true)
                        .text(outOfRadiusError)
                        .show()
                alpha = GREY_OUT_ALPHA
            } else {
                alpha = DEFAULT_ALPHA
            }

            pin.alpha = alpha
        })
    }

    /**
     * Removes each circle from the map and then empties the list, so a second call finds nothing
     * to remove.
     */
    internal fun clearFraudProtectionRadius() {
        if (radiusCircleOptions.isNotEmpty()) {
            radiusCircleOptions.forEach { it.remove() }
            radiusCircleOptions.clear()
        }
    }

    private fun bindMockGPSCheck() {
        viewModel.trackMockGpsLocation()

        // Every value is reported to the QEM tracker. A false value only closes errorPopUp, which
        // may be a different error's snackbar.
        viewModel.showMockLocationNotification.observe(baseActivity, Observer<Boolean> {
            qemTracker.sendMockGPS(it)

            errorPopUp?.close()
            if (it) {
                errorPopUp = SnackBarTools.on(baseActivity)
                        .text(mockLocationToast)
                        .alert(true)
                        .show()
            }
        })
    }

    /**
     * Builds the component from the activity module and the two dependency sets, then injects this
     * view. show calls it only on the first display, before any injected field is read.
     */
    @Suppress("LongMethod")
    private fun setupDI() {
        DaggerLandingPlaceViewComponent.builder()
                .landingPlaceViewModule(LandingPlaceViewModule(baseActivity))
                .geoMapProviderDependencies(geoMapProviderDependencies)
                .landingPlaceDependency(landingPlaceDependency)
                .build()
                .inject(this)
    }

    companion object {
        private const val POI_SUBMIT_REQUEST = 10101

        /**
         * Request code sent with the permission request and matched in its callback; responses
         * with other codes are ignored.
         */
        private const val LOCATION_PERMISSION = 1
        private const val RANDOM_NO = 0
        private const val HEATMAP_TUTORIAL_MAX_COUNT = 3

        private const val SELECTED_PIN_ZOOM_LEVEL = 18F
        private const val UNSELECTED_PIN_ZOOM_LEVEL = 15F
        /**
         * zIndex values for selected and unselected nearby markers.
         */
        private const val MARKER_SELECTED = 1.0F
        private const val MARKER_UNSELECTED = 0.0F
        private const val HEAT_MAP_BOTTOM_SHEET_LEVEL_DEFAULT_COLUMN_NO = 6
        private const val DEFAULT_HEAT_MAP_NEARBY_MARKERS_ZOOM_LEVEL = 11F
        /**
         * Pin alpha when within the accepted radius, compared with the faded GREY_OUT_ALPHA used
         * when outside it.
         */
        private const val DEFAULT_ALPHA = 1F
        private const val GREY_OUT_ALPHA = .12F
    }
}
