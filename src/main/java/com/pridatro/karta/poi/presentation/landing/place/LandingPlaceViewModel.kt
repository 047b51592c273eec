/*
 * ViewModel for a map landing screen where the user places a pin and then adds a place, or adjusts
 * one, from the pin or from a suggested marker. Public methods either write LiveData directly or
 * send requests into channels. Each channel's consumer coroutine starts in viewModelScope when its
 * property is initialized. Several MediatorLiveData properties combine toggles, such as the
 * missing-place layer, the nearby layer and the heat map, into derived visibility flags. Methods
 * that assign `.value` must be called on the main thread. setToolbarTitle and setEditPlaceMode use
 * postValue, so their results arrive later than the call.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.annotation.SuppressLint
import android.location.Location
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker
import com.pridatro.karta.poi.component.location.GeoLocationRequest
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.Category
import com.pridatro.karta.poi.model.HeatMapIndicator
import com.pridatro.karta.poi.model.MissingMarkersRequest
import com.pridatro.karta.poi.model.MissingMarkersResponse
import com.pridatro.karta.poi.model.MissingPlaceMarker
import com.pridatro.karta.poi.model.NearByMarkersRequest
import com.pridatro.karta.poi.model.NearByMarkersResponse
import com.pridatro.karta.poi.model.NearByPlaceMarker
import com.pridatro.karta.poi.model.PoiDetail
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetViewModel
import com.pridatro.karta.poi.usecase.CampaignUseCase
import com.pridatro.karta.poi.usecase.MissingPlaceUseCase
import com.pridatro.karta.poi.usecase.NearByPlaceUseCase
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import com.pridatro.karta.poi.usecase.heatmap.HeatMapUseCase
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import com.pridatro.location.model.Accuracy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The screen state is split across many LiveData fields. Each MediatorLiveData and channel
 * consumer is handed this view model so it can read and write those fields.
 */
@Suppress("TooManyFunctions")
class LandingPlaceViewModel(
    /** LocationKitManager */
    internal val locationKitManager: LocationKitManager,
    /** ReverseGeoUseCase */
    internal val reverseGeoUseCase: ReverseGeoUseCase,
    /** SatelliteImageryCheckUseCase */
    internal val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    /** MissingPlaceUseCase */
    internal val missingPlaceUseCase: MissingPlaceUseCase,
    internal val nearByPlaceUseCase: NearByPlaceUseCase,
    /** CampaignUseCase */
    internal val campaignUseCase: CampaignUseCase,
    internal val heatMapUseCase: HeatMapUseCase,
    /** Logger */
    internal val logger: Logger,
    /** HomeScreenEventTracker */
    internal val homeScreenEventTracker: HomeScreenEventTracker,
    /** ExperimentalVariables */
    internal val experimentalVariables: ExperimentalVariables,
    /** KartaPoiSharedPreferences */
    internal val kartaPoiSharedPreferences: KartaPoiSharedPreferences,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,

    internal val debounce: Long = DEBOUNCE
) : EditPlaceBottomSheetViewModel() {

    /**
     * DEBOUNCE is the default for the `debounce` constructor argument. The two location intervals
     * are milliseconds for createDefaultLocationRequest. The heat map thresholds are zoom levels
     * checked in updateHeatMap: at zoom 15.5, nearby markers show (15.5 >= 15) and the heat map
     * indicator stays on (15.5 < 16).
     */
    companion object {
        private const val MISSING_PLACE_TOGGLE = false
        private const val NEARBY_PLACE_TOGGLE = false
        private const val DEBOUNCE: Long = 1000
        private const val AUTO_REFRESH_THRESHOLD = 50
        private const val DEFAULT_LOCATION_UPDATE_INTERVAL: Long = 3000
        private const val FASTEST_LOCATION_UPDATE_INTERVAL: Long = 500
        private const val HEAT_MAP_NEARBY_MARKER_VISIBILITY_THRESHOLD = 15
        private const val HEAT_MAP_TOGGLE_THRESHOLD = 16
        internal const val TAG = "LandingPlaceViewModel"
    }

    /**
     * Holds the most recent onRecenter coroutine so that the next call can cancel it before
     * starting another.
     */
    private var recenterJob: Job? = null

    private val recenterVisible = MutableLiveData<Boolean>()
    internal val pinVisible = MutableLiveData<Boolean>()
    internal val missingPlaceToggle = MutableLiveData<Boolean>()
    internal val missingMarkersResponse = MutableLiveData<MissingMarkersResponse>()
    internal val name = MutableLiveData<String>()
    private val missingPlaceDialogVisibility = MutableLiveData<Boolean>()
    private val missingMarkerObserver = MutableLiveData<MissingPlaceMarker>()
    private val selectedMissingMarker = MutableLiveData<MissingPlaceMarker>()
    private val missingPlaceDialogPosition = MutableLiveData<Int>()
    private val addNewPlace = MutableLiveData<Pair<PoiDetail?, AddPlaceType>>()
    internal val _loaderVisibility = MutableLiveData<Boolean>()
    internal val searchThisAreaVisibility = MutableLiveData<Boolean>()
    internal val buttonEnable = MutableLiveData<Boolean>()
    internal val submitReady = MutableLiveData<Boolean>()

    internal val _isSatelliteImageryToggleVisible = MutableLiveData<Boolean>()
    val isSatelliteImageryToggleVisible: LiveData<Boolean> = _isSatelliteImageryToggleVisible

    private val _isSatelliteImageryEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val isSatelliteImageryEnabled: LiveData<Boolean> = _isSatelliteImageryEnabled

    /**
     * Repeated identical titles from setToolbarTitle do not notify observers again.
     */
    val title = name.distinctUntilChanged()
    /**
     * Used by getLatestLocation, which takes only the first update from it.
     */
    internal val createDefaultLocationRequest =
        GeoLocationRequest(Accuracy.AccuracyHundredMetres,
            DEFAULT_LOCATION_UPDATE_INTERVAL,
            FASTEST_LOCATION_UPDATE_INTERVAL)
    val selectedMissingPlaceMarker: LiveData<MissingPlaceMarker> = selectedMissingMarker

    internal val nearByMarkersResponse = MutableLiveData<NearByMarkersResponse>()
    val nearByMarkers: LiveData<NearByMarkersResponse> = nearByMarkersResponse

    internal val _nearByPlaceToggle = MutableLiveData<Boolean>()
    val nearByPlaceToggle: LiveData<Boolean> = _nearByPlaceToggle

    private val _selectedNearByPlaceMarker = MutableLiveData<NearByPlaceMarker?>()
    val selectedNearByPlaceMarker: LiveData<NearByPlaceMarker?> = _selectedNearByPlaceMarker

    /**
     * The conflated broadcast channel keeps only the newest pin location. If the pin moves several
     * times while the Main-dispatcher consumer is busy, only the last position is handled.
     */
    internal val reverseGeoChannel = ConflatedBroadcastChannel<GeoLatLng>().apply {
        viewModelScope.launch(Dispatchers.Main,
            block = ReverseGeoChannelConsumer(this, this@LandingPlaceViewModel))
    }

    internal val activeCampaignChannel = ConflatedBroadcastChannel<Boolean>()

    /**
     * Its consumer runs on the injected dispatcher, which is IO by default, rather than on Main.
     */
    internal val liveUserLocationChannel = ConflatedBroadcastChannel<Location>().apply {
        viewModelScope.launch(dispatcher,
            block = LiveUserLocationForwarder(this, this@LandingPlaceViewModel))
    }

    internal val _showMockLocationNotification: MutableLiveData<Boolean> = MutableLiveData()
    val showMockLocationNotification: LiveData<Boolean> = _showMockLocationNotification

    /**
     * Recomputed whenever the plain pin flag or the missing-place toggle changes; each source has
     * its own handler.
     */
    val isPinVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(pinVisible, LandingPlaceViewModelIsPinVisibleClosure1x1(this))
        addSource(missingPlaceToggle, PinVisibleOnMissingPlaceToggle(this, this@LandingPlaceViewModel))
    }
    val isRecenterVisible: LiveData<Boolean> = recenterVisible
    val isMissingPlaceToggle: LiveData<Boolean> = missingPlaceToggle
    val missingMarkers: LiveData<MissingMarkersResponse> = missingMarkersResponse

    /**
     * A conflated Channel has one consumer, and a new request replaces any request not yet
     * received.
     */
    private val missingPlaceMarkerChannel = Channel<MissingMarkersRequest>(Channel.CONFLATED).apply {
        viewModelScope.launch(Dispatchers.Main,
            block = MissingPlaceMarkerRequestConsumer(this, this@LandingPlaceViewModel))
    }
    val isMissingPlaceDialogVisibility: LiveData<Boolean> = missingPlaceDialogVisibility

    val missingPlaceMarker: LiveData<MissingPlaceMarker> = MediatorLiveData<MissingPlaceMarker>().apply {
        addSource(selectedMissingMarker, LandingPlaceViewModelMissingPlaceMarkerClosure1x1(this))
        addSource(missingMarkerObserver, LandingPlaceViewModelMissingPlaceMarkerClosure1x2(this))
    }
    val missingPlaceDialogPositionValue: LiveData<Int> = missingPlaceDialogPosition
    val addNewMissingPlace: LiveData<Pair<PoiDetail?, AddPlaceType>> = addNewPlace

    /**
     * Combines the nearby toggle, the missing-place toggle and the explicit search-this-area flag
     * into one visibility value.
     */
    internal val searchVisibility: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_nearByPlaceToggle, SearchVisibleOnNearByPlaceToggle(this, this@LandingPlaceViewModel))
        addSource(missingPlaceToggle, SearchVisibleOnMissingPlaceToggle(this, this@LandingPlaceViewModel))
        addSource(searchThisAreaVisibility,
            SearchVisibleOnSearchThisArea(this, this@LandingPlaceViewModel))
    }
    val isSearchThisAreaVisibility: LiveData<Boolean> = searchVisibility
    /**
     * Reacts both to direct loader changes and to changes in the search-this-area visibility.
     */
    val loaderVisibility: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(_loaderVisibility, LoaderVisibleOnLoaderChange(this, this@LandingPlaceViewModel))
        addSource(isSearchThisAreaVisibility,
            LoaderVisibleOnSearchThisArea(this, this@LandingPlaceViewModel))
    }
    private val autoRefreshChannel: ConflatedBroadcastChannel<GeoLatLng> = ConflatedBroadcastChannel<GeoLatLng>().apply {
        viewModelScope.launch(dispatcher,
            block = AutoRefreshChannelConsumer(this, this@LandingPlaceViewModel))
    }
    internal val _isAutoRefresh = MutableLiveData<Boolean>()
    val isAutoRefresh: LiveData<Boolean> = _isAutoRefresh
    private val _checkAutoRefreshLocation = MutableLiveData<GeoLatLng>()
    val checkAutoRefreshLocation: LiveData<GeoLatLng> = _checkAutoRefreshLocation
    val isButtonEnable: LiveData<Boolean> = buttonEnable
    /**
     * Recomputed when button enablement or _userLocation changes. distinctUntilChanged keeps an
     * unchanged count from reaching observers again.
     */
    val showTooltips = MediatorLiveData<Int>().apply {
        addSource(buttonEnable, TooltipCountOnButtonEnable(this, this@LandingPlaceViewModel))
        addSource(_userLocation, TooltipCountOnUserLocation(this, this@LandingPlaceViewModel))
    }.distinctUntilChanged()

    /**
     * Conflated like the missing-place channel, so only the latest nearby-marker request is
     * processed.
     */
    private val nearByPlaceMarkerChannel = Channel<NearByMarkersRequest>(Channel.CONFLATED).apply {
        viewModelScope.launch(Dispatchers.Main,
            block = NearByPlaceMarkerRequestConsumer(this, this@LandingPlaceViewModel))
    }
    internal val _addThisPlaceEnable = MutableLiveData<Boolean>()
    val addThisPlaceEnable: LiveData<Boolean> = _addThisPlaceEnable
    internal val _realtimeLocation = MutableLiveData<GeoLatLng>()
    val realtimeLocation: LiveData<GeoLatLng> = _realtimeLocation
    internal val _showErrorRadiusToast = MutableLiveData<Boolean>()
    val showErrorRadiusToast: LiveData<Boolean> = _showErrorRadiusToast
    /**
     * Constructed with true as its initial value, so the consumer has a value to read as soon as
     * it subscribes, before anything is sent.
     */
    internal val beyondRadiusChannel = ConflatedBroadcastChannel<Boolean>(true).apply {
        viewModelScope.launch(Dispatchers.Main,
            block = ErrorRadiusToastConsumer(this, this@LandingPlaceViewModel))
    }
    internal val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _heatMapIndicator = MutableLiveData<HeatMapIndicator>()
    val heatMapIndicator: LiveData<HeatMapIndicator> = _heatMapIndicator
    internal val _heatMapLoaded = MutableLiveData<String?>()
    val heatMapLoaded: LiveData<String?> = _heatMapLoaded
    internal val _heatMapNearbyMarkerVisibility = MutableLiveData<Boolean>()
    val heatMapNearbyMarkerVisibility: LiveData<Boolean> = _heatMapNearbyMarkerVisibility
    private val _heatMapBottomSheetVisibility = MutableLiveData<Boolean>()
    val heatMapBottomSheetVisibility: LiveData<Boolean> = _heatMapBottomSheetVisibility
    internal val _heatMapPersistToggle = MutableLiveData<Boolean>()
    val heatMapPersistToggle: LiveData<Boolean> = _heatMapPersistToggle

    private val _editPlaceMode = MutableLiveData<NearByPlaceMarker?>()
    val editPlaceMode: LiveData<NearByPlaceMarker?> = _editPlaceMode

    /**
     * The send happens in a coroutine on the dispatcher, so the caller never waits on the
     * reverse-geocode consumer.
     */
    fun onPinLocationChange(location: GeoLatLng) {
        viewModelScope.launch(dispatcher) {
            reverseGeoChannel.send(location)
        }
    }

    fun setPinVisibility(visibility: Boolean) {
        pinVisible.value = visibility
    }

    fun setRecenterVisibility(visibility: Boolean) {
        recenterVisible.value = visibility
    }

    fun setSatelliteImagery(enabled: Boolean) {
        _isSatelliteImageryEnabled.value = enabled
    }

    /**
     * Cancelling the earlier job first means that only the newest recenter request runs to
     * completion. onMissingPlaceToggle calls this with landed = false.
     */
    fun onRecenter(landed: Boolean = true, defaultError: String? = null, dropPin: Boolean = false) {
        recenterJob?.cancel()
        recenterJob = viewModelScope.launch(dispatcher,
            block = LandingPlaceViewModelOnRecenterClosure(this, landed, defaultError, dropPin))
    }

    /**
     * The second argument is true only when _showErrorRadiusToast holds false. A null value
     * becomes false through the elvis operator.
     */
    internal fun sendAnalyticsEventForLocation(currentLocation: GeoLatLng) {
        homeScreenEventTracker.sendMyLocation(currentLocation,
            _showErrorRadiusToast.value?.not() ?: false,
            isSatelliteLayerActive(),
            isHeatMapLayerActive(),
            isNearByLayerActive())
    }

    fun sendDefault() {
        viewModelScope.launch(dispatcher, block = LandingPlaceViewModelSendDefaultClosure(this))
    }

    /**
     * Without forceToggle the value flips, and a null current value counts as off, so the first
     * call gives true. Turning the layer on or off hides search-this-area and sets the loader to
     * the new state. Turning it off also recenters without landing when the accepted-radius
     * experiment is above zero.
     */
    fun onMissingPlaceToggle(forceToggle: Boolean = false) {
        val onToggle = if (!forceToggle) missingPlaceToggle.value != true else true
        searchThisAreaVisibility.value = false
        _loaderVisibility.value = onToggle
        missingPlaceToggle.value = onToggle
        if (experimentalVariables.acceptedRadiusMeters > 0 && !onToggle) {
            onRecenter(false)
        }
    }

    /**
     * Zooming to the results is suppressed whenever the auto-refresh search area experiment is on,
     * whatever shouldZoom says.
     */
    fun onMissingPlaceMarker(location: GeoLatLng, shouldZoom: Boolean = true) {
        viewModelScope.launch(dispatcher) {
            missingPlaceMarkerChannel.send(
                MissingMarkersRequest(location,
                    shouldZoom && !experimentalVariables.isAutoRefreshSearchAreaEnabled))
        }
    }

    /**
     * Markers that are already checked or already selected are ignored. The previous marker is
     * deselected with dismiss = false, so the dialog stays open while the selection moves to the
     * clicked marker.
     */
    fun onClickMissingPlaceMarker(clickMarker: MissingPlaceMarker) {
        if (!clickMarker.checked && !clickMarker.selected) {
            deSelectMissingPlaceMarker(false)
            missingPlaceDialogVisibility.value = true
            clickMarker.selected = true
            selectedMissingMarker.value = clickMarker
        }
    }

    /**
     * Does nothing when no marker is selected. Otherwise the same marker object is mutated and
     * pushed through missingMarkerObserver, so the combined missingPlaceMarker LiveData sees it.
     * viewPort becomes false only when stayViewPort is true.
     */
    fun deSelectMissingPlaceMarker(dismiss: Boolean = true, stayViewPort: Boolean = false) {
        selectedMissingMarker.value?.let {
            if (dismiss) missingPlaceDialogVisibility.value = false
            it.selected = false
            it.viewPort = !stayViewPort
            missingMarkerObserver.value = it
        }
    }

    fun onMissingPlaceDialogPositionChanged(position: Int) {
        missingPlaceDialogPosition.value = position
    }

    /**
     * Runs on Main because it reads and writes LiveData values. The marker's checked flag comes
     * from the reject call, and then the dialog is dismissed through deSelectMissingPlaceMarker.
     */
    fun onRejectMissingPlaceMarker() {
        viewModelScope.launch(Dispatchers.Main) {
            getSelectedUncheckMissingPlaceMarker()?.apply {
                this.checked = missingPlaceUseCase.rejectInferredPoi(marker.title)
                deSelectMissingPlaceMarker()
            }
        }
    }

    /**
     * The non-local return inside apply makes the function yield null when the marker is no longer
     * selected or has already been checked.
     */
    private fun getSelectedUncheckMissingPlaceMarker(): MissingPlaceMarker? {
        return selectedMissingMarker.value?.apply { if (!selected || checked) return null }
    }

    /**
     * Does nothing unless submitReady is true. A selected marker, when useMarker is set, produces
     * an ADJUSTMENT built from the marker's position, title and snippet. Otherwise a non-null
     * location produces an ADD whose street comes from getStreet. If both are null, addNewPlace is
     * set to null. The user's last location falls back to GeoLatLng.empty.
     */
    fun onAddNewMissingPlace(location: GeoLatLng? = null, useMarker: Boolean = false, defaultStreet: String) {
        if (submitReady.value == true) {
            val onAddNew = if (useMarker) {
                selectedMissingMarker.value
            } else {
                null
            }
            val lastLocation = _userLocation.value
            addNewPlace.value = onAddNew?.marker?.let { marker ->
                PoiDetail(marker.snippet,
                    Address(),
                    marker.position,
                    lastLocation?.location ?: GeoLatLng.empty,
                    Category(),
                    marker.title,
                    null) to AddPlaceType.ADJUSTMENT
            } ?: location?.let {
                PoiDetail("",
                    Address(null, getStreet(name.value, defaultStreet), null, null),
                    it,
                    lastLocation?.location ?: GeoLatLng.empty,
                    Category(),
                    null,
                    null) to AddPlaceType.ADD
            }
        }
    }

    /**
     * The area button shows only when it is requested and at least one marker layer is on. With
     * both toggles off, visible = true still gives false.
     */
    fun showSearchThisArea(visible: Boolean) {
        searchThisAreaVisibility.value = visible && (
            missingPlaceToggle.value == true
                || nearByPlaceToggle.value == true)
    }

    /**
     * Pin positions go through the conflated auto-refresh channel, so only the latest position is
     * handled.
     */
    fun checkAutoRefresh(pinLocation: GeoLatLng) {
        viewModelScope.launch(dispatcher) {
            autoRefreshChannel.send(pinLocation)
        }
    }

    fun buttonEnable(enable: Boolean) {
        buttonEnable.value = enable
    }

    fun checkCampaignAvailable(location: GeoLatLng, defaultError: String) {
        viewModelScope.launch(dispatcher,
            block = LandingPlaceViewModelCheckCampaignAvailableClosure(this, location, defaultError))
    }

    /**
     * postValue lets this be called from background threads; submitReady is posted before the
     * name.
     */
    fun setToolbarTitle(title: String, submitReady: Boolean = true) {
        this.submitReady.postValue(submitReady)
        name.postValue(title)
    }

    /**
     * Returns without launching when the accepted-radius experiment is zero or negative.
     */
    fun trackAcceptedRadius() {
        if (experimentalVariables.acceptedRadiusMeters <= 0) return
        viewModelScope.launch(dispatcher, block = AcceptedRadiusTracker(this))
    }

    /**
     * The loader is turned on immediately on the caller's thread, before the request is even
     * queued.
     */
    fun onNearByPlaceMarker(location: GeoLatLng, language: String, shouldZoom: Boolean = true) {
        _loaderVisibility.value = true
        viewModelScope.launch(dispatcher) {
            nearByPlaceMarkerChannel.send(
                NearByMarkersRequest(location,
                    language,
                    shouldZoom && !experimentalVariables.isAutoRefreshSearchAreaEnabled))
        }
    }

    /**
     * nearByPlaceToggle wraps _nearByPlaceToggle, so the reads below already see the new value.
     * Turning the layer off leaves edit mode. With the heat map enabled and loaded, it also hides
     * the indicator and forces nearby-marker visibility back to true. The toggle state is saved to
     * preferences only when the heat map experiment is on.
     */
    fun onNearByPlaceToggle(forceToggle: Boolean = false) {
        val onToggle = if (!forceToggle) _nearByPlaceToggle.value != true else true
        _nearByPlaceToggle.value = onToggle
        if (nearByPlaceToggle.value != true) {
            resetEditPlaceMode()
        }
        if (experimentalVariables.isHeatMapEnabled) {
            if (nearByPlaceToggle.value == false && heatMapLoaded.value != null) {
                _heatMapIndicator.value = HeatMapIndicator(false)
                if (_heatMapNearbyMarkerVisibility.value != true) {
                    _heatMapNearbyMarkerVisibility.value = true
                }
            }
            kartaPoiSharedPreferences.setHeatMapToggleState(nearByPlaceToggle.value == true)
        }
    }

    /**
     * Clicking the already-selected marker does nothing; otherwise the previous selection is
     * cleared first.
     */
    fun onClickNearByPlaceMarker(clickMarker: NearByPlaceMarker) {
        if (clickMarker.selected) return
        deSelectNearByPlaceMarker()
        clickMarker.selected = true
        _selectedNearByPlaceMarker.value = clickMarker
    }

    /**
     * Assigning the same object again makes observers see the mutated selected flag. With no
     * selection, this just sets null again.
     */
    fun deSelectNearByPlaceMarker() {
        _selectedNearByPlaceMarker.value?.selected = false
        _selectedNearByPlaceMarker.value = _selectedNearByPlaceMarker.value
    }

    /**
     * take(1) ends collection after the first location, so updates stop once one arrives. If the
     * flow ends without a value, for example after the catch handler swallows an error, the result
     * is null.
     */
    @VisibleForTesting
    internal suspend fun getLatestLocation(defaultError: String? = null): Location? =
        locationKitManager.locationUpdates(createDefaultLocationRequest)
            .catch(LandingPlaceViewModelGetLatestLocationClosure2(this, defaultError))
            .take(1)
            .singleOrNull()

    /**
     * For example, a name equal to unnamedRoad gives "", and so does a blank or null name; any
     * other name is returned unchanged.
     */
    private fun getStreet(name: String?, unnamedRoad: String) =
        if (name.isNullOrBlank() || name == unnamedRoad) "" else name

    fun checkHeatMapPersistToggle() {
        viewModelScope.launch(dispatcher, block = LandingPlaceViewModelCheckHeatMapPersistToggleClosure(this))
    }

    fun onHeatMapToggle(forceToggle: Boolean = false) {
        // Without forceToggle this flips the bottom sheet, and a null value counts as hidden; with
        // forceToggle it always shows.
        _heatMapBottomSheetVisibility.value = if (!forceToggle) _heatMapBottomSheetVisibility.value != true else true
    }

    fun loadHeatMap() {
        viewModelScope.launch(dispatcher, block = LandingPlaceViewModelLoadHeatMapClosure(this))
    }

    /**
     * Runs only when the nearby layer is on and a heat map has loaded. At zoom 14 the nearby
     * markers hide, a visible search-area button hides, edit mode resets, and the indicator shows
     * with zoom 14. At zoom 16 the markers show, and the indicator hides. Visibility is written
     * only when it changes, so edit mode is not reset on every zoom step.
     */
    fun updateHeatMap(zoomLevel: Float, ignoreNearby: Boolean = false) {
        if (nearByPlaceToggle.value == true && heatMapLoaded.value != null) {
            if (!ignoreNearby) {
                val showNearbyMarkers = zoomLevel >= HEAT_MAP_NEARBY_MARKER_VISIBILITY_THRESHOLD
                when {
                    searchThisAreaVisibility.value == true -> {
                        searchThisAreaVisibility.value = showNearbyMarkers
                    }
                    showNearbyMarkers -> {
                        if (!experimentalVariables.isAutoRefreshSearchAreaEnabled) showSearchThisArea(true)
                    }
                }
                if (_heatMapNearbyMarkerVisibility.value != showNearbyMarkers) {
                    _heatMapNearbyMarkerVisibility.value = showNearbyMarkers
                    if (!showNearbyMarkers) {
                        resetEditPlaceMode()
                    }
                }
            }
            if (zoomLevel < HEAT_MAP_TOGGLE_THRESHOLD) {
                _heatMapIndicator.value = HeatMapIndicator(true, zoomLevel)
            } else {
                _heatMapIndicator.value = HeatMapIndicator(false)
            }
        }
    }

    /**
     * The mock-location check runs on Main because its handler writes LiveData such as
     * _showMockLocationNotification.
     */
    @SuppressLint("CheckResult")
    fun trackMockGpsLocation() {
        viewModelScope.launch(Dispatchers.Main, block = LandingPlaceViewModelTrackMockGpsLocationClosure(this))
    }

    /**
     * The comparison uses the current value, but the update is posted. So isEditPlaceMode called
     * right afterwards can still return the old state. Entering edit mode hides the loader at
     * once.
     */
    fun setEditPlaceMode(nearByPlaceMarker: NearByPlaceMarker?) {
        if (_editPlaceMode.value != nearByPlaceMarker) {
            if (nearByPlaceMarker != null) {
                _loaderVisibility.value = false
            }
            _editPlaceMode.postValue(nearByPlaceMarker)
        }
    }

    fun resetEditPlaceMode() {
        setEditPlaceMode(null)
    }

    fun isEditPlaceMode() = _editPlaceMode.value != null

    /**
     * When the heat map experiment is on, the nearby layer counts only while its markers are
     * visible at the current zoom.
     */
    fun isNearByLayerActive() = when {
        !experimentalVariables.isHeatMapEnabled -> _nearByPlaceToggle.value == true
        else -> _nearByPlaceToggle.value == true && _heatMapNearbyMarkerVisibility.value == true
    }

    fun isSatelliteLayerActive() = _isSatelliteImageryEnabled.value == true

    /**
     * True only when an indicator exists and its show flag is set, so a null indicator means
     * inactive.
     */
    fun isHeatMapLayerActive() = _heatMapIndicator.value?.show == true
}
