/*
 * Finds the device's position once and publishes it to the user-location LiveData inherited from
 * the base sheet view model. initUserLocation runs on the injected dispatcher and uses the last
 * known fix when it reports an accuracy. Otherwise, or when that lookup throws, it takes a single
 * update from the stream built with the hundred-metre request. Only a non-null result is posted,
 * on Main because LiveData values must be set on the main thread, as a non-animated recentre.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.GeoLocationRequest
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.RecenterLocation
import com.pridatro.location.model.Accuracy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.flow.take

class EditPlaceBottomSheetInFullScreenViewModel(
    private val locationKitManager: LocationKitManager,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : EditPlaceBottomSheetViewModel() {
    private val createDefaultLocationRequest = GeoLocationRequest(
        Accuracy.AccuracyHundredMetres,
        DEFAULT_LOCATION_UPDATE_INTERVAL,
        FASTEST_LOCATION_UPDATE_INTERVAL,
    )

    fun initUserLocation() {
        viewModelScope.launch(dispatcher) {
            val location = try {
                val lastKnownLocation = locationKitManager.lastKnownLocation()
                // A last known fix without accuracy is not trusted, so a fresh update is requested
                // instead.
                if (lastKnownLocation.hasAccuracy()) {
                    lastKnownLocation
                } else {
                    getLatestLocation()
                }
            } catch (e: Exception) {
                logger.e(TAG, e.message ?: "Location not found!")
                getLatestLocation()
            }

            // A null location means the stream ended or failed without emitting, and then nothing
            // is published.
            if (location != null) {
                withContext(Dispatchers.Main) {
                    _userLocation.value = RecenterLocation(
                        GeoLatLng(
                            location.latitude,
                            location.longitude
                        ),
                        animate = false
                    )
                }
            }
        }
    }

    /**
     * Upstream errors are logged and swallowed by catch, so the flow completes empty and
     * singleOrNull yields null; take(1) stops collection after the first emitted location.
     */
    private suspend fun getLatestLocation(): Location? {
        return locationKitManager
            .locationUpdates(createDefaultLocationRequest)
            .catch {
                logger.e(TAG, "Location not found!")
            }.take(count = 1)
            .singleOrNull()
    }

    companion object {
        private val TAG = this::class.java.simpleName
        private const val DEFAULT_LOCATION_UPDATE_INTERVAL = 3000L
        private const val FASTEST_LOCATION_UPDATE_INTERVAL = 500L
    }
}
