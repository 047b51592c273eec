/*
 * Turns the view model's location updates into a debounced mock-location flag and hands each
 * changed value to a collector. The class is itself a suspend function taking a CoroutineScope,
 * and invoke suspends until the combined flows finish or the caller is cancelled.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

internal class LandingPlaceViewModelTrackMockGpsLocationClosure(
    internal val viewModel: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Combine waits for a value from every source and then emits again on each new value. A
     * missing extras bundle or key counts as false. Repeated flags are dropped, and collectLatest
     * cancels any unfinished handling of the previous value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Turns accepted location updates into a debounced "is mock location" flag
        combine(
            viewModel.liveUserLocationChannel.asFlow(),
            viewModel.activeCampaignChannel.asFlow(),
            viewModel.beyondRadiusChannel.asFlow(),
            LandingPlaceViewModelTrackMockGpsLocationClosure1x1()
        )
            .filter { it.first }
            .map { it.second.extras?.getBoolean("IS_MOCK_LOCATION", false) ?: false }
            .debounce(viewModel.debounce)
            .distinctUntilChanged()
            .catch(LandingPlaceViewModelTrackMockGpsLocationClosure1x4(this))
            .collectLatest(LandingPlaceViewModelTrackMockGpsLocationClosure1x5(this))
    }
}
