/*
 * Marks each contribution from the pending suggest-edit flow as pending in the view model's
 * suggest-edit state, replacing any earlier value.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import com.pridatro.karta.poi.model.Contribution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PendingSuggestEditFlowCollector(
    private val closure: ContributionViewModelOnPendingClosure2
) : FlowCollector<Contribution> {
    override suspend fun emit(value: Contribution) {
        // The state is set on the main dispatcher, so it is updated off the upstream flow's
        // thread.
        withContext(Dispatchers.Main) {
            closure.viewModel._suggestEditContribution.value = ContributionStatus.PENDING.status to value
        }
    }
}
