package com.pridatro.karta.poi.presentation.verifyplace

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.util.distance

import kotlinx.coroutines.flow.FlowCollector

class DistanceFilterCollector(
        private val collector: FlowCollector<GeoLatLng>,
        private val owner: DistanceFilteredFlow
) : FlowCollector<GeoLatLng> {

    override suspend fun emit(value: GeoLatLng) {
        // Compared against lastFetchTaskLocation at emit time, so the baseline changes as soon as
        // the model updates it; points closer than 50 are dropped, not queued.
        if (distance(owner.owner.model.lastFetchTaskLocation.latitude, value.latitude,
                        owner.owner.model.lastFetchTaskLocation.longitude, value.longitude) >= 50)
        /* pass on only locations at least 50 away
        from where the task list was last fetched */
            collector.emit(value)
    }
}
