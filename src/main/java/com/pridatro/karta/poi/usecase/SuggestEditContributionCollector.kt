/*
 * Converts each ContributionResponse from an upstream flow into a Contribution for the
 * suggest-edits list. It reports a load event and groups records by creation time with the newest
 * first. Items are named by originalPoiName, or an empty string, and their reason text depends on
 * the status code.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.repo.network.model.ContributionResponse

import java.util.Collections
import java.util.TreeMap

import kotlinx.coroutines.flow.FlowCollector

internal class SuggestEditContributionCollector(private val collector: FlowCollector<Contribution>, private val parent: ContributionUseCaseImplGetSuggestEditContributionInlinedMapClosure)
    : FlowCollector<ContributionResponse?> {
    override suspend fun emit(value: ContributionResponse?) {
        val resp = value
        // Newest timestamps first
        val map = TreeMap<Long, MutableList<ContributionItemDetail>>(Collections.reverseOrder<Long>())

        // This uses the same status-name lookup as the add-new-places collector, and an unmatched
        // status code sends an empty name.
        parent.usecase.contributionEventTracker.sendSubmissionStatusLoad(
                ContributionStatus.values().firstOrNull {
                    it.status == parent.statusCode
                }?.name ?: "",
                resp?.totalCount ?: 0,
                "Suggest edits")

        // Records without a convertible createdTime are skipped. The first record at a timestamp
        // creates its list through the elvis branch.
        resp?.records?.forEach { record ->
            parent.usecase.toTimestamp(record.createdTime)?.let { timestamp ->
                map[timestamp]?.add(ContributionItemDetail(record.originalPoiName
                        ?: "",
                        if (parent.statusCode == parent.usecase.reviewStatus) {
                            // Under the review status, the reason comes from
                            // getSuggestEditReviewReason, which needs the use case as receiver, so
                            // it is called inside run.
                            parent.usecase.run { record.getSuggestEditReviewReason() }
                        } else when (record.comments) {
                            "comment_information_incorrect_or_incomplete" -> parent.usecase.rejectedInformationIncorrectText
                            "comment_changes_already_proposed" -> parent.usecase.rejectedSameChangesText
                            else -> null
                        },
                        parent.statusCode
                )) ?: parent.usecase.run {
                    // For any other status, the two known comments keys map to the use case's
                    // rejection texts, and any other value gives a null reason.
                    map[timestamp] = mutableListOf(ContributionItemDetail(
                            record.originalPoiName
                                    ?: "",
                            if (parent.statusCode == parent.usecase.reviewStatus) {
                                record.getSuggestEditReviewReason()
                            } else when (record.comments) {
                                "comment_information_incorrect_or_incomplete" -> parent.usecase.rejectedInformationIncorrectText
                                "comment_changes_already_proposed" -> parent.usecase.rejectedSameChangesText
                                else -> null
                            },
                            parent.statusCode
                    ))
                }
            }
        }

        // The emitted count is taken from total, and a null response yields page 0, count 0 and an
        // empty map.
        collector.emit(Contribution(resp?.currentPage ?: 0, resp?.total ?: 0, map))
    }
}
