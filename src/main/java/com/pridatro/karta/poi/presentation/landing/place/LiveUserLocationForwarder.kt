/*
 * Streams device locations from the view model's location manager, requested with its default
 * request, into a conflated broadcast channel, so a slow reader sees only the newest fix.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.location.Location

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/** Forwards debounced, de-duplicated location updates into the [channel] */
internal class LiveUserLocationForwarder(
    private val channel: ConflatedBroadcastChannel<Location>,
    private val model: LandingPlaceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A fix is forwarded once it outlasts the model's debounce and differs from the previous
        // fix; an upstream error is logged and stops forwarding.
        model.locationKitManager.locationUpdates(model.createDefaultLocationRequest)
            .debounce(model.debounce)
            .distinctUntilChanged()
            .catch { e -> model.logger.e(LandingPlaceViewModel.TAG, e.message ?: "") }
            .collectLatest { location -> channel.send(location) }
    }
}
