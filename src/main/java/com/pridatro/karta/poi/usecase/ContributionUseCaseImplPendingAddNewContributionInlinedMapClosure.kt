/*
 * Wraps an upstream flow of lists of (Date, JSON string) pairs as a Flow of Contribution.
 * Collecting it runs the upstream through a PendingAddNewContributionMapCollector, which uses impl
 * for JSON parsing and timestamps.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class ContributionUseCaseImplPendingAddNewContributionInlinedMapClosure(private val flow: Flow<List<Pair<Date, String>>>,
                                             internal val impl: ContributionUseCaseImpl): Flow<Contribution> {

    override suspend fun collect(collector: FlowCollector<Contribution>) {
        flow.collect(PendingAddNewContributionMapCollector(collector, this))
    }

}
