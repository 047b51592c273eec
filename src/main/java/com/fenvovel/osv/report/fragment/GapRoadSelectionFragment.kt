/*
 * Lets the user pick roads on a map to justify a gap in a task's road coverage, then submits the
 * geometry of the picked roads. onAttach builds the RenderingMatcher from the task's road coverage
 * and gets the view model, and onCreateView hosts a Compose layout that embeds a MapView. Once the
 * map is ready, long taps add a road near the tap, taps add a road from connectedRoads, and undo
 * removes the newest road. Each change recomputes connectedRoads and redraws through mapRender on
 * the main thread. View model LiveData drive the failure and re-login dialogs and the exit after a
 * successful submit.
 */
package com.fenvovel.osv.report.fragment

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.GrabMapOptions
import com.pridatro.mapsdk.maps.MapView
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.obd.provideCoverageLocalDataSource
import com.fenvovel.osv.obd.provideGapJustificationNetworkHandler
import com.fenvovel.osv.obd.provideGapRoadSelectViewModelFactory
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.map.render.MapRender
import com.fenvovel.osv.map.render.template.MapRenderTemplateIdentifier
import com.fenvovel.osv.network.endpoint.FactoryServerEndpointUrl
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RenderingMatcher
import com.fenvovel.osv.recorder.score.calculateCoveredGeometry
import com.fenvovel.osv.report.fragment.base.GapJustificationBaseFragment
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData
import com.fenvovel.osv.report.model.GapTooltipData
import com.fenvovel.osv.report.viewmodel.GapRoadSelectionViewModel
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.utils.Location
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.isPartner
import com.fenvovel.osv.utils.toLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This is the main view of the Gap Road select screen and the entry point.
 */
class GapRoadSelectionFragment : GapJustificationBaseFragment() {

    companion object {
        /**
         * Used as the log tag when a long tap hits a road that is already selected.
         */
        const val TAG = "GapRoadSelectionFragment"

        /**
         * Test tags of the back, undo and submit buttons.
         */
        const val BACK_FRAGMENT_BUTTON_TEST_TAG = "gap_road_selection_back"
        const val UNDO_BUTTON_TEST_TAG = "gap_road_selection_undo"
        const val SUBMIT_BUTTON_TEST_TAG = "gap_road_selection_submit"

        /**
         * The arguments come from the base class's getNewInstanceBundle, built from the given
         * parcelized gap data.
         */
        @JvmStatic
        fun newInstance(gapParcelizeData: GapJustificationParcelizeData): GapRoadSelectionFragment {
            val fragment = GapRoadSelectionFragment()
            fragment.arguments = fragment.getNewInstanceBundle(gapParcelizeData)
            return fragment
        }
    }

    /**
     * Assigned in onAttach, so the Compose layout, the listeners and the observers can only use it
     * after the fragment is attached.
     */
    lateinit var gapRoadSelectViewModel: GapRoadSelectionViewModel

    /**
     * Chosen by whether the user is a partner. It supplies the map style set in MapView.
     */
    private lateinit var factoryServerEndpointUrl: FactoryServerEndpointUrl

    /**
     * Passed to the radial-distance road search on long tap, and not used otherwise in this class.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Passed with firebaseAnalytics to the radial-distance road search.
     */
    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * Assigned only inside the getMapAsync callback in MapView. Rendering, undo and the tap
     * handlers all use it, so they need the map to be ready first.
     */
    lateinit var mapRender: MapRender

    /**
     * Built on the first re-login event and then reused, so repeated events show the same dialog.
     */
    private var shouldLogin: KVDialog? = null

    /**
     * Built on the first failed submit and reused for later failures.
     */
    private var somethingWentWrongDialog: KVDialog? = null

    /**
     * Used to convert all the raw road segment data to complex road data.
     */
    private val renderingMatcher = RenderingMatcher()

    /**
     * A list of selected roads by the user so far.
     */
    val selectedRoads: MutableList<ComplexRoadSegment> = mutableListOf()

    /**
     * A list of roads that are connected to the selected roads(if there's any), but yet not selected.
     * When a user selects roads, this list needs to be updated after each selection.
     */
    val connectedRoads: MutableList<ComplexRoadSegment> = mutableListOf()

    /**
     * The road nearest to the last known location, set when the map finishes loading. It stays
     * null if no location is known, and it is passed to getConnectedRoads on every recompute.
     */
    private var currentRoad: ComplexRoadSegment? = null

    /**
     * Kept so onDestroyView can destroy the native map and drop the reference.
     */
    private var mapView: MapView? = null

    /**
     * Runs before any view exists, so the matcher and view model are ready for the map callbacks
     * and Compose reads.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parcelizeData = gapParcelizedData
        // Turns the task's raw road coverage into the matcher's road model. Every later
        // nearest-road, connected-road and covered-geometry lookup depends on this.
        renderingMatcher.convertToRoadSegments(parcelizeData.taskParcelizeData.campaignId, parcelizeData.taskParcelizeData.id, parcelizeData.taskParcelizeData.roadCoverage)
        val database = Injection.provideKVDatabase(requireContext())
        val userRepository = Injection.provideUserRepository(context)
        val gapRoadSelectionViewModelFactory = Injection.provideGapRoadSelectViewModelFactory(
            parcelizeData,
            Injection.provideGapJustificationNetworkHandler(
                gapJustificationUseCase = Injection.provideGapJustificationUseCase(Injection.provideGapJustificationApi(true, Injection.provideApplicationPreferences(context))),
                genericHandler = Injection.provideGenericJarvisApiErrorHandler(context),
                userRepository = userRepository
            ),
            Injection.provideCoverageLocalDataSource(database.coverageDao(), database.segmentDao()),
            PreferencesDataStore.getDataStore(requireContext())
        )
        // Scoped to this fragment, so recreating the view returns the same view model. The factory
        // is used only when no instance exists yet.
        gapRoadSelectViewModel = ViewModelProvider(this, gapRoadSelectionViewModelFactory).get(GapRoadSelectionViewModel::class.java)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The same partner check is used again when mapRender is created.
        factoryServerEndpointUrl = Injection.provideNetworkFactoryUrl(isPartner(userRepository))
    }

    /**
     * A new ComposeView is made for each view creation. The map inside it is built by MapView's
     * AndroidView factory.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                GapSelectionLayout()
            }
        }
    }

    @Composable
    fun GapSelectionLayout() {
        // Remember keeps the same view model holders across recompositions. Their .value fields
        // are read on each composition below.
        val isLoading = remember { gapRoadSelectViewModel.isLoaderVisible }
        val isFtue = remember { gapRoadSelectViewModel.isFtue }
        val tooltipData = remember { gapRoadSelectViewModel.tooltipData }
        val ftueRevertFlag = remember { gapRoadSelectViewModel.ftueRevert }
        val ftueSubmitFlag = remember { gapRoadSelectViewModel.ftueSubmit }
        val ftueIsRoadSelected = remember { gapRoadSelectViewModel.ftueIsRoadSelected }
        Surface(Modifier.fillMaxSize(), color = ColorBackground.PRIMARY.value) {
            // Children are drawn in order: map and buttons, tooltip, FTUE legend, network banner,
            // and the progress bar on top.
            Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                GapRoadSelectionView(isLoading.value, isFtue.value, ftueRevertFlag.value, ftueSubmitFlag.value, ftueIsRoadSelected.value)
                // A tooltip shows whenever its data is not HIDDEN. Its text and color come from
                // the current value.
                if (tooltipData.value != GapTooltipData.HIDDEN) {
                    //needed for proper tooltip alignment
                    Column(Modifier.align(Alignment.TopCenter)) {
                        // Pushes the tooltip 25.dp down from the top edge, below the status area.
                        Spacer(Modifier.height(25.dp))
                        ComposeCommon.Tooltip(textId = tooltipData.value.textId, background = tooltipData.value.color)
                    }
                }

                // The legend appears only during the first-time flow. Its text follows whether a
                // road has been selected yet.
                if (isFtue.value) {
                    GapRoadSelectFtueLegend(Modifier.align(Alignment.BottomStart), ftueIsRoadSelected.value, isLoading.value)
                }
                ComposeCommon.BannerView(gapRoadSelectViewModel.isInternetError, R.string.internet_failure_banner_message)
                // Covers the whole box and shows only while isLoading is true.
                CircularIndeterminateProgressBar(
                    Modifier.matchParentSize(),
                    Arrangement.Center,
                    Alignment.CenterVertically,
                    isLoading.value
                )
            }
        }
    }

    /**
     * Main view of the GaP road select view
     */
    @Composable
    fun GapRoadSelectionView(isLoading: Boolean, isFtue: Boolean, ftueRevert: Boolean, ftueSubmit: Boolean, ftueRoadSelected: Boolean) {
        // While loading, alpha 0 hides the map and buttons but keeps them composed, so the MapView
        // is not recreated.
        Box(Modifier.fillMaxSize().alpha(if (isLoading) 0f else 1f), Alignment.TopStart) {
            MapView()
            BackButtonView()
            // Outside FTUE the controls always show. Inside FTUE they appear only after the first
            // road is selected.
            if (!isFtue || ftueRoadSelected) {
                MapControlsView(
                    Modifier.wrapContentSize().align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp), isFtue, ftueRevert, ftueSubmit
                )
            }
        }
    }

    /**
     * Creates the main map view upon which the user selects his roads. Some event listeners are added here.
     * - OnDidFinishMapLoad, used to find the current road and center on the current location
     * - onMapClick, used to select a road connected to the current selection
     * - onMapLongClick, used to select a road
     */
    @Composable
    fun MapView() {
        // The factory runs once per AndroidView, creating the MapView with texture mode and
        // storing it for onDestroyView.
        AndroidView(factory = {
            val options = GrabMapOptions()
            options.textureMode(true)
            MapView(it, options).also { mapView ->
                this@GapRoadSelectionFragment.mapView = mapView
                // When loading finishes and a last known location exists, the nearest road becomes
                // currentRoad. Connected roads are then drawn with no selection, and the camera
                // centers on the user. With no location, nothing here runs.
                mapView.addOnDidFinishLoadingMapListener {
                    mapView.getMapAsync {
                        it.locationComponent.lastKnownLocation?.apply {
                            currentRoad = renderingMatcher.getNearestComplexRoad(Location(latitude, longitude)).first
                            updateConnectedRoadsList()
                            // An empty selected list is drawn at this point, because no road has
                            // been picked yet.
                            mapRender.updateGapJustificationSelection(
                                arrayListOf(),
                                connectedRoads
                            )
                            mapRender.centerOnCurrentLocation()
                        }
                    }
                }
                // This callback assigns mapRender, which the load-finished listener above also
                // uses. It also registers both tap listeners and starts observing coverage.
                mapView.getMapAsync { grabMap ->
                    grabMap.addOnMapClickListener(mapClickListener)
                    grabMap.addOnMapLongClickListener(mapLongClickListener)
                    // The style URL depends on the partner-based endpoint chosen in onAttach.
                    grabMap.setStyle(factoryServerEndpointUrl.grabMapsStyle)
                    grabMap.uiSettings.setAllGesturesEnabled(true)
                    // Here `it` is the Context passed to the AndroidView factory, because the
                    // inner lambda names its parameter grabMap.
                    mapRender = MapRender(it, grabMap, Injection.provideNetworkFactoryUrl(isPartner(Injection.provideUserRepository(it))), Injection.provideCurrencyUtil())
                    // Only coverage entries whose roadId is known to renderingMatcher give
                    // geometry; unknown ids give an empty list, and those empty lists are dropped
                    // before updateMap. The coverage may be read after the map is ready.
                    gapRoadSelectViewModel.roadCoverage.observe(viewLifecycleOwner) { roadCoverages ->
                        updateMap(roadCoverages.map { coverage ->
                            val result = renderingMatcher.complexRoads[coverage.roadId]
                            result?.calculateCoveredGeometry(coverage) ?: listOf()
                        }.filter {
                            it.isNotEmpty()
                        })
                    }
                }
            }
        }, modifier = Modifier.fillMaxSize())
    }

    /**
     * Back button view
     */
    @Composable
    fun BackButtonView() {
        Box(Modifier.wrapContentSize().padding(start = 16.dp, top = 33.dp), Alignment.TopStart) {
            // Pops one entry from the activity's back stack.
            FloatingActionButton(
                modifier = Modifier.semantics { testTag = BACK_FRAGMENT_BUTTON_TEST_TAG; contentDescription = BACK_FRAGMENT_BUTTON_TEST_TAG }.size(52.dp),
                onClick = { requireActivity().supportFragmentManager.popBackStack() },
                backgroundColor = ColorBackground.PRIMARY.value,
                content = {
                    Icon(painter = painterResource(id = R.drawable.vector_arrow_left), contentDescription = null, tint = ColorBrand.KARTAVIEW_VIOLET.value)
                }
            )
        }
    }

    /**
     * Map controls view.
     */
    @Composable
    fun MapControlsView(parentModifier: Modifier, isFtue: Boolean, ftueRevert: Boolean, ftueSubmit: Boolean) {
        // The buttons column and the FTUE tooltip column share the bottom-end corner, so the
        // tooltips overlay the area beside the buttons.
        Box(parentModifier, Alignment.BottomEnd) {
            Column {
                // Undo removes the most recent selection via handleOnRevert.
                FloatingActionButton(
                    modifier = Modifier.semantics { testTag = UNDO_BUTTON_TEST_TAG; contentDescription = UNDO_BUTTON_TEST_TAG }.size(52.dp),
                    onClick = { handleOnRevert() },
                    backgroundColor = ColorBackground.PRIMARY.value,
                    content = {
                        Icon(painter = painterResource(id = R.drawable.vector_rotate_left), contentDescription = null, tint = ColorBrand.KARTAVIEW_VIOLET.value)
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Submit sends all selected roads via handleOnSubmit.
                FloatingActionButton(
                    modifier = Modifier.semantics { testTag = SUBMIT_BUTTON_TEST_TAG; contentDescription = SUBMIT_BUTTON_TEST_TAG }.size(52.dp),
                    onClick = { handleOnSubmit() },
                    backgroundColor = ColorBrand.KARTAVIEW_VIOLET.value,
                    content = {
                        Icon(painter = painterResource(id = R.drawable.vector_checkmark), contentDescription = null, tint = Color.White)
                    }
                )
            }
            // The tooltips are toggled with alpha instead of being removed, so they keep their
            // space and the column layout does not shift between steps.
            if (isFtue) {
                // The bottom padding of 52.dp, one button height, lifts the tooltip column above
                // the bottom edge of the box.
                Column(horizontalAlignment = Alignment.End, modifier = Modifier.padding(bottom = 52.dp)) {
                    ComposeCommon.Tooltip(
                        modifier = Modifier.alpha(if (ftueRevert) 1f else 0f).clickable { handleOnRevert() },
                        textId = R.string.ftue_gap_undo_last,
                        background = ColorBackground.INFORMATIVE.value
                    )
                    ComposeCommon.TriangleView(Modifier.alpha(if (ftueRevert) 1f else 0f).padding(end = 20.dp), 12.dp, 6.dp, requireContext(), ComposeCommon.TriangleDirection.DOWN)
                    Spacer(modifier = Modifier.height(16.dp))
                    ComposeCommon.Tooltip(
                        modifier = Modifier.alpha(if (ftueSubmit) 1f else 0f).clickable {
                            // A tap on the submit tooltip submits only while the undo hint is not
                            // active.
                            if (!ftueRevert) {
                                handleOnSubmit()
                            }
                        },
                        textId = R.string.ftue_gap_submit,
                        background = ColorBackground.INFORMATIVE.value
                    )
                    ComposeCommon.TriangleView(Modifier.alpha(if (ftueSubmit) 1f else 0f).padding(end = 20.dp), 12.dp, 6.dp, requireContext(), ComposeCommon.TriangleDirection.DOWN)
                }
            }
        }
    }

    /**
     * Legend shown during the first time user experience.
     */
    @Composable
    fun GapRoadSelectFtueLegend(bottomLeftAlignment: Modifier, isRoadSelected: Boolean, isLoading: Boolean) {
        // Hidden while loading, like the map. The text switches from "select a road" to "road
        // selected" once a road is picked.
        Surface(bottomLeftAlignment.then(Modifier.padding(start = 16.dp, bottom = 16.dp).alpha(if (isLoading) 0f else 1f)), color = ColorBackground.PRIMARY.value) {
            Text(
                text = stringResource(if (isRoadSelected) R.string.ftue_gap_legend_road_selected else R.string.ftue_gap_legend_select_road),
                modifier = Modifier.padding(16.dp)
            )
        }
    }

    /**
     * Map click listener. Used to select a road connected to the current selection.
     */
    private val mapClickListener = GrabMap.OnMapClickListener {
        // A copy is taken on the main thread before moving to IO, so the background search never
        // reads the list while the main thread changes it.
        val connected = connectedRoads.toMutableList()
        lifecycleScope.launch(Dispatchers.IO) {
            // Searches only among the roads connected to the current selection. A null result
            // means the tap hit none of them, and the user is told to long tap instead.
            when (val screen = renderingMatcher.getNearestComplexRoad(Location(it.latitude, it.longitude), connected).first) {
                null -> {
                    gapRoadSelectViewModel.displayLongTapTooltip()
                }
                else -> {
                    // Selection changes and rendering happen together on Main. This keeps the
                    // lists confined to one thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        selectedRoads.add(screen)
                        updateConnectedRoadsList()
                        onMapClickMain()
                    }
                }
            }
        }
        // Returns true at once, before the background search finishes.
        true
    }

    /**
     * Map long click listener. Used to select a road.
     */
    private val mapLongClickListener = GrabMap.OnMapLongClickListener {
        // A snapshot of the selection for the IO search, for the same reason as the
        // connected-roads copy.
        val selected = selectedRoads.toMutableList()
        lifecycleScope.launch(Dispatchers.IO) {
            // With nothing selected, the user's last location is passed as well. Once roads are
            // selected, null is passed in its place, and only the selected roads go with the tap
            // point.
            when (val screen = renderingMatcher.getNearestComplexRoadByRadialDistance(
                it.toLocation(),
                selected,
                if (selected.isEmpty()) mapRender.lastLocation else null,
                firebaseAnalytics,
                firebaseRemoteConfig
            )) {
                null -> {
                    // A null result makes the view model show the "too far" tooltip.
                    gapRoadSelectViewModel.displayLongTapTooFarTooltip()
                }
                else -> lifecycleScope.launch(Dispatchers.Main) {
                    // Make sure that is a new road.
                    if (!selectedRoads.any { road ->
                            road.segmentID == screen.first.segmentID
                        }) {
                        // The selection lists are changed on Main together with rendering, so
                        // mapRender always draws the lists as they stand after
                        // updateConnectedRoadsList.
                        selectedRoads.add(screen.first)
                        updateConnectedRoadsList()
                        onLongMapClickMain()
                    } else {
                        // Nothing changes and nothing is redrawn when the segment is already
                        // selected.
                        Log.d(TAG, "onLongMapClick. Selected fragment already exists.")
                    }
                }
            }
        }
        true
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are
     * registered again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gapRoadSelectViewModel.submitResponse.observe(viewLifecycleOwner) {
            // On true, the FTUE is marked finished and the back stack is popped up to and
            // including the entry named "javaClass". On false, the error dialog is shown.
            when (it) {
                true -> {
                    gapRoadSelectViewModel.finishFtue(lifecycleScope)
                    requireActivity().supportFragmentManager.popBackStack("javaClass", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                false -> {
                    // "Try again" calls handleOnSubmit again with the current selection.
                    if (somethingWentWrongDialog == null) {
                        somethingWentWrongDialog = KVDialog.Builder(requireContext())
                            .setTitleResId(R.string.oops)
                            .setInfoResId(R.string.something_went_wrong)
                            .setPositiveButton(R.string.dialog_try_again) { handleOnSubmit() }
                            .setNegativeButton(R.string.cancel_label)
                            .setNegativeButtonTextColor(R.color.color_EB3030)
                            .build()
                    }
                    somethingWentWrongDialog?.show()
                }
            }
        }
        // The positive button pops one back-stack entry. Tapping outside the dialog does not
        // dismiss it.
        gapRoadSelectViewModel.shouldReLogin.observe(viewLifecycleOwner) {
            if (shouldLogin == null) {
                shouldLogin = KVDialog.Builder(requireContext())
                    .setTitleResId(R.string.stop_recording_for_manual_login)
                    .setInfoResId(R.string.stop_recording_for_manual_login_descrip)
                    .setIconResId(R.drawable.vector_obd_attention)
                    .setPositiveButton(R.string.stop_recording_label) { requireActivity().supportFragmentManager.popBackStack() }
                    .setNegativeButton(R.string.cancel_label)
                    .setCancelableOnOutsideClick(false)
                    .build()
            }
            shouldLogin?.show()
        }
    }

    /**
     * selectedRoads and connectedRoads are fragment fields, so they outlive this view. The map is
     * destroyed and the view model is told to reset its state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
        gapRoadSelectViewModel.resetState()
    }

    /**
     * Must run on Main after the lists are updated, so that the view model's FTUE step and the
     * drawing both reflect the new selection.
     */
    private fun onLongMapClickMain() {
        gapRoadSelectViewModel.onLongMapClick()
        mapRender.updateGapJustificationSelection(
            selectedRoads,
            connectedRoads
        )
    }

    /**
     * Same as the long-click path, but it notifies the view model through its tap handler.
     */
    private fun onMapClickMain() {
        gapRoadSelectViewModel.onMapClick()
        mapRender.updateGapJustificationSelection(
            selectedRoads,
            connectedRoads
        )
    }

    /**
     * Derives the connected roads from the whole selection plus currentRoad. The list is refilled
     * in place, so any holder of the list object sees the new contents.
     */
    private fun updateConnectedRoadsList() {
        val complexConnectedRoads = renderingMatcher.getConnectedRoads(selectedRoads, currentRoad)
        connectedRoads.clear()
        connectedRoads.addAll(complexConnectedRoads)
    }

    /**
     * Each selected road becomes a list of [longitude, latitude] pairs. For example, a point at
     * latitude 1.3 and longitude 103.8 is sent as [103.8, 1.3]. An empty selection sends an empty
     * list.
     */
    internal fun handleOnSubmit() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("gap_justification_submit", null)
        gapRoadSelectViewModel.submitGapJustification(requireContext(), selectedRoads.map {
            it.geometry.map { location -> arrayListOf(location.longitude, location.latitude) }
        })
    }

    /**
     * Logs the undo event even when there is nothing to remove.
     */
    internal fun handleOnRevert() {
        FirebaseAnalytics.getInstance(requireContext()).logEvent("gap_justification_undo", null)
        if (selectedRoads.isNotEmpty()) {
            //update selection
            selectedRoads.removeLast()
            // Recomputed after removal, so the roads that were reachable only from the removed
            // road drop out of connectedRoads.
            updateConnectedRoadsList()
            mapRender.updateGapJustificationSelection(selectedRoads, connectedRoads)
            //notify ftue flow
            gapRoadSelectViewModel.onRevert()
        }
    }

    /**
     * Runs on each coverage emission. It reapplies the gap template, the task and the covered
     * geometry, then sets location render mode 18.
     */
    private fun updateMap(covered: List<List<Location>>) {
        mapRender.render(MapRenderTemplateIdentifier.GAP_JUSTIFICATION)
        mapRender.updateTasks(arrayListOf(gapParcelizedData.taskParcelizeData))
        mapRender.initSegmentCoverage(gapParcelizedData.taskParcelizeData.roadCoverage, covered, listOf(), true)
        mapRender.updateLocationRenderMode(18)
    }
}
