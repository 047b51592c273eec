/*
 * Marks each emitted contribution as pending in the view model's add-new state. Each emission
 * replaces the previous value.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import com.pridatro.karta.poi.model.Contribution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ContributionViewModelOnPendingInvokeSuspendInlinedCollectClosure3x1(
    private val closure: ContributionViewModelOnPendingClosure3
) : FlowCollector<Contribution> {
    override suspend fun emit(value: Contribution) {
        // The write is switched to the main dispatcher, whatever dispatcher the upstream flow runs
        // on.
        withContext(Dispatchers.Main) {
            closure.viewModel._addNewContribution.value = ContributionStatus.PENDING.status to value
        }
    }
}
