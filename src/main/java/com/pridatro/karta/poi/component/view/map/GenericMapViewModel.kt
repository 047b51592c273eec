/*
 * Holds map screen state as LiveData for a view to observe: where to recenter, whether the
 * recenter control, satellite toggle and pin show, and whether satellite imagery is on. onRecenter
 * either publishes a given coordinate at once or, for null or GeoLatLng.empty, fetches the last
 * known location in the background and publishes it on the main thread, hiding the recenter
 * control. onPinLocationChange reverse-geocodes a pin position in the background and posts whether
 * satellite imagery is offered there. The setters write with value, so they must be called on the
 * main thread.
 */
package com.pridatro.karta.poi.component.view.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.RecenterLocation
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase
import java.util.NoSuchElementException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Background work in onRecenter and onPinLocationChange runs on dispatcher, which is IO unless
 * another is passed in.
 */
class GenericMapViewModel(
    private val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * Only the latest lookup-based recenter is tracked; onRecenter cancels it on every call, so a
     * pending lookup is stopped before a newer target is set.
     */
    private var recenterJob: Job? = null

    private val _userLocation = MutableLiveData<RecenterLocation>()
    val userLocation: LiveData<RecenterLocation>
        get() = _userLocation

    private val recenterVisible = MutableLiveData<Boolean>()
    val isRecenterVisible: LiveData<Boolean>
        get() = recenterVisible

    private val _isSatelliteImageryToggleVisible = MutableLiveData<Boolean>()
    val isSatelliteImageryToggleVisible: LiveData<Boolean>
        get() = _isSatelliteImageryToggleVisible

    private val _isSatelliteImageryEnabled = MutableLiveData<Boolean>()
    val isSatelliteImageryEnabled: LiveData<Boolean>
        get() = _isSatelliteImageryEnabled

    private val _isPinVisible = MutableLiveData<Boolean>()
    val isPinVisible: LiveData<Boolean>
        get() = _isPinVisible

    fun setRecenterVisibility(visibility: Boolean) {
        recenterVisible.value = visibility
    }

    fun setSatelliteImagery(enabled: Boolean) {
        _isSatelliteImageryEnabled.value = enabled
    }

    fun onRecenter(
        animate: Boolean = false,
        location: GeoLatLng? = null,
        zoomLevel: Float = 16f
    ) {
        recenterJob?.cancel()
        // GeoLatLng.empty is handled like null and falls through to the last-known-location
        // lookup.
        if (location != null && location != GeoLatLng.empty) {
            _userLocation.value =
                RecenterLocation(
                    location = location,
                    animate = animate,
                    zoomLevel = zoomLevel
                )
        } else {
            recenterJob = viewModelScope.launch(dispatcher) {
                try {
                    val lastKnownLocation = locationKitManager.lastKnownLocation()
                    // LiveData.value may only be set on the main thread, so the result is handed
                    // back from the background dispatcher before publishing.
                    withContext(Dispatchers.Main) {
                        // With no last known location the !! throws NullPointerException, which
                        // the catch below logs, leaving userLocation and the recenter visibility
                        // unchanged.
                        val lastKnownLatLng = GeoLatLng(
                            latitude = lastKnownLocation?.latitude!!,
                            longitude = lastKnownLocation.longitude
                        )
                        _userLocation.value = RecenterLocation(
                            location = lastKnownLatLng,
                            animate = animate,
                            zoomLevel = zoomLevel
                        )
                        setRecenterVisibility(false)
                    }
                } catch (e: Exception) {
                    logger.e(TAG, e.message ?: "Location not found!")
                }
            }
        }
    }

    fun onPinLocationChange(location: GeoLatLng) {
        viewModelScope.launch(dispatcher) {
            try {
                val reverseGeoLocation = reverseGeoUseCase.reverseGeo(location)
                // postValue is needed because this runs on the background dispatcher; the check
                // gets both the city id from reverse geocoding and the raw pin coordinate.
                _isSatelliteImageryToggleVisible.postValue(
                    satelliteImageryCheckUseCase.isSatelliteImageryEnabledForCityOrLocation(
                        reverseGeoLocation.cityId,
                        location
                    )
                )
            } catch (noSuchElementException: NoSuchElementException) {
                // A NoSuchElementException from either use case is only logged, so the toggle
                // keeps its previous visibility.
                logger.e(TAG, noSuchElementException.message ?: "")
            }
        }
    }

    fun isSatelliteLayerActive(): Boolean {
        // A value never set (null) counts as disabled.
        return _isSatelliteImageryEnabled.value == true
    }

    fun setPinVisibility(isPinVisible: Boolean) {
        _isPinVisible.value = isPinVisible
    }

    companion object {
        private const val TAG = "GenericMapViewModel"
    }
}
