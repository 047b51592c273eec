/*
 * Filtering stage created by
 * LandingPlaceViewModelTrackAcceptedRadiusInvokeSuspendInlinedFilterClosure1x2 on every collect,
 * standing between the upstream Boolean pairs and the wrapped collector.
 */
package com.pridatro.karta.poi.presentation.landing.place

import kotlinx.coroutines.flow.FlowCollector

class AcceptedRadiusCollector(
    private val collector: FlowCollector<Pair<Boolean, Boolean>>,
    private val owner: LandingPlaceViewModelTrackAcceptedRadiusInvokeSuspendInlinedFilterClosure1x2
) : FlowCollector<Pair<Boolean, Boolean>> {

    override suspend fun emit(values: Pair<Boolean, Boolean>) {
        // pass on only pairs whose first value is true
        if (values.first) {
            // The pair is forwarded unchanged, e.g. (true, false) arrives as (true, false).
            collector.emit(values)
        }
    }
}
