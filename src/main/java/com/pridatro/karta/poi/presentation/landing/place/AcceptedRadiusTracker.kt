/*
 * Builds one flow that combines the live user location and reverse-geocode channels, turns the
 * second element of each resulting pair into a within-accepted-radius boolean, combines that with
 * the active campaign channel and hands the final boolean to the collector. Exceptions upstream of
 * catch go to its closure, and collectLatest cancels the handling of a previous value when a newer
 * one arrives.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The accepted-radius tracking coroutine.
 */
internal class AcceptedRadiusTracker(
    internal val viewModel: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Track location for acceptable radius
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val userLocationFlow = viewModel.liveUserLocationChannel.asFlow()
        val reverseGeoFlow = viewModel.reverseGeoChannel.asFlow()
        // combine emits only after both channels have produced a value, then again on each new
        // value of either; distinctUntilChanged drops repeated results.
        val combinedLocationFlow = combine(
            userLocationFlow,
            reverseGeoFlow,
            LandingPlaceViewModelTrackAcceptedRadiusClosure1x1(this@AcceptedRadiusTracker)
        ).distinctUntilChanged()

        val filteredLocationFlow =
            LandingPlaceViewModelTrackAcceptedRadiusInvokeSuspendInlinedFilterClosure1x1(combinedLocationFlow)

        // True while the distance in the pair is within the accepted radius
        val withinRadiusFlow = filteredLocationFlow.map { value ->
            val (_, radius) = value as Pair<*, *>
            (radius as Number).toDouble() <=
                viewModel.experimentalVariables.acceptedRadiusMeters
        }
        // Both the radius result and the campaign channel must have emitted before anything
        // reaches the collector.
        val campaignFlow = viewModel.activeCampaignChannel.asFlow()
        val campaignAwareFlow = withinRadiusFlow.combine(
            campaignFlow,
            LandingPlaceViewModelTrackAcceptedRadiusClosure1x4()
        )

        val filteredCampaignFlow =
            LandingPlaceViewModelTrackAcceptedRadiusInvokeSuspendInlinedFilterClosure1x2(campaignAwareFlow)

        // Only the boolean reaches the collector; the first element of the pair is dropped.
        val finalValueFlow = filteredCampaignFlow.map { value ->
            val (_, isWithinRadius) = value as Pair<*, Boolean>
            isWithinRadius
        }
        finalValueFlow
            .catch(LandingPlaceViewModelTrackAcceptedRadiusClosure1x7(this@AcceptedRadiusTracker))
            .collectLatest(LandingPlaceViewModelTrackAcceptedRadiusClosure1x8(this@AcceptedRadiusTracker))
    }
}
