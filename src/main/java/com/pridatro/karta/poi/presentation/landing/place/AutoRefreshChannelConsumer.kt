/*
 * Turns map-location updates into an auto-refresh flag on the landing view model. Locations are
 * debounced by 1000 ms and each one is paired with the active mode's marker location and
 * visibility. The pairs go into an AutoRefreshFlow together with the scope, and every Boolean it
 * yields is posted to _isAutoRefresh. invoke suspends for as long as that collection runs.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest

class AutoRefreshChannelConsumer(
    private val channel: ConflatedBroadcastChannel<GeoLatLng>,
    private val model: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A location passes only after 1000 ms with no newer one. transformLatest cancels any
        // block still running for an older location.
        val mapLocation = channel.asFlow()
            .debounce(1000L)
            .transformLatest { latLng ->
                // pairs the current marker location with its visibility flag for the active mode
                val location = when {
                    // Branches are checked in order, so edit mode yields (null, null) even when a
                    // toggle is on.
                    model.isEditPlaceMode() -> Pair(null, null)
                    model.missingPlaceToggle.value == true -> Pair(
                        model.missingMarkers.value?.location,
                        true
                    )
                    // Reached only when the missing-place toggle is not true, so that toggle wins
                    // if both are set.
                    model._nearByPlaceToggle.value == true -> {
                        // With the heat map on, visibility comes from the heat-map LiveData and
                        // may be null; otherwise it is always true.
                        if (model.experimentalVariables.isHeatMapEnabled) {
                            Pair(
                                model.nearByMarkers.value?.location,
                                model._heatMapNearbyMarkerVisibility.value
                            )
                        } else {
                            Pair(model.nearByMarkers.value?.location, true)
                        }
                    }
                    else -> Pair(null, null)
                }
                emit(
                    Pair(latLng, location)
                )
            }
        val autoRefresh: Flow<Boolean> = AutoRefreshFlow(mapLocation, scope)
        // postValue allows this to run off the main thread.
        autoRefresh.collect { model._isAutoRefresh.postValue(it) }
    }
}
