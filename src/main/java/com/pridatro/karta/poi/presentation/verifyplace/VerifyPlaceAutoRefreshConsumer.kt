/*
 * Refreshes the task list as the user moves: it reads the location channel as a flow, debounces it
 * by the model's debounce value, drops locations within 50 of the last fetch location, and asks
 * the model to fetch tasks for each remaining location.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.pridatro.karta.poi.presentation.verifyplace

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce

class VerifyPlaceAutoRefreshConsumer(
        private val channel: ConflatedBroadcastChannel<GeoLatLng>,
        internal val model: VerifyPlaceHomeViewModel
) : suspend (CoroutineScope) -> Unit {
    // Debounced locations that passed the distance filter trigger a task list refresh
    override suspend fun invoke(scope: CoroutineScope) {
        // Passing this consumer lets the distance filter read the model's last fetch location;
        // collection suspends until the channel closes or the coroutine is cancelled.
        DistanceFilteredFlow(channel.asFlow().debounce(model.debounce), this)
                .collect(object : FlowCollector<GeoLatLng> {
                    override suspend fun emit(value: GeoLatLng) {
                        model.getValidationTaskList(value)
                    }
                })
    }
}
