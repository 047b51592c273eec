/*
 * Turns a flow of pending POI lists into a flow of Contribution values. Each collect call
 * re-collects upstream, and PendingSuggestEditContributionCollector converts every list it emits.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.PendingPoi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContributionUseCaseImplPendingSuggestEditContributionInlinedMapClosure(
    private val upstream: Flow<List<PendingPoi>>,
    val impl : ContributionUseCaseImpl
) : Flow<Contribution> {

override suspend fun collect(collector: FlowCollector<Contribution>) {
        val collectorWrapper = PendingSuggestEditContributionCollector(collector, this);
        upstream.collect(collectorWrapper)
    }
}
