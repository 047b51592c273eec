/*
 * Collects positions from a conflated channel and passes only settled ones to ReverseGeoCollector
 * for the view model.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce

internal class ReverseGeoChannelConsumer constructor(private val channel: ConflatedBroadcastChannel<GeoLatLng>,
                                            private val model: LandingPlaceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A position passes only if no other follows within 1000 ms, so positions sent at 0, 400
        // and 900 ms yield just the 900 ms one.
        channel.asFlow().debounce(1000)
                .collect(ReverseGeoCollector(model))
    }
}
