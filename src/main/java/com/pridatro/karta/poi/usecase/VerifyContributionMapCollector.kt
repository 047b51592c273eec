/*
 * Maps each upstream API response to one Contribution. A Success becomes a day-keyed map of
 * verified task details plus pagination values; anything else, null included, becomes an empty
 * Contribution().
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.UserContributionResponse
import kotlinx.coroutines.flow.FlowCollector

class VerifyContributionMapCollector(private val collector: FlowCollector<Contribution>,
                                             private val parent: ContributionUseCaseImplGetVerifyContributionInlinedMapClosure): FlowCollector<ApiResponse<UserContributionResponse>?> {

    override suspend fun emit(value: ApiResponse<UserContributionResponse>?) {
        (value as? ApiResponse.Success)?.let {
            // newest timestamps first
            val map = sortedMapOf<Long, MutableList<ContributionItemDetail>>(
                reverseOrder()
            )
            val taskList = it.data.tasks
            // A null task list leaves the map empty, but the pagination values are still emitted.
            taskList?.forEach { task ->
                val timestamp = parent.impl.toTimestamp(task.createdTime)
                timestamp?.toLong()?.let { time ->
                    val detailList = map[time]
                    // A POI detail takes precedence. The feedback detail is built only when the
                    // task has no poi or createVerifyPoiContribution returns null, and a task with
                    // neither adds nothing.
                    var detail = task.contributionDetail.poi?.let { poi ->
                        parent.impl.createVerifyPoiContribution(parent.status, task.reasonCode, task.contributionDetail.oriPoi, poi)
                    }
                    if (detail == null) {
                        task.contributionDetail.feedback?.let { feedback ->
                            detail = parent.impl.createVerifyFeedbackContribution(parent.status, task.reasonCode, task.contributionDetail.oriPoi, feedback)
                        }
                    }

                    // Appends to the list already stored for this timestamp, or stores a new
                    // one-item list, so tasks that share a time keep their input order.
                    detail?.let { itemDetail ->
                        if (detailList == null ||
                            detailList.add(itemDetail) == null) {
                            map[time] = mutableListOf(itemDetail)
                        }
                    }
                }
            }

            // A missing totalCount becomes 0.
            collector.emit(Contribution(it.data.pagination.currentPage,
                it.data.pagination.totalCount?.toInt() ?: 0, map))
        } ?: run {
            collector.emit(Contribution())
        }
    }

}
