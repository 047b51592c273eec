/*
 * Wraps a flow of responses as a Flow of Contribution. Each call to collect collects source again
 * and routes every response through SuggestEditContributionCollector, passing this object so the
 * collector can read usecase and statusCode.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.repo.network.model.ContributionResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContributionUseCaseImplGetSuggestEditContributionInlinedMapClosure(val source: Flow<ContributionResponse?>, val usecase: ContributionUseCaseImpl, val statusCode: Int)
    : Flow<Contribution> {
    override suspend fun collect(collector: FlowCollector<Contribution>) {
        source.collect(SuggestEditContributionCollector(collector, this))
    }
}
