/*
 * Adapts a flow of current position, paired with last down position and satellite flag, into a
 * Boolean flow by mapping each upstream element through SatelliteToggleCollector.
 */
package com.pridatro.karta.poi.presentation.landing.place

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoRefreshFlow constructor(private val flow: Flow<Pair<GeoLatLng, Pair<GeoLatLng?, Boolean?>>>, val scope: CoroutineScope) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            SatelliteToggleCollector(
                collector = collector,
                outer = this
            )
        )
    }
}
