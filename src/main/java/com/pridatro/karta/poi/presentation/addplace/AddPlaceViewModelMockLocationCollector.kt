/*
 * Adapts a location collector into a Boolean one, forwarding whether each location's extras mark
 * it as mock.
 */
package com.pridatro.karta.poi.presentation.addplace

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

class AddPlaceViewModelMockLocationCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Location> {
    override suspend fun emit(location: Location) {
        // Missing extras or a missing key both give false.
        val isMockLocation =
            location.extras?.getBoolean("IS_MOCK_LOCATION", false) ?: false
        collector.emit(isMockLocation)
    }
}
