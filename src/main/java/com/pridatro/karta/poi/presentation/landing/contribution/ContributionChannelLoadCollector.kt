/*
 * Loads one page of contributions for each (position, tab type) request, choosing the use-case
 * call by tab type, and stores the next page number or -1 through the owner chain's setLoadResult.
 * Each request yields a (type, position, contribution) triple downstream, or null when the load
 * throws NoSuchElementException.
 */
package com.pridatro.karta.poi.presentation.landing.contribution

import com.pridatro.karta.poi.model.Contribution
import kotlinx.coroutines.flow.FlowCollector

class ContributionChannelLoadCollector(
    private val downstream: FlowCollector<Triple<ContributionTabType, Int, Contribution>?>,
    private val owner: ContributionViewModelContributionChannelInlinedApplyLambda1x2,
) : FlowCollector<Pair<Int, ContributionTabType>> {
    override suspend fun emit(value: Pair<Int, ContributionTabType>) {
        val positionToEmit = value.first
        val type = value.second
        val contribution = try {
            // A missing stored page starts at 1, and the page size of 50 here must match the
            // divisor in the end-of-list check below.
            val page = owner.owner.owner.getLoadResult(positionToEmit, type) ?: 1
            val newfeeds = when (type) {
                ContributionTabType.VERIFY_PLACE -> owner.owner.owner.contributionUseCase.getVerifyContribution(positionToEmit, page, 50)
                ContributionTabType.EDIT_PLACE -> owner.owner.owner.contributionUseCase.getSuggestEditContribution(positionToEmit, page, 50)
                else -> owner.owner.owner.contributionUseCase.getAddNewContribution(positionToEmit, page, 50)
            }

            // Sums the sizes of all detail lists; the isNotEmpty guard is needed because reduce
            // throws on an empty collection.
            val currentTotal = if (newfeeds.contributionDetails.values.isNotEmpty()) {
                newfeeds.contributionDetails.values
                    .map { it.size }
                    .reduce { acc, i -> acc + i }
            } else {
                0
            }

            // A full page that hasn't reached the total means another page can be loaded; -1 marks the end
            if (currentTotal % 50 != 0
                || currentTotal == 0
                || currentTotal == newfeeds.totalCount
            ) {
                owner.owner.owner.setLoadResult(positionToEmit, -1, type)
            } else {
                // For example, a total of 100 against a totalCount of 230 on currentPage 2 stores
                // 3, while a total of 230 stores -1 because 230 % 50 is not 0.
                val update = newfeeds.currentPage + 1
                owner.owner.owner.setLoadResult(positionToEmit, update, type)
            }
            Triple(type, positionToEmit, newfeeds)
        } catch (ex: NoSuchElementException) {
            owner.owner.owner.logger.e(
                ContributionViewModel.TAG,
                ex.localizedMessage ?: "Unknown error $positionToEmit"
            )
            null
        }
        // Null is emitted on failure, so downstream still gets one value for each request.
        downstream.emit(contribution)
    }
}
