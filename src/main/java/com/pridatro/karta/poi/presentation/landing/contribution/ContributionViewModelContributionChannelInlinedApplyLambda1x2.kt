/*
 * A Flow that turns each (position, tab type) pair from source into an optional
 * loaded-contribution triple through ContributionChannelLoadCollector. Nothing runs until collect
 * is called, and each collect starts a new collection of source.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import com.pridatro.karta.poi.model.Contribution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContributionViewModelContributionChannelInlinedApplyLambda1x2(
    private val source: Flow<Pair<Int, ContributionTabType>>,
    val owner: ContributionViewModelContributionChannelInlinedApplyLambda1,
) : Flow<Triple<ContributionTabType, Int, Contribution>?> {
    override suspend fun collect(collector: FlowCollector<Triple<ContributionTabType, Int, Contribution>?>) {
        source.collect(ContributionChannelLoadCollector(collector, this))
    }
}
