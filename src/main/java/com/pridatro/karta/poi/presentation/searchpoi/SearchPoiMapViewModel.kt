/*
 * Holds the search map screen's UI state as LiveData: recenter button visibility, the satellite
 * toggle's visibility and on/off state, the search result POIs and the selected marker.
 * Recentering either publishes a given location directly or reads the last known location on the
 * injected dispatcher, then switches to Main to publish it and hide the recenter button. Pin moves
 * reverse-geocode off the main thread and post whether the satellite toggle should show. Marker
 * selection keeps one marker flagged by clearing the previous one first.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.model.RecenterLocation
import com.pridatro.karta.poi.model.SearchPoiMarker
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetViewModel
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchPoiMapViewModel(
    val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : EditPlaceBottomSheetViewModel() {

    private val recenterVisible = MutableLiveData<Boolean>()
    val isRecenterVisible: LiveData<Boolean>
        get() = recenterVisible

    fun setRecenterVisibility(visibility: Boolean) {
        recenterVisible.value = visibility
    }

    private val _isSatelliteImageryToggleVisible  = MutableLiveData<Boolean>()
    val isSatelliteImageryToggleVisible: LiveData<Boolean> get() = _isSatelliteImageryToggleVisible

    private val _isSatelliteImageryEnabled  = MutableLiveData<Boolean>()
    val isSatelliteImageryEnabled: LiveData<Boolean> get() = _isSatelliteImageryEnabled

    fun setSatelliteImagery(isEnabled: Boolean) {
        _isSatelliteImageryEnabled.value = isEnabled
    }

    /**
     * Kept so each new recenter call cancels a pending lookup, stopping a slow last-known-location
     * result from overwriting a newer location.
     */
    private var recenterJob: Job? = null
    fun onRecenter(animate: Boolean = false, location: GeoLatLng? = null) {
        recenterJob?.cancel()
        // Both null and GeoLatLng.empty take the fallback path; any other location is published at
        // once on the calling thread.
        if (location == null || location == GeoLatLng.empty) {
            // No usable location given: fall back to the device's last known location
            recenterJob = viewModelScope.launch(dispatcher) {
                try {
                    val lastLocation = locationKitManager.lastKnownLocation()
                    // LiveData.value must be set on the main thread, hence the switch away from
                    // the background dispatcher.
                    withContext(Dispatchers.Main) {
                        val geoLatLng = GeoLatLng(lastLocation.latitude, lastLocation.longitude)
                        _userLocation.value = RecenterLocation(geoLatLng, animate)
                        setRecenterVisibility(false)
                    }
                } catch (e: Exception) {
                    // Failures are only logged, so the recenter button keeps its current
                    // visibility.
                    logger.e(TAG, e.message ?: "Location not found!")
                }
            }
        } else _userLocation.value =
            RecenterLocation(location, animate)
    }

    fun onPinLocationChange(location: GeoLatLng) {
        viewModelScope.launch(dispatcher) {
            try {
                val reverseGeoItem = reverseGeoUseCase.reverseGeo(location)
                // postValue is used because this runs on the background dispatcher.
                _isSatelliteImageryToggleVisible.postValue(
                    satelliteImageryCheckUseCase.isSatelliteImageryEnabledForCityOrLocation(
                        cityId = reverseGeoItem.cityId,
                        location = location
                    )
                )
            } catch (e: NoSuchElementException) {
                // When this exception is caught, the toggle visibility keeps its previous value.
                logger.e(TAG, e.message ?: "")
            }
        }
    }

    private val _searchPoiMarkers = MutableLiveData<List<PoiItem>>()
    val searchPoiMarkers: LiveData<List<PoiItem>>
        get() = _searchPoiMarkers

    fun setSearchPoiList(searchPoiList: List<PoiItem>) {
        _searchPoiMarkers.value = searchPoiList
    }

    private val _selectedSearchPoiMarker = MutableLiveData<SearchPoiMarker>()
    val selectedSearchPoiMarker: LiveData<SearchPoiMarker>
        get() = _selectedSearchPoiMarker

    fun onSearchPoiMarkerSelected(clickMarker: SearchPoiMarker) {
        // Clicking an already selected marker does nothing; otherwise, selecting B while A is
        // selected leaves A.selected false and B.selected true.
        if (!clickMarker.selected) {
            deSelectSearchPoiMarker()
            _selectedSearchPoiMarker.value =
                clickMarker.apply {
                    this.selected = true
                }
        }
    }

    fun deSelectSearchPoiMarker() {
        // Re-sets the same object with its flag cleared so observers are notified; when nothing
        // was selected the value stays null.
        _selectedSearchPoiMarker.value =
            _selectedSearchPoiMarker.value?.apply {
                this.selected = false
            }
    }

    fun isSatelliteLayerActive(): Boolean {
        // A value that was never set (null) counts as inactive.
        return _isSatelliteImageryEnabled.value == true
    }

    companion object {
        private const val TAG = "MapViewModel"
    }
}
