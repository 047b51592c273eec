/*
 * Suspending function that collects the view model's pending add-place contribution flow.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the pending add-place contributions of [viewModel].
 */
class ContributionViewModelOnPendingClosure3(
    val viewModel: ContributionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.contributionUseCase.pendingAddNewContribution()
        // Each emission goes to a collector that holds this closure; the call suspends until the
        // flow completes or the calling coroutine is cancelled.
        flow.collect(ContributionViewModelOnPendingInvokeSuspendInlinedCollectClosure3x1(this))
    }
}
