/*
 * Keeps the map screen's UI state in LiveData and turns pin moves into a debounced reverse-geocode
 * stream. Each pin location is sent into a conflated channel. A collector started in init on the
 * main thread reads that channel and fills the title, street name and satellite-toggle visibility.
 * Recentering either publishes a given location at once or launches a cancellable job on the
 * injected dispatcher. That job is built from the recenter closure class, which writes
 * lastKnownLocation itself.
 */
package com.pridatro.karta.poi.presentation.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.RecenterLocation
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce

class MapViewModel(
    internal val locationKitManager: LocationKitManager,
    private val reverseGeoUseCase: ReverseGeoUseCase,
    private val satelliteImageryCheckUseCase: SatelliteImageryCheckUseCase,
    internal val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * Only the latest recenter lookup is kept, and onRecenter cancels it first, so an older lookup
     * cannot publish after a newer request.
     */
    private var recenterJob: Job? = null

    private val recenterVisible = MutableLiveData<Boolean>()
    private val pinVisible = MutableLiveData<Boolean>()
    /**
     * This is internal so the recenter closures can write it; recenterLocation is the read-only
     * view of it.
     */
    internal val lastKnownLocation = MutableLiveData<RecenterLocation>()
    val isPinVisible: LiveData<Boolean> = pinVisible
    val isRecenterVisible: LiveData<Boolean> = recenterVisible
    val recenterLocation: LiveData<RecenterLocation> = lastKnownLocation

    private val _isSatelliteImageryToggleVisible = MutableLiveData<Boolean>()
    val isSatelliteImageryToggleVisible: LiveData<Boolean> = _isSatelliteImageryToggleVisible

    private val _reverseGeo = MutableLiveData<String>()
    val reverseGeo: LiveData<String> = _reverseGeo

    private val _title = MutableLiveData<String>()
    /**
     * distinctUntilChanged drops repeats, so geocoding the same street again does not emit the
     * title a second time.
     */
    val title: LiveData<String> = _title.distinctUntilChanged()

    /**
     * CONFLATED keeps only the newest unread location, so a send never suspends and faster pin
     * moves replace older ones.
     */
    private val reverseGeoChannel = Channel<GeoLatLng>(Channel.CONFLATED)

    fun setPinVisibility(visibility: Boolean) {
        pinVisible.value = visibility
    }

    fun setRecenterVisibility(visibility: Boolean) {
        recenterVisible.value = visibility
    }

    /**
     * A null location or GeoLatLng.empty hands resolution to the closure job; any other location
     * is published directly. For example, onRecenter(true, p) emits RecenterLocation(p, true,
     * false) with no job launched.
     */
    fun onRecenter(animate: Boolean = false, location: GeoLatLng? = null) {
        recenterJob?.cancel()
        if (location == null || location == GeoLatLng.empty) {
            recenterJob = viewModelScope.launch(dispatcher, block = MapViewModelOnRecenterClosure(this, animate))
        } else {
            lastKnownLocation.value = RecenterLocation(location, animate, false)
        }
    }

    fun onPinLocationChange(location: GeoLatLng) {
        viewModelScope.launch(dispatcher) {
            reverseGeoChannel.send(location)
        }
    }

    fun setToolbarTitle(title: String) {
        // postValue lets callers off the main thread set the title, which is then applied on the
        // main thread.
        _title.postValue(title)
    }

    /**
     * This is false both when the value is still unset (null) and when it is false.
     */
    fun isSatelliteLayerActive() = _isSatelliteImageryToggleVisible.value == true

    companion object {
        private const val DEBOUNCE = 200L
        internal const val TAG = "MapViewModel"
    }

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // With debounce(200), pins sent at 0, 100 and 250 ms lead to one geocode, for the 250
            // ms pin, at about 450 ms.
            reverseGeoChannel.consumeAsFlow()
                .debounce(DEBOUNCE)
                .collect {
                    try {
                        val geo = reverseGeoUseCase.reverseGeo(it)
                        _title.postValue(geo.streetName)
                        _reverseGeo.value = geo.streetName
                        // The satellite check takes the city id from the geocode result together
                        // with the raw pin location.
                        _isSatelliteImageryToggleVisible.value =
                            satelliteImageryCheckUseCase.isSatelliteImageryEnabledForCityOrLocation(
                                geo.cityId,
                                it
                            )
                    } catch (e: NoSuchElementException) {
                        // Only NoSuchElementException is caught; its message (or an empty string)
                        // is logged and collection goes on for later pins.
                        logger.e(TAG, e.message.orEmpty())
                    }
                }
        }
    }

}
