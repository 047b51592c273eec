/*
 * Shows a map of task grids with KartaCam and POI controls. View models are created in onCreate,
 * the binding and click handlers in onCreateView, and the KartaCam and tooltip observers in
 * onViewCreated. Once the map finishes loading, task results from mapViewModel are observed and
 * drawn by mapRender, and a forced grid load runs. After that, the end of each camera move reloads
 * grids for the visible bounds and zoom. Tapping a grid opens the task container for that task.
 */
package com.fenvovel.osv.map.jarvis

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.pridatro.android.gestures.MoveGestureDetector
import com.pridatro.karta.cam.model.Group
import com.pridatro.karta.cam.model.Single4W
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.MapView
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.tooltip.KVTooltip
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.databinding.FragmentMapJarvisBinding
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.KartaCamUtils
import com.fenvovel.osv.obd.provideGridsLoader
import com.fenvovel.osv.map.MapFragment
import com.fenvovel.osv.map.render.template.MapRenderTemplateIdentifier
import com.fenvovel.osv.map.viewmodel.jarvis.MapViewModelJarvis
import com.fenvovel.osv.map.viewmodel.kartaCam.GroupKartaCamViewModel
import com.fenvovel.osv.map.viewmodel.kartaCam.SingleKartaCamViewModel
import com.fenvovel.osv.tasks.usecases.FetchAssignedTasksUseCase
import com.fenvovel.osv.tasks.utils.getTaskFromStatus
import com.fenvovel.osv.tasks.utils.toTaskParcelizeData
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.getDataStore
import com.fenvovel.osv.utils.isPartner
import kotlinx.coroutines.launch

open class MapFragmentJarvis<V : ViewBinding, T : MapViewModelJarvis> : MapFragment<V, T>() {
    
    /**
     * Set in onCreate. The binding setup in onCreateView reads it, so onCreate must have run
     * first.
     */
    private lateinit var singleKartaCamViewModel: SingleKartaCamViewModel
    
    private lateinit var groupKartaCamViewModel: GroupKartaCamViewModel
    
    /**
     * Built on the first tooltip emission. It is cleared in onDestroyView so that a new view
     * builds a tooltip anchored to its own binding.
     */
    private var addPoiTooltip: KVTooltip? = null
    
    init {
        // Used as the log tag, for example in onMapFinishLoading.
        TAG = "MapFragmentJarvis"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The use case feeds the grids loader, together with the error handler and the task DAO
        // data source.
        val fetchAssignedTasksUseCase: FetchAssignedTasksUseCase = Injection.provideFetchAssignedTasksUseCase(
            Injection.provideTasksApi(true, Injection.provideApplicationPreferences(requireContext()))
        )
        val errorHandler = Injection.provideGenericJarvisApiErrorHandler(requireContext())
        val gridsLoader = Injection.provideGridsLoader(
            fetchAssignedTasksUseCase = fetchAssignedTasksUseCase,
            errorHandler = errorHandler,
            taskLocalDataSource = Injection.provideTaskLocalDataSource(Injection.provideKVDatabase(requireContext()).taskDao())
        )
        val factory = Injection.provideMapViewJarvisFactory(
            gridsLoader = gridsLoader,
            okHttpClient = Injection.provideOkHttpClient(true, appPrefs),
            markerOkHttpClient = Injection.provideOkHttpClient(false, appPrefs),
            locationLocalDataSource = Injection.provideLocationLocalDataSource(requireContext()),
            applicationPreferences = appPrefs
        )
        // The provider is scoped to this fragment, so a configuration change returns the existing
        // view model. It is cast to the subclass type T.
        mapViewModel = ViewModelProvider(this, factory).get(MapViewModelJarvis::class.java) as T
    
        // Both KartaCam view models come from the same factory function. They differ only in the
        // model argument: Single4W here, a Group below.
        val singleKartaCamViewModelFactory = Injection.provideKartaCamViewModelFactory(Single4W, KartaCamManager, userRepository)
        singleKartaCamViewModel = ViewModelProvider(this, singleKartaCamViewModelFactory).get(SingleKartaCamViewModel::class.java)
        val groupKartaCamViewModelFactory =
            Injection.provideKartaCamViewModelFactory(Group(0, 0, emptyMap()), KartaCamManager, userRepository)
        groupKartaCamViewModel = ViewModelProvider(this, groupKartaCamViewModelFactory).get(GroupKartaCamViewModel::class.java)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated without attaching, because the fragment returns the root itself.
        val viewBinding = FragmentMapJarvisBinding.inflate(inflater, container, false).apply {
            setClickListenerCenter {
                checkLocationPermission()
            }
            setClickListenerKartaCamSettings {
                // Settings open only for a partner whose jarvis access token is non-empty. Any
                // other user's click does nothing.
                val user = userRepository.getUserBlocking()
                if (user.isPartner()) {
                    val token = user?.jarvisDetails?.jarvisAccessToken
                    if (token.isNullOrEmpty()) return@setClickListenerKartaCamSettings
                    with(KartaCamUtils) { findNavController().openSettingsWithNavigation() }
                }
            }
            setClickListenerKartaPoi {
                // The POI module is started with a config built from a freshly provided user
                // repository.
                KartaPOI.getInstance(Injection.provideKartaPoiConfig(context = requireContext(), userRepository = Injection.provideUserRepository(requireContext()))).start(requireContext())
            }
            setClickListenerScanQr {
                // The scanner opens only if Bluetooth is on once permissions are granted. A denial
                // shows the Bluetooth rationale dialog.
                permissionRequester.requestBluetoothPermissions(
                    MapFragmentJarvisOnCreateViewClosure1x4x1(this@MapFragmentJarvis),
                    { if (isBluetoothOn) openKartaCamScanner(findNavController()) }
                )
            }
            // Setting the lifecycle owner lets LiveData bound in the layout refresh. The three
            // view model variables feed the layout's bindings.
            lifecycleOwner = this@MapFragmentJarvis
            viewModelMap = mapViewModel
            singleKartaCamViewModel = this@MapFragmentJarvis.singleKartaCamViewModel
            groupKartaCamViewModel = this@MapFragmentJarvis.groupKartaCamViewModel
        }
        // Stored as V in the base field. getMapView and the observers cast it back to
        // FragmentMapJarvisBinding.
        this.viewBinding = viewBinding as V
        return viewBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeShowKartaCamUI()
        setupAdditionalObservers()
        // The DataStore flag is read in a coroutine with default false, so the dialog appears only
        // when the flag was stored as true.
        lifecycleScope.launch {
            // The mount dialog is shown only when the debug mount type flag is enabled.
            val mountEnabled = getDataStore(requireContext(), PreferencesDataStore.DebugKeys.MOUNT_TYPE_ENABLED, false)
            if (mountEnabled) {
                MountDialogFragment().show(parentFragmentManager, "MountAlertDialogFragment")
            }
        }
    }
    
    /**
     * Subclasses that override this must call super to keep the POI tooltip observer.
     */
    protected open fun setupAdditionalObservers() {
        observeAddPoiToolTip()
    }
    
    override fun getMapView(): MapView {
        return (viewBinding as FragmentMapJarvisBinding).layoutFragmentMapCommon.mapPartialMapFragment
    }
    
    override fun onMapClick(tap: LatLng) {
        // When mapGridClick returns null, the tap was not on a grid and nothing happens. Otherwise
        // the id and status of the returned grid fill the bundle.
        mapRender?.mapGridClick(tap)?.apply {
            val taskBundle = Bundle().apply {
                putString("key_task_id", id)
                // The task type is derived from the grid's status through getTaskFromStatus.
                putInt("key_task_type", getTaskFromStatus(status).type)
                // Passed so that the task screen can return to this map destination.
                putInt("key_back_destination", R.id.mapFragmentJarvis)
            }
            findNavController().navigate(R.id.action_mapFragmentJarvis_to_taskContainer, taskBundle)
        }
    }
    
    override fun onMapFinishLoading() {
        Log.d(TAG, "onMapFinishLoading")
        // Observed once the map can draw, so that grids kept from an earlier view are drawn too.
        observeOnTasksLoad()
        // Loads with forceLoad true, whereas move-end reloads use the default false.
        loadGrids(true)
    }
    
    override fun onDestroyView() {
        // Removes the listener added in loadMapResources, so moves after the view is destroyed no
        // longer call loadGrids.
        grabMap?.removeOnMoveListener(onCameraMoveListener)
        addPoiTooltip = null
        super.onDestroyView()
    }
    
    override fun loadMapResources() {
        // Enables gestures and attaches the move listener before rendering the GRID template. Then
        // it adds tap handling, centers on the current location and sets the camera mode.
        grabMap?.uiSettings?.setAllGesturesEnabled(true)
        grabMap?.addOnMoveListener(onCameraMoveListener)
        mapRender?.render(MapRenderTemplateIdentifier.GRID)
        grabMap?.addOnMapClickListener(mapClickListener)
        mapRender?.centerOnCurrentLocation()
        mapRender?.updateCameraMode(36)
    }
    
    /**
     * Each view model toggles its own layout. After every change the connect button is recomputed
     * from both layouts.
     */
    protected open fun observeShowKartaCamUI() {
        singleKartaCamViewModel.showKartaCamUi.observe(viewLifecycleOwner) { isVisible ->
            handleKCLayoutVisibility(isVisible, (viewBinding as FragmentMapJarvisBinding).layoutKartacam.root)
            handleKcConnectionButtonVisibility((viewBinding as FragmentMapJarvisBinding))
        }
        groupKartaCamViewModel.showKartaCamUi.observe(viewLifecycleOwner) { isVisible ->
            handleKCLayoutVisibility(isVisible, (viewBinding as FragmentMapJarvisBinding).layoutKartacamThreesixty.root)
            handleKcConnectionButtonVisibility((viewBinding as FragmentMapJarvisBinding))
        }
    }
    
    // The connect button is hidden while either KartaCam layout is shown.
    private fun handleKcConnectionButtonVisibility(binding: FragmentMapJarvisBinding) {
        // For example, if the single layout is VISIBLE and the 360 layout is GONE, the button
        // becomes GONE. If both layouts are GONE, it becomes VISIBLE.
        binding.buttonConnectKartacam.visibility =
            if (binding.layoutKartacam.root.visibility == View.VISIBLE || binding.layoutKartacamThreesixty.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
    
    private fun handleKCLayoutVisibility(isVisible: Boolean, root: View) {
        root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    
    open fun loadGrids(forceLoad: Boolean = false) {
        // Does nothing while grabMap is null. Zoom and visible bounds are read at call time, so
        // each load matches the current camera.
        grabMap?.let { map ->
            mapViewModel.onGridsLoadIfAvailable(
                map.cameraPosition.zoom,
                map.projection.visibleRegion.latLngBounds,
                forceLoad
            )
        }
    }
    
    private fun observeAddPoiToolTip() {
        // The view model first decides whether the tooltip is due, then its LiveData drives show
        // and hide.
        mapViewModel.displayAddTooltipIfRequired()
        mapViewModel.displayAddPoiTooltip.observe(viewLifecycleOwner) { shouldShow: Boolean ->
            if (addPoiTooltip == null) {
                // Anchored to the POI button inside the root view group. It is built once per
                // view, even when the first value is false.
                addPoiTooltip = KVTooltip.Builder((viewBinding as FragmentMapJarvisBinding).buttonFragmentMapJarvisPoi, viewBinding.root as ViewGroup, R.style.tooltipStyleDefault)
                    .setMessage(R.string.poi_collection)
                    .setGravity(Gravity.START).build()
            }
            if (shouldShow) {
                addPoiTooltip?.show(true)
            } else {
                addPoiTooltip?.hide()
            }
        }
    }
    
    /**
     * Only onMoveEnd acts, so grids reload once per finished gesture rather than on every move
     * event.
     */
    protected val onCameraMoveListener: GrabMap.OnMoveListener = object : GrabMap.OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {}
        override fun onMove(detector: MoveGestureDetector) {}
        override fun onMoveEnd(detector: MoveGestureDetector) {
            loadGrids()
        }
    }
    
    private fun observeOnTasksLoad() {
        // Each emission is a pair: the task result and the template map used for rendering.
        mapViewModel.mapRenderTasks.observe(viewLifecycleOwner) { (result, taskTemplatesMap) ->
            result.assignedToMeTasks.takeIf { it.isNotEmpty() }?.let {
                // Coverage is refreshed with the createdAt of the first assigned task, and only
                // when assigned tasks exist. The tasks themselves are updated in either case.
                mapRender?.refreshCoverage(result.assignedToMeTasks[0].createdAt)
            }
            mapRender?.updateTasks(result.assignedToMeTasks.toTaskParcelizeData(), result.otherTasks.toTaskParcelizeData(), taskTemplatesMap)
        }
    }
    
    /**
     * Accessors let subclasses read or replace the tooltip that this class creates and clears.
     */
    protected fun getAddPoiTooltip(): KVTooltip? {
        return addPoiTooltip
    }
    
    protected fun setAddPoiTooltip(addPoiTooltip: KVTooltip?) {
        this.addPoiTooltip = addPoiTooltip
    }
}
