/*
 * Reads pairs of an Int and a tab type from a channel, passes them through two further flow steps,
 * and writes each non-null result into the view model state of the matching tab. The channel flow
 * is built first, wrapped by the first step, then by the second, and the result is collected. Each
 * write replaces the tab's previous value.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

// Routes every contribution update coming through the channel to the state of its tab.
class ContributionViewModelContributionChannelInlinedApplyLambda1(
    val channel: Channel<Pair<Int, ContributionTabType>>,
    val viewModel: ContributionViewModel
) : suspend (CoroutineScope) -> Unit {
    // The view model, as the flow steps below name it.
    val owner: ContributionViewModel get() = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        // consumeAsFlow cancels the channel when collection ends and throws if collected twice, so
        // invoke must run only once per channel. flowOn moves the upstream steps to the IO
        // dispatcher, but the collect block still runs in the caller's context.
        val flow = channel.consumeAsFlow()
            .flowOn(Dispatchers.IO)
        val mapped = ContributionViewModelContributionChannelInlinedApplyLambda1x1(flow, this)
        // Null results from the second step are dropped here, so the when block always gets a
        // value.
        ContributionViewModelContributionChannelInlinedApplyLambda1x2(mapped, this)
            .filterNotNull().collect {
                val type = it.first
                val item = it.second to it.third
                // The else branch catches every type other than the two named ones, so any other
                // tab type lands in the add-new state.
                when (type) {
                    ContributionTabType.VERIFY_PLACE -> {
                        viewModel._verifyPlaceContribution.value = item
                    }
                    ContributionTabType.EDIT_PLACE -> {
                        viewModel._suggestEditContribution.value = item
                    }
                    else -> {
                        viewModel._addNewContribution.value = item
                    }
                }
            }
    }
}
