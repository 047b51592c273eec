/*
 * Collects the use case's pending-contribution flow and hands each item to a collector that marks
 * it pending in the verify-place state.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import kotlinx.coroutines.CoroutineScope

class ContributionViewModelOnPendingClosure(
    val viewModel: ContributionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.contributionUseCase.pendingContribution().collect(
            PendingContributionFlowCollector(this)
        )
    }
}
