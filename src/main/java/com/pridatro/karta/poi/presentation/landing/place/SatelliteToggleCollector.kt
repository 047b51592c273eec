/*
 * Decides, for each position update, whether satellite imagery should be enabled and emits that
 * Boolean downstream.
 */
package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.util.distance
import kotlinx.coroutines.flow.FlowCollector

internal class SatelliteToggleCollector constructor(
    private val collector: FlowCollector<Boolean>,
    private val outer: AutoRefreshFlow
) :
    FlowCollector<Pair<GeoLatLng, Pair<GeoLatLng?, Boolean?>>> {
    override suspend fun emit(value: Pair<GeoLatLng, Pair<GeoLatLng?, Boolean?>>) {
        val currentPosition = value.first
        val lastDownPosition = value.second.first
        val isSatelliteEnabled = value.second.second
        // True only if distance gives 50 or more and the flag is true, with a null flag counted as
        // false; a distance of 60 with a null flag gives false, and no last down position gives
        // false.
        val shouldEnable = lastDownPosition?.let {
            distance(it.latitude, currentPosition.latitude, it.longitude, currentPosition.longitude) >= 50 && isSatelliteEnabled ?: false
        } ?: outer.scope.run { false }
        collector.emit(shouldEnable)
    }
}
