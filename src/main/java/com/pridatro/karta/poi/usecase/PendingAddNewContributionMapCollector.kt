/*
 * Converts each emitted list of (Date, JSON) pairs into one Contribution. Each JSON string is
 * parsed as a SubmitPoi, its date is cut down to a day, and a PENDING item is filed under that
 * day's timestamp in a map with descending keys.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Date

class PendingAddNewContributionMapCollector(private val collector: FlowCollector<Contribution>,
                                                    private val parent: ContributionUseCaseImplPendingAddNewContributionInlinedMapClosure): FlowCollector<List<Pair<Date, String>>> {

    override suspend fun emit(value: List<Pair<Date, String>>) {

        val map = sortedMapOf<Long, MutableList<ContributionItemDetail>>(reverseOrder())

        value.forEach { pair ->
            val submitPoi = parent.impl.gson.fromJson(pair.second, SubmitPoi::class.java)
            // A pair whose day string toTimestamp cannot convert is skipped and adds no item.
            parent.impl.toTimestamp(pair.first.createDateString())?.toLong()?.let { timestamp ->
                val item = ContributionItemDetail(poiName = submitPoi.poiName,
                    status = ContributionStatus.PENDING.status)
                val itemList = map[timestamp]
                if (itemList != null) {
                    // Inserting at index 0 puts later pairs of the same day ahead of earlier ones,
                    // so inputs A then B on one day give [B, A].
                    itemList.add(0, item)
                } else {
                    map[timestamp] = mutableListOf(item)
                }
            }
        }

        val contribution = Contribution(
            totalCount = value.count(),
            contributionDetails = map
        )

        collector.emit(contribution)
    }

    /**
     * The default time zone is used, so any two dates on the same local calendar day give the same
     * string and therefore the same map key.
     */
    private fun Date.createDateString(): String {
        return SimpleDateFormat("yyyy-MM-dd")
            .format(this)
    }

}
