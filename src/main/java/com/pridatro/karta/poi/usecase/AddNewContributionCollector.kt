/*
 * Converts each ContributionResponse from an upstream flow into a Contribution for the
 * add-new-places list. The collector reads the use case and status code from its parent, reports a
 * load event, groups records by creation time with the newest first, and emits one Contribution
 * per response.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.repo.network.model.ContributionResponse

import java.util.Collections
import java.util.TreeMap

import kotlinx.coroutines.flow.FlowCollector

internal class AddNewContributionCollector(private val collector: FlowCollector<Contribution>, private val parent: ContributionUseCaseImplGetAddNewContributionInlinedMapClosure)
    : FlowCollector<ContributionResponse?> {
    override suspend fun emit(value: ContributionResponse?) {
        val resp = value
        // Newest timestamps first
        val map = TreeMap<Long, MutableList<ContributionItemDetail>>(Collections.reverseOrder<Long>())
        // Reports the name of the ContributionStatus matching statusCode, or an empty string when
        // none matches, along with totalCount, which is 0 for a null response.
        parent.usecase.contributionEventTracker.sendSubmissionStatusLoad(
                ContributionStatus.values().firstOrNull {
                    it.status == parent.statusCode
                }?.name ?: "",
                resp?.totalCount ?: 0,
                "Add new places")

        resp?.records?.forEach {
            // Records whose createdTime gives no timestamp are dropped. For a new timestamp
            // map[timestamp] is null, so the elvis branch starts its list, and later records at
            // the same time are appended to it.
            parent.usecase.toTimestamp(it.createdTime)?.let { timestamp ->
                map[timestamp]?.add(ContributionItemDetail(it.poiName,
                        if (parent.usecase.rejectedStatus == parent.statusCode) it.comment.ifBlank {
                            // Under the rejected status, a blank comment is replaced by
                            // petRejectReason.
                            it.petRejectReason
                        } else it.comment,
                        parent.statusCode)) ?: parent.usecase.run {
                    map[timestamp] = mutableListOf(ContributionItemDetail(it.poiName,
                            if (parent.usecase.rejectedStatus == parent.statusCode) it.comment.ifBlank {
                                it.petRejectReason
                            } else it.comment,
                            parent.statusCode))
                }
            }
        }

        // A null response emits page 0, count 0 and an empty map.
        collector.emit(Contribution(resp?.currentPage ?: 0, resp?.totalCount ?: 0, map))
    }
}
