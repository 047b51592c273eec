/*
 * Wraps a location flow so its collectors receive only the values that DistanceFilterCollector
 * passes on, those at least 50 away from the owner model's last fetch-task location.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistanceFilteredFlow(private val flow: Flow<GeoLatLng>, internal val owner: VerifyPlaceAutoRefreshConsumer)
    : Flow<GeoLatLng> {
    override suspend fun collect(collector: FlowCollector<GeoLatLng>) {
        flow.collect(DistanceFilterCollector(collector, this))
    }
}
