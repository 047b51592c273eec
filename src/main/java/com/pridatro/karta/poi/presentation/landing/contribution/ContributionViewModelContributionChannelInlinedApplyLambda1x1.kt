/*
 * A Flow that wraps source and, on each collect, sends its (position, tab type) pairs through
 * ContributionChannelFilterCollector, which reaches the load state through this object's public
 * owner.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContributionViewModelContributionChannelInlinedApplyLambda1x1(
    private val source: Flow<Pair<Int, ContributionTabType>>,
    val owner: ContributionViewModelContributionChannelInlinedApplyLambda1,
) : Flow<Pair<Int, ContributionTabType>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, ContributionTabType>>) {
        source.collect(ContributionChannelFilterCollector(collector, this))
    }
}
