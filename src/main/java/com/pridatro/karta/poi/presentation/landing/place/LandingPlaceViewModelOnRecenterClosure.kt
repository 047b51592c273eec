/*
 * Finds a location to recenter on and publishes it on the main thread. The cached fix is used
 * unless it lacks accuracy after landing or its lookup throws; in both cases getLatestLocation is
 * asked instead. If that fallback yields null, nothing is published and the recenter button stays
 * as it was.
 */
package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.RecenterLocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the user's location (falling back to a fresh fix when needed) and recenters on it.
 */
internal class LandingPlaceViewModelOnRecenterClosure(
        private val viewModel: LandingPlaceViewModel,
        private val landed: Boolean,
        private val defaultError: String?,
        private val checkAutoRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lastKnown = try {
            viewModel.locationKitManager.lastKnownLocation().run {
                // After landing, an inaccurate cached fix is replaced by a fresh one
                if (landed && !hasAccuracy()) {
                    viewModel.getLatestLocation(defaultError)
                } else {
                    this
                }
            }
        } catch (e: Exception) {
            // Any lookup exception is logged, with fixed text when its message is null, and then
            // the same fallback runs.
            viewModel.logger.e(LandingPlaceViewModel.TAG, e.message ?: "Location not found!")
            viewModel.getLatestLocation(defaultError)
        }
        lastKnown?.let { lastKnownLocation ->
            withContext(Dispatchers.Main) {
                GeoLatLng(lastKnownLocation.latitude, lastKnownLocation.longitude).let { geoLatLng ->
                    viewModel.sendAnalyticsEventForLocation(geoLatLng)
                    // The second flag is the inverse of landed: for example, landed=false gives
                    // true.
                    viewModel._userLocation.value = RecenterLocation(
                            geoLatLng,
                            !landed,
                            checkAutoRefresh
                    )
                    // Hidden once a location has been published.
                    viewModel.setRecenterVisibility(false)
                }
            }
        }
    }
}
