/*
 * Shows the map while a KartaCam device records, and draws grid tasks, gap justification data,
 * road coverage and locally rendered task data on it. onCreate builds the fragment-scoped map view
 * model, the activity-scoped KartaCamRecordingViewModel and two gap justification view models.
 * setupAdditionalObservers then connects their LiveData to mapRender. The recording status
 * switches the map between a tilted following view and a flat view, and the overview button
 * toggles between the same two modes. The "taskMapMapEfficientCollection" preference decides how
 * task details are fetched: once for the task id argument, or again whenever the location or map
 * grid changes.
 */
package com.fenvovel.osv.map.recording

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.pridatro.mapsdk.geometry.LatLng
import com.fenvovel.osv.R
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.obd.provideGapJustificationNetworkHandler
import com.fenvovel.osv.obd.provideGapJustificationViewModelFactory
import com.fenvovel.osv.obd.provideGapJustificationViewModelFactoryDeprecated
import com.fenvovel.osv.obd.provideGridsLoader
import com.fenvovel.osv.obd.provideKartaCamRecordingViewModelFactory
import com.fenvovel.osv.obd.provideMapViewRecordingFactory
import com.fenvovel.osv.common.dialog.KVDialog
import com.fenvovel.osv.common.filter.FilterFactory
import com.fenvovel.osv.databinding.FragmentMapRecordingKartaCamBinding
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.map.jarvis.MapFragmentJarvis
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.map.render.template.MapRenderTemplateIdentifier
import com.fenvovel.osv.map.viewmodel.recording.MapViewModelRecording
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.recorder.coverage.CoverageUpdateListener
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RenderingUpdate
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModel
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModelDeprecated
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.utils.toTaskParcelizeData
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.KartaCamRecordingViewModel
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.viewmodel.getViewModelType as getKartaCamViewModelType
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.toLocation
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives road coverage callbacks through CoverageUpdateListener and forwards them to mapRender,
 * which may be null before the map is ready.
 */
class MapFragmentRecordingKartaCam : MapFragmentJarvis<FragmentMapRecordingKartaCamBinding, MapViewModelRecording>(), CoverageUpdateListener {


    companion object {

        /**
         * Argument key holding the DeviceType enum name; onCreate reads it back with
         * DeviceType.getDeviceType.
         */
        private const val KEY_KARTACAM_DEVICE_TYPE = "KEY_KARTACAM_DEVICE_TYPE"

        /**
         * Argument key for the optional task id; the key is absent when no task id was given.
         */
        private const val KEY_TASK_ID = "KEY_KARTACAM_TASK_ID"

        /**
         * Create a new instance of the [MapFragmentRecordingKartaCam] with the specified [deviceType] as a argument
         */
        @JvmStatic
        fun newInstance(deviceType: DeviceType, taskId: String?): MapFragmentRecordingKartaCam {
            // Use this factory so that onCreate finds the device type argument it needs to
            // initialise the lateinit view models.
            val fragment = MapFragmentRecordingKartaCam()
            val bundle = Bundle()
            bundle.putString(KEY_KARTACAM_DEVICE_TYPE, deviceType.name)
            // A null taskId is not written, so arguments?.getString(KEY_TASK_ID) returns null
            // later and the single-task fetch in onViewCreated only logs.
            taskId?.let {
                bundle.putString(KEY_TASK_ID, taskId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    init {
        // Sets the TAG that every Log.d call in this class uses.
        TAG = MapFragmentRecordingKartaCam::class.java.name
    }

    /**
     * Deprecated gap justification view model.
     * Use [gapJustificationViewModel] instead for new implementation
     */
    private lateinit var gapJustificationViewModelDeprecated: GapJustificationViewModelDeprecated

    /**
     * New implementation of the GapJustification feature.
     */
    private lateinit var gapJustificationViewModel: GapJustificationViewModel

    /**
     * the specific recording KartaCam view model type
     */
    lateinit var kartaCamRecordingViewModel: KartaCamRecordingViewModel

    /**
     * Starts as an empty disposable, so onDestroy and the stop dialog can dispose it even when
     * observeLocationUpdates never subscribed because the preference is off.
     */
    private var locationDisposable: Disposable = Disposables.empty()

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Current rendering mode. It is forced to true when recording starts and flipped by the
     * overview button through onSwitchRenderMode.
     */
    private var is3D: Boolean = false

    /**
     * The current KartaCam device type
     */
    private lateinit var deviceType: DeviceType
    /**
     * Built lazily on the first re-login request, then reused for later requests.
     */
    private var stopRecordingDialog: KVDialog? = null
    private var taskId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Check if KartaCam is connected, if not, close the recording activity
        if (!KartaCamManager.isKartaCamRecordingAvailable()) {
            Toast.makeText(
                requireContext(),
                R.string.kartacam_not_connected_description,
                Toast.LENGTH_LONG
            )
                .show()
            (requireActivity() as RecordingActivity).closeRecordingForPartnerLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init map view model
        val fetchAssignedTasksUseCase = Injection.provideFetchAssignedTasksUseCase(
            Injection.provideTasksApi(
                true, Injection.provideApplicationPreferences(requireContext())
            )
        )
        val genericJarvisApiErrorHandler = Injection.provideGenericJarvisApiErrorHandler(requireContext())
        // Grid loading combines the remote assigned-task use case, the shared API error handler
        // and the local task store.
        val gridsLoader = Injection.provideGridsLoader(
            fetchAssignedTasksUseCase,
            genericJarvisApiErrorHandler,
            Injection.provideTaskLocalDataSource(Injection.provideKVDatabase(requireContext()).taskDao())
        )

        // Two OkHttp clients are passed, one built with true and one with false; the factory
        // decides how each is used.
        val factory: ViewModelProvider.Factory = Injection.provideMapViewRecordingFactory(
            gridsLoader,
            Injection.provideOkHttpClient(
                true,
                appPrefs
            ),
            Injection.provideOkHttpClient(
                false,
                appPrefs
            ),
            Injection.provideLocationLocalDataSource(requireContext()),
            appPrefs
        )
        // Scoped to this fragment, so it is recreated along with the fragment.
        mapViewModel = ViewModelProvider(this, factory).get(MapViewModelRecording::class.java)

        val deviceTypeName = arguments?.getString(KEY_KARTACAM_DEVICE_TYPE)
        // When the device type argument is missing, deviceType and the lateinit view models stay
        // unset, and the later observers that read them would throw
        // UninitializedPropertyAccessException.
        if (deviceTypeName != null) {
            this.deviceType = DeviceType.getDeviceType(deviceTypeName)
            taskId = arguments?.getString(KEY_TASK_ID)

            // init kartacam view model of the specific type given as a device type
            val database = Injection.provideKVDatabase(requireContext())

            val dataSource = Injection.provideSegmentLocalDataSource(
                database.segmentDao(),
                database.locationDao()
            )

            // This local factory shadows the map factory above. The recorder from
            // RecordingActivity is cast to KartaCamRecorderManager, so the activity must return
            // that type for getRecorder(true).
            val factory =
                Injection.provideKartaCamRecordingViewModelFactory(
                    deviceType,
                    KartaCamManager,
                    userRepository,
                    (requireActivity() as RecordingActivity).getRecorder(
                        true
                    ) as KartaCamRecorderManager,
                    dataSource,
                    Injection.provideLocationLocalDataSource(requireContext()),
                    Injection.provideTaskRecordingUseCase(
                            Injection.provideTasksApi(
                                true, appPrefs
                            ),
                            Injection.provideTaskLocalDataSource(database.taskDao())
                    ),
                    appPrefs
                )
            // Scoped to the activity, so the same instance outlives this fragment's recreation.
            // The concrete class comes from the device type through getViewModelType.
            kartaCamRecordingViewModel =
                ViewModelProvider(requireActivity(), factory).get(getViewModelType())
            // The analytics instance is only created on this branch, and both the center button
            // and changeRenderingMode log through it.
            firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

            // setup the new Gap Justification flow
            setupGapViewModelData()

        }
    }

    /**
     * Get the type of the view model view model currently in use
     */
    private fun getViewModelType(): Class<out KartaCamRecordingViewModel> =
        getKartaCamViewModelType(deviceType)

    override fun getMapView() = viewBinding.mapFragmentRecordingKartaCam

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is assigned before the base class asks for it through getMapView.
        viewBinding = FragmentMapRecordingKartaCamBinding.inflate(inflater, container, false)
        viewBinding.lifecycleOwner = this
        // The center button starts visible. Recording status, overview clicks and grid loading
        // toggle it later.
        viewBinding.imageFragmentRecordingKartaCcpCenter.isVisible = true
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Toggling the mode by hand hides the center button until grids reload or recording stops.
        viewBinding.imageFragmentRecordingKartaOverview.setOnClickListener {
            onSwitchRenderMode()
            viewBinding.imageFragmentRecordingKartaCcpCenter.isVisible = false
        }
        // With the preference off (the default here), task details are fetched once for the
        // argument task. With it on, the location and map-task observers drive repeated fetches.
        if (!appPrefs.getBooleanPreference("taskMapMapEfficientCollection", false)) {
            taskId?.let {
                kartaCamRecordingViewModel.initTaskDetailsSingleTaskRecording(it, this)
            } ?: run {
                Log.d(TAG, "initTaskDetailsSingleTaskRecording. taskId null for single collection.")
            }
        }
    }

    /**
     * Both gap justification view models must already exist, so this depends on onCreate having
     * called setupGapViewModelData.
     */
    override fun setupAdditionalObservers() {
        // observe the recording status and the gap justification
        observeRecordingStatusChange()
        observeGapJustification()
        // render the task data coming from the KartaCam recording
        observeLocalRender()

        observeLoadGridsIfRequired()
        observeOnMapRenderTask()

        // Location-driven task fetching is only wired up in the efficient-collection mode, the
        // same condition that skips the single-task fetch in onViewCreated.
        if (appPrefs.getBooleanPreference("taskMapMapEfficientCollection", false)) {
            observeLocationUpdates()
        }
    }

    /**
     * Overridden with an empty body, so nothing runs when this hook is invoked.
     */
    override fun observeShowKartaCamUI() {

    }

    /**
     * Locations are filtered, produced on the io scheduler and handled on the main thread. Each
     * one is matched against the latest loaded tasks in RECORDING status. When mapRenderTasks has
     * no value yet, the location is ignored.
     */
    private fun observeLocationUpdates() {
        val observable: Flowable<Location> = locationService
            .getLocationUpdates()
            .filter(FilterFactory.getLocationFilter(0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // In RxJava an error ends the subscription, so after the first error is logged, no more
        // locations are processed.
        locationDisposable = observable.subscribe({ result: Location ->
            mapViewModel.mapRenderTasks.value?.let {
                it.first?.assignedToMeTasks?.let { tasks ->
                    kartaCamRecordingViewModel.initFetchTaskDetailsIfRequired(result, tasks.filter { task -> task.status == GridStatus.RECORDING.status }, this)
                }
            }
        }) { throwable: Throwable -> Log.d(TAG, "observeLocationUpdates. Error: ${throwable.message}") }

    }

    /**
     * Disposes the location stream before the base class tears down, so no update reaches the view
     * model afterwards.
     */
    override fun onDestroy() {
        locationDisposable.dispose()
        super.onDestroy()
    }

    override fun observerOnLoginDialog() {

    }

    /**
     * Observes the GapJustification data from both gap justification view models
     */
    private fun observeGapJustification() {
        // deprecated observer
        gapJustificationViewModelDeprecated.incidents.observe(viewLifecycleOwner) { list ->
            mapRender?.updateGapJustificationDeprecated(list)
        }
        // new observer
        gapJustificationViewModel.gapJustification.observe(viewLifecycleOwner) { list ->
            mapRender?.updateGapJustification(list)
        }

        // Either view model can request a re-login. Both lead to the same dialog, and false values
        // are ignored in displayStopRecordDialog.
        gapJustificationViewModelDeprecated.shouldReLogin.observe(viewLifecycleOwner) { shouldLogin ->
            displayStopRecordDialog(shouldLogin)
        }

        gapJustificationViewModel.shouldReLogin.observe(viewLifecycleOwner) { shouldLogin ->
            displayStopRecordDialog(shouldLogin)
        }
    }

    private fun observeLocalRender() {
        // The coroutine uses the fragment's lifecycleScope rather than the view's, and
        // updateLocalRender also receives this fragment.
        kartaCamRecordingViewModel.renderTaskData.observe(viewLifecycleOwner) { data ->
            lifecycleScope.launch(Dispatchers.Main) {
                updateLocalRender(data, this@MapFragmentRecordingKartaCam)
            }
        }
    }

    private fun displayStopRecordDialog(displayDialog: Boolean) {
        if (!displayDialog) {
            return
        }

        // Only the first request builds the dialog. Later true emissions show the same instance
        // again.
        if (stopRecordingDialog == null) {
            stopRecordingDialog = KVDialog.Builder(requireContext())
                .setTitleResId(R.string.stop_recording_for_manual_login)
                .setInfoResId(R.string.stop_recording_for_manual_login_descrip)
                .setIconResId(R.drawable.vector_obd_attention)
                .setPositiveButton(R.string.stop_recording_label) {
                    // Stopping disposes the location stream first, so no task fetch is started
                    // while the activity closes.
                    locationDisposable.dispose()
                    stopRecordingDialog!!.dismiss()
                    (requireActivity() as RecordingActivity).closeRecordingForPartnerLogin()
                }
                .setNegativeButton(R.string.cancel_label)
                .setCancelableOnOutsideClick(false)
                .build()
        }

        stopRecordingDialog!!.show()
    }

    override fun onMapClick(tap: LatLng) {

    }

    /**
     * Runs once the map is available. The render template is applied before centering and before
     * the camera mode is chosen from the current recording state.
     */
    override fun loadMapResources() {
        grabMap?.uiSettings?.isCompassEnabled = false
        grabMap?.addOnMoveListener(onCameraMoveListener)
        mapRender?.render(MapRenderTemplateIdentifier.RECORDING_KC)
        grabMap?.uiSettings?.setAllGesturesEnabled(true)
        mapRender?.centerOnCurrentLocation()
        mapRender?.updateCameraMode(getCameraMode(kartaCamRecordingViewModel.isRecording()))
        // Re-centering reapplies the recording-dependent camera mode, hides the button and logs
        // the recording state with the event.
        viewBinding.imageFragmentRecordingKartaCcpCenter.setOnClickListener {
            mapRender?.updateCameraMode(getCameraMode(kartaCamRecordingViewModel.isRecording()))
            mapRender?.centerOnCurrentLocation(zoom = null, tilt = null)
            viewBinding.imageFragmentRecordingKartaCcpCenter.isVisible = false

            val bundle = Bundle()
            bundle.putBoolean("is_recording", kartaCamRecordingViewModel.isRecording())
            firebaseAnalytics.logEvent("center_on_current_location", bundle)
        }
    }

    override fun loadGrids(forceLoad: Boolean) {
        super.loadGrids(forceLoad)
        // Every grid load shows the center button again, even if a manual mode switch had hidden
        // it.
        viewBinding.imageFragmentRecordingKartaCcpCenter.isVisible = true
    }

    override fun onUnmatchedRoadUpdate(coverageUpdate: ComplexRoadSegment) {
        mapRender?.updateRoadCoverageUnmatched(coverageUpdate)
    }

    override fun onMatchedRoadUpdate(renderingUpdate: RenderingUpdate) {
        mapRender?.updateRoadCoverageMatched(renderingUpdate)
    }

    /**
     * Creates the needed view model classes for the gap justification feature
     */
    private fun setupGapViewModelData() {
        // One error handler instance is shared by both gap justification factories.
        val apiErrorHandler = Injection.provideGenericJarvisApiErrorHandler(requireContext())

        val factoryDeprecated =
            Injection.provideGapJustificationViewModelFactoryDeprecated(
                Injection.provideGapJustificationUseCaseDeprecated(Injection.provideGapJustificationApiDeprecated(appPrefs)),
                apiErrorHandler,
                locationService,
                userRepository
            )
        // Scoped to this fragment's own viewModelStore, unlike kartaCamRecordingViewModel, which
        // is scoped to the activity.
        gapJustificationViewModelDeprecated =
            ViewModelProvider(viewModelStore, factoryDeprecated).get(GapJustificationViewModelDeprecated::class.java)

        val factory =
            Injection.provideGapJustificationViewModelFactory(
                Injection.provideGapJustificationNetworkHandler(
                    Injection.provideGapJustificationUseCase(
                        Injection.provideGapJustificationApi(
                            true, appPrefs
                        )
                    ), apiErrorHandler, userRepository
                )
            )
        // The new flow goes through a network handler that wraps the use case, the error handler
        // and the user repository.
        gapJustificationViewModel = ViewModelProvider(viewModelStore, factory).get(GapJustificationViewModel::class.java)
    }

    /**
     * Fetches GapJustification data through both the deprecated and the new gap justification view models
     */
    fun fetchGapJustification(
        taskParcelizeData: TaskParcelizeData
    ) {
        // Both requests run in one coroutine on lifecycleScope, deprecated first, and the
        // coroutine is cancelled when the fragment is destroyed. The empty lambdas ignore the
        // deprecated call's callbacks, and the map is updated through the observers in
        // observeGapJustification.
        lifecycleScope.launch {
            gapJustificationViewModelDeprecated.getGapJustification(
                taskParcelizeData,
                requireContext(), { },
                { }
            )

            gapJustificationViewModel.getGapJustification(requireContext(), taskParcelizeData.id)
        }
    }

    /**
     * Check for [kartaCamRecordingViewModel] recording status in order to update the UI accordingly
     */
    private fun observeRecordingStatusChange() {
        kartaCamRecordingViewModel.recordingObservable.observe(viewLifecycleOwner) {
            Log.d(TAG, "recordingObservable. Recording status: $it")
            // When recording starts, the overview toggle appears, the center button hides, and the
            // 3D mode is forced without an analytics event.
            if (it.isRecording) {
                viewBinding.imageFragmentRecordingKartaOverview.visibility = View.VISIBLE
                viewBinding.imageFragmentRecordingKartaCcpCenter.visibility = View.GONE
                is3D = true
                changeRenderingMode(is3D)
            } else {
                viewBinding.imageFragmentRecordingKartaOverview.visibility = View.GONE
                viewBinding.imageFragmentRecordingKartaCcpCenter.visibility = View.VISIBLE
                // Stored sequences are reloaded so the map shows what was just recorded.
                mapViewModel.loadLocalSequences()
                mapRender?.centerOnCurrentLocation()
                mapRender?.updateCameraMode(36)
                mapRender?.updateLocationRenderMode(18)
            }
        }
    }

    private fun observeOnMapRenderTask() {
        mapViewModel.mapRenderTasks.observe(viewLifecycleOwner) {
            // All tasks assigned to the user are drawn, whatever their status. Only RECORDING
            // tasks go to the task-detail fetch below.
            mapRender?.updateTasks(it.first.assignedToMeTasks.map { task -> task.toTaskParcelizeData() })
            if (appPrefs.getBooleanPreference("taskMapMapEfficientCollection")) {
                // The camera target stands in for the location here, so moving the map onto
                // another task grid can trigger a fetch.
                grabMap?.cameraPosition?.target?.let { latLng ->
                    //map move to different task grid
                    kartaCamRecordingViewModel.initFetchTaskDetailsIfRequired(latLng.toLocation(), it.first.assignedToMeTasks.filter { task -> task.status == GridStatus.RECORDING.status }, this)
                }
            }
        }
    }

    private fun observeLoadGridsIfRequired() {
        kartaCamRecordingViewModel.loadGrids.observe(viewLifecycleOwner) {
            // The value itself is unused; any non-null emission reloads the grids.
            it?.let {
                loadGrids()
            }
        }
    }

    /**
     * Example: is3D true gives location render mode 8, camera mode 34, tilt 60 and the 2D icon.
     * false gives 18, 36, zoom 14, tilt 0 and the 3D icon. The icon shows the mode that the next
     * tap would switch to.
     */
    private fun changeRenderingMode(
        is3D: Boolean,
        logEvent: Boolean = false
    ) {
        // location render mode values of the map sdk
        val gmuLocationRenderMode = if (is3D) {
            8
        } else {
            18
        }
        mapRender?.updateLocationRenderMode(gmuLocationRenderMode)
        val cameraMode: String
        if (is3D) {
            mapRender?.updateCameraMode(34)
            mapRender?.centerOnCurrentLocation(tilt = 60.0)
            viewBinding.imageFragmentRecordingKartaOverview.setIconResource(R.drawable.ic_2d)
            cameraMode = "camera_3d_switch"
        } else {
            mapRender?.updateCameraMode(36)
            mapRender?.centerOnCurrentLocation(zoom = 14.0, tilt = 0.0)
            viewBinding.imageFragmentRecordingKartaOverview.setIconResource(R.drawable.ic_3d)
            cameraMode = "camera_2d_switch"
        }
        // Only user-initiated switches log an event, named camera_3d_switch or camera_2d_switch.
        if (logEvent) {
            firebaseAnalytics.logEvent(cameraMode, null)
        }
    }

    private fun onSwitchRenderMode() {
        // Example: with is3D false, a tap sets it to true, applies the 3D values and logs
        // camera_3d_switch.
        is3D = !is3D
        changeRenderingMode(is3D, true)
    }

    // camera mode values of the map sdk
    private fun getCameraMode(isRecording: Boolean): Int {
        // These are the same camera values changeRenderingMode uses: 34 while recording and 36
        // otherwise.
        return if (isRecording) {
            34
        } else {
            36
        }
    }

}
