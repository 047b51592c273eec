/*
 * Marks each contribution from the pending flow as pending in the view model's verify-place state.
 * A later emission overwrites the earlier one.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import com.pridatro.karta.poi.model.Contribution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PendingContributionFlowCollector(
    private val closure: ContributionViewModelOnPendingClosure
) : FlowCollector<Contribution> {
    override suspend fun emit(value: Contribution) {
        // The switch to the main dispatcher keeps the state write on the main thread.
        withContext(Dispatchers.Main) {
            closure.viewModel._verifyPlaceContribution.value = ContributionStatus.PENDING.status to value
        }
    }
}
