/*
 * Passes a (position, tab type) request downstream only when the position is positive and the page
 * stored for it by getLoadResult, reached through the owner chain, is above zero.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import kotlinx.coroutines.flow.FlowCollector

class ContributionChannelFilterCollector(
    private val downstream: FlowCollector<Pair<Int, ContributionTabType>>,
    private val owner: ContributionViewModelContributionChannelInlinedApplyLambda1x1,
) : FlowCollector<Pair<Int, ContributionTabType>> {
    override suspend fun emit(value: Pair<Int, ContributionTabType>) {
        val positionToEmit = value.first
        val type = value.second
        if (positionToEmit > 0) {
            // A non-positive stored page means there is nothing more to load
            val page = owner.owner.owner.getLoadResult(positionToEmit, type) ?: 1
            if (page > 0) {
                downstream.emit(value)
            }
        }
    }
}
