/*
 * Cold Flow wrapper that, on each collect, re-collects the source through
 * NotMockedDistanceCollector, so only pairs whose Boolean first value is false pass on.
 */
package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LandingPlaceViewModelTrackAcceptedRadiusInvokeSuspendInlinedFilterClosure1x1(private val source: Flow<Pair<Boolean, Double>>) :
    Flow<Pair<Boolean, Double>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Double>>) {
        source.collect(NotMockedDistanceCollector(collector, this))
    }
}
