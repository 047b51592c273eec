/*
 * Keeps the home screen's state. It waits until location permission is reported as granted, takes
 * the first location update, fetches the home feed for that position and publishes it through
 * LiveData. locationGranted posts to a LiveData that loadHomeFeed reads as a flow. searchPOI
 * starts a job built by HomeViewModelSearchPOIClosure, which receives this view model.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.GeoLocationRequest
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.model.toGeoLatLng
import com.pridatro.karta.poi.model.HomeFeed
import com.pridatro.karta.poi.usecase.HomeFeedUseCase
import com.pridatro.location.model.Accuracy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take

class HomeViewModel(
    internal val locationKitManager: LocationKitManager,
    private val homeFeedUseCase: HomeFeedUseCase,
    internal val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseViewModel() {

    /**
     * Holds the running search job so the next searchPOI call can cancel it; it is null until the
     * first call.
     */
    private var searchPOIScreenJob: Job? = null

    internal val createDefaultLocationRequest =
        GeoLocationRequest(
            accuracy = Accuracy.AccuracyHundredMetres,
            interval = DEFAULT_LOCATION_UPDATE_INTERVAL,
            fastestInterval = FASTEST_LOCATION_UPDATE_INTERVAL
        )

    /**
     * Only true values pass loadHomeFeed's filter, so posting false never starts a location
     * request.
     */
    internal val _locationGranted = MutableLiveData<Boolean>()
    private val _homeFeed = MutableLiveData<HomeFeed>()
    val homeFeed: LiveData<HomeFeed> = _homeFeed

    internal val _searchPOITrigger = MutableLiveData<GeoLatLng>()
    val searchPOITrigger: LiveData<GeoLatLng> = _searchPOITrigger

    fun locationGranted(granted: Boolean) {
        _locationGranted.postValue(granted)
    }

    fun loadHomeFeed() {
        viewModelScope.launch(dispatcher) {
            _locationGranted.asFlow()
                .filter { it }
                .flatMapConcat {
                    locationKitManager.locationUpdates(createDefaultLocationRequest)
                }
                .catch {
                    // This catch sits before the feed fetch, so it only handles errors from the
                    // permission or location stages; after logging, the flow ends without posting
                    // a feed.
                    logger.e(TAG, it.message ?: "")
                }.flatMapConcat {
                    // The take(1) below means only the first location yields a feed; after that,
                    // collection stops and upstream location updates are cancelled.
                    flowOf(homeFeedUseCase.getHomeFeed(it.toGeoLatLng()))
                }.take(1).collect {
                    _homeFeed.postValue(it)
                }
        }
    }

    fun searchPOI() {
        // Cancelling before reassigning keeps at most one search job started here running at a
        // time.
        searchPOIScreenJob?.cancel()
        searchPOIScreenJob = viewModelScope.launch(dispatcher, block = HomeViewModelSearchPOIClosure(this))
    }

    companion object {
        const val TAG = "HomeViewModel"
        private const val DEFAULT_LOCATION_UPDATE_INTERVAL = 3000L
        private const val FASTEST_LOCATION_UPDATE_INTERVAL = 500L
    }
}
