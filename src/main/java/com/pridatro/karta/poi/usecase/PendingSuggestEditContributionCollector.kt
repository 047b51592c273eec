/*
 * Converts each list of pending edit entries into one Contribution grouped by calendar day. It
 * mirrors PendingContributionCollector but parses content by EditPoiType, producing photo uploads,
 * problem reports and field edits. Each of these gets its own reason text built from owner.impl
 * strings. A new day map is built per emit.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.model.PendingPoi
import com.pridatro.karta.poi.model.ReportProblemCategory
import com.pridatro.karta.poi.model.SubmitEditPoi
import com.pridatro.karta.poi.model.SubmitEditPoiPhoto
import com.pridatro.karta.poi.model.SubmitReportPoi
import com.pridatro.karta.poi.model.toAddress
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.TreeMap
import kotlinx.coroutines.flow.FlowCollector

class PendingSuggestEditContributionCollector(
    private val downstream: FlowCollector<Contribution>,
    private val owner: ContributionUseCaseImplPendingSuggestEditContributionInlinedMapClosure,
) : FlowCollector<List<PendingPoi>> {

    override suspend fun emit(value: List<PendingPoi>) {

        // Grouped by day, newest day first
        var grouped = TreeMap<Long, MutableList<ContributionItemDetail>>(Collections.reverseOrder())

        value.forEach {
            // UPLOAD_POI_PHOTO and REPORT_POI have their own branches. Every other type is parsed
            // as a SubmitEditPoi.
            val (poiName, suggestReason) = when (it.poiType) {
                EditPoiType.UPLOAD_POI_PHOTO -> {
                    val submitEditPoiPhoto =
                        owner.impl.gson.fromJson(it.content, SubmitEditPoiPhoto::class.java)
                    val name = submitEditPoiPhoto.poiName
                    // Photo uploads share one fixed reason made of two localized strings joined by
                    // a space.
                    val reason = "${owner.impl.yourEditsText} ${owner.impl.photoText}"
                    Pair(name, reason)
                }
                EditPoiType.REPORT_POI -> {
                    val reportPoi =
                        owner.impl.gson.fromJson(it.content, SubmitReportPoi::class.java)
                    val name = reportPoi.poiName
                    // The report reason is mapped to a string resource that is resolved through
                    // the context. When no mapping exists, 0 is passed as the resource id.
                    val reason = "${owner.impl.yourReportText} ${owner.impl.context.getString(
                        ReportProblemCategory.getReportReasonForContribution(reportPoi.reason) ?: 0
                    )}"
                    Pair(name, reason)
                }
                else -> {
                    val categorizedPoi =
                        owner.impl.gson.fromJson(it.content, SubmitEditPoi::class.java)
                    // A non-empty imageLocalPath tells toEditReason that the edit also carries a
                    // photo.
                    val reason = owner.impl.toEditReason(
                        categorizedPoi.poiName,
                        categorizedPoi.toAddress(),
                        categorizedPoi.category,
                        it.imageLocalPath.isNotEmpty()
                    )
                    Pair(categorizedPoi.poiName, reason)
                }
            }

            // Same day-key rule as the verify collector: the date is formatted to a day string
            // before conversion, so one day yields one key.
            val times: Long? = owner.impl.toTimestamp(
                SimpleDateFormat("yyyy-MM-dd").format(
                    it.createdDate
                )
            )

            if (times != null) {

                // Unlike the verify collector, no photo reason is passed here.
                val contributionItemDetail = ContributionItemDetail(poiName,
                    suggestReason,
                    ContributionStatus.PENDING.status
                )

                val timeStampMutableList = grouped[times]

                if (timeStampMutableList !== null) {
                    // Prepending puts later entries first within a day.
                    timeStampMutableList.add(0,contributionItemDetail)
                } else {
                    grouped[times] = mutableListOf(
                        contributionItemDetail
                    )
                }
            }
        }

        // The count is the full input size, not the number of grouped items.
        var contribution = Contribution(
            0,
            value.size,
            grouped
        )

        this.downstream.emit(contribution)
    }

}
