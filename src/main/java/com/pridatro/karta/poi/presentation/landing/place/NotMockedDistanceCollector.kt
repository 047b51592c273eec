/*
 * Collector stage that drops pairs whose Boolean first value is true and forwards the rest
 * unchanged to the wrapped collector.
 */
package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.flow.FlowCollector

class NotMockedDistanceCollector(
    private val collector: FlowCollector<Pair<Boolean, Double>>,
    private val owner: LandingPlaceViewModelTrackAcceptedRadiusInvokeSuspendInlinedFilterClosure1x1
) : FlowCollector<Pair<Boolean, Double>> {

    override suspend fun emit(values: Pair<Boolean, Double>) {
        // E.g. (true, 42.0) returns without emitting, while (false, 42.0) is forwarded.
        if (values.first) {
            return
        }

        collector.emit(values)
    }
}
