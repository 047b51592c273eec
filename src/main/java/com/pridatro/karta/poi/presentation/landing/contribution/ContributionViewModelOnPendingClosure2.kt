/*
 * Collects the use case's pending suggest-edit flow and hands each item to a collector that marks
 * it pending in the suggest-edit state.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import kotlinx.coroutines.CoroutineScope

class ContributionViewModelOnPendingClosure2(
    val viewModel: ContributionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.contributionUseCase.pendingSuggestEditContribution().collect(
            PendingSuggestEditFlowCollector(this)
        )
    }
}
