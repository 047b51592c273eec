/*
 * Turns a flow of pending POI lists into a flow of Contribution values, re-collecting upstream on
 * every collect call.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.PendingPoi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContributionUseCaseImplPendingContributionInlinedMapClosure(
    private val upstream: Flow<List<PendingPoi>>,
    val impl : ContributionUseCaseImpl
) : Flow<Contribution> {

    override suspend fun collect(collector: FlowCollector<Contribution>) {
        // Passing this lets the collector reach impl for parsing and text helpers.
        val collectorWrapper = PendingContributionCollector(collector, this);
        upstream.collect(collectorWrapper)
    }


}
