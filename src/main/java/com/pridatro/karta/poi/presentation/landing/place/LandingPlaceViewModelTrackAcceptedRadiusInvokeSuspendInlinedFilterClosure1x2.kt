/*
 * Cold Flow wrapper that, on each collect, re-collects the Boolean-pair source through
 * AcceptedRadiusCollector, letting through only pairs whose first value is true.
 */
package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LandingPlaceViewModelTrackAcceptedRadiusInvokeSuspendInlinedFilterClosure1x2(private val source: Flow<Pair<Boolean, Boolean>>) :
    Flow<Pair<Boolean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        source.collect(AcceptedRadiusCollector(collector, this))
    }
}
