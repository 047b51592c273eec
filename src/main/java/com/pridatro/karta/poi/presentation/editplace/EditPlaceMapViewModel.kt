/*
 * Backs the edit-place map screen with three LiveData flags: recenter button visibility, satellite
 * toggle visibility and satellite enabled. It also pushes recenter targets into _userLocation,
 * inherited from EditPlaceBottomSheetViewModel. onRecenter publishes a given location directly, or
 * otherwise fetches the last known location on the dispatcher and publishes it from the main
 * thread. onPinLocationChange reverse-geocodes the pin off the main thread and posts whether
 * satellite imagery is available there.
 */
package com.pridatro.karta.poi.presentation.editplace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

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

class EditPlaceMapViewModel(
    private val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : EditPlaceBottomSheetViewModel() {

    /**
     * Holds the pending last-known-location fetch so the next onRecenter can cancel it before
     * starting anew.
     */
    private var recenterJob: Job? = null
    private val _isRecenterVisible = MutableLiveData<Boolean>()
    val isRecenterVisible: LiveData<Boolean> = _isRecenterVisible

    private val _isSatelliteImageryToggleVisible = MutableLiveData<Boolean>()
    val isSatelliteImageryToggleVisible: LiveData<Boolean> = _isSatelliteImageryToggleVisible

    private val _isSatelliteImageryEnabled = MutableLiveData<Boolean>()
    val isSatelliteImageryEnabled: LiveData<Boolean> = _isSatelliteImageryEnabled

    fun setRecenterVisibility(visibility: Boolean) {
        _isRecenterVisible.value = visibility
    }

    fun setSatelliteImagery(enabled: Boolean) {
        _isSatelliteImageryEnabled.value = enabled
    }

    fun onRecenter(animate: Boolean = false, location: GeoLatLng? = null) {
        // Cancelled even when a location is passed in, so an older fetch cannot land afterwards
        // and overwrite the given location.
        recenterJob?.cancel()

        // A null or GeoLatLng.empty location falls through to the last-known-location lookup.
        if (location != null && location != GeoLatLng.empty) {
            _userLocation.value = RecenterLocation(location, animate)
        } else {
            recenterJob = viewModelScope.launch(dispatcher) {
                try {
                    val loc = locationKitManager.lastKnownLocation()

                    // Back on the main thread because both _userLocation and setRecenterVisibility
                    // assign LiveData.value, which must be set there.
                    withContext(Dispatchers.Main) {
                        val geoLatLng = GeoLatLng(loc.latitude, loc.longitude)
                        _userLocation.value = RecenterLocation(geoLatLng, animate)
                        setRecenterVisibility(false)
                    }
                } catch (e: Exception) {
                    // Any failure is only logged: no location is published and the recenter button
                    // keeps its current visibility.
                    logger.e(TAG, e.message ?: "Location not found!")
                }
            }
        }
    }

    fun onPinLocationChange(location: GeoLatLng) {
        viewModelScope.launch(dispatcher) {
            try {
                val address = reverseGeoUseCase.reverseGeo(location)
                // postValue is used because this runs on the background dispatcher; a
                // NoSuchElementException from either call is logged and leaves the toggle
                // visibility unchanged.
                _isSatelliteImageryToggleVisible.postValue(
                    satelliteImageryCheckUseCase.isSatelliteImageryEnabledForCityOrLocation(
                        address.cityId,
                        location
                    )
                )
            } catch (e: NoSuchElementException) {
                logger.e(TAG, e.message ?: "")
            }
        }
    }

    /**
     * A value that was never set (null) counts as inactive.
     */
    fun isSatelliteLayerActive(): Boolean = _isSatelliteImageryEnabled.value == true

    companion object {
        private val TAG: String = "MapViewModel"
    }
}
