@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.home

import androidx.lifecycle.asFlow

import com.pridatro.karta.poi.component.map.geo.model.toGeoLatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take

/**
 * Once location access is granted, resolves a single location (falling back to live updates
 * when the last known one has no accuracy) and posts it as the POI search trigger.
 */
internal class HomeViewModelSearchPOIClosure(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs until one location is posted. Each grant emission with true fetches the last known
     * location; errors from either lookup are logged and end the flow without posting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._locationGranted.asFlow()
                .filter { it }
                .flatMapConcat { flowOf(viewModel.locationKitManager.lastKnownLocation()) }
                .catch { viewModel.logger.e(HomeViewModel.TAG, it.message ?: "") }
                .flatMapConcat {
                    // A last known location without accuracy falls back to live updates, of which
                    // only the first is used.
                    if (it.hasAccuracy()) {
                        flowOf(it)
                    } else {
                        viewModel.locationKitManager.locationUpdates(viewModel.createDefaultLocationRequest)
                    }
                }
                .catch { viewModel.logger.e(HomeViewModel.TAG, it.message ?: "") }
                .take(1)
                .collect {
                    // postValue lets this run off the main thread; the trigger carries the
                    // location converted to a geo lat/lng.
                    viewModel._searchPOITrigger.postValue(it.toGeoLatLng())
                }
    }
}
