/*
 * Converts each list of pending POI entries into one Contribution whose items are grouped by
 * calendar day. Every entry's JSON content is parsed according to its poiType, and its display
 * name and reason text are resolved through the helpers on owner.impl. The map is rebuilt on each
 * emit, so no state carries over between upstream lists.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.model.ContributionItemDetail
import com.pridatro.karta.poi.model.PendingPoi
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.repo.network.model.Feedback
import com.pridatro.karta.poi.repo.network.model.VerifyPoiResponse
import com.pridatro.karta.poi.repo.network.model.toAddress
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.TreeMap
import kotlinx.coroutines.flow.FlowCollector

class PendingContributionCollector(
    private val downstream: FlowCollector<Contribution>,
    private val owner: ContributionUseCaseImplPendingContributionInlinedMapClosure,
) : FlowCollector<List<PendingPoi>> {

    override suspend fun emit(value: List<PendingPoi>) {

        // Grouped by day, newest day first
        var grouped = TreeMap<Long, MutableList<ContributionItemDetail>>(Collections.reverseOrder())

        value.forEach {
            // VERIFY_POI content is read as VerifyPoiResponse. Every other type is read as
            // Feedback, so a new type falls into the Feedback branch.
            val (poiName, reasonText) = when (it.poiType) {
                VerifyPoiType.VERIFY_POI -> {

                    val verifyPoiResponse = owner.impl.gson.fromJson(it.content,
                        VerifyPoiResponse::class.java
                    )

                    // The name is tried in the current language first, then the first translation,
                    // then an empty string. For example, with names only in one other language,
                    // that one is shown.
                    val poiName =
                        verifyPoiResponse.name?.get(owner.impl.language)
                            ?: (verifyPoiResponse.name?.values?.firstOrNull() ?: "")

                    // This stays null when there is no address or street, and it is passed on as
                    // is.
                    val streetName: String? =
                        verifyPoiResponse.address?.street?.get(owner.impl.language)
                            ?: verifyPoiResponse.address?.street?.values?.firstOrNull()

                    val businessTypeToVerify = verifyPoiResponse.businessType

                    Pair(
                        poiName,
                        owner.impl.toVerifyReason(poiName,
                            verifyPoiResponse.address?.toAddress(streetName),
                            businessTypeToVerify
                        )
                    )
                }

                else -> {
                    val feedback =
                        owner.impl.gson.fromJson(it.content, Feedback::class.java)

                    // Unlike the verify branch, feedback.name is read without a null check.
                    val poiName =
                        feedback.name[owner.impl.language] ?: (feedback.name.values.firstOrNull()
                            ?: "")

                    val feedbackReasonText: String? =
                        owner.impl.toReportReason(feedback.reasonCode, feedback.remarks)

                    Pair(poiName, feedbackReasonText)
                }
            }

            // This is computed for every entry, including ones later dropped for a missing
            // timestamp.
            val pendingPhotoReason = owner.impl.toImageReason(it.imageLocalPath)

            // Formatting createdDate to a day string before converting it means every entry from
            // the same day, in the default time zone, maps to the same key.
            val times: Long? = owner.impl.toTimestamp(
                SimpleDateFormat("yyyy-MM-dd").format(
                    it.createdDate
                )
            )

            // Entries whose day string gives no timestamp are left out of the groups.
            if (times != null) {

                val contributionItemDetail = ContributionItemDetail(poiName,
                    reasonText,
                    ContributionStatus.PENDING.status,
                        pendingPhotoReason)

                val timeStampMutableList = grouped[times]

                if (timeStampMutableList !== null) {
                    // Inserting at index 0 reverses input order within a day, so entries A then B
                    // are listed as [B, A].
                    timeStampMutableList.add(0, contributionItemDetail)
                } else {
                    grouped[times] = mutableListOf(
                        contributionItemDetail
                    )
                }
            }
        }

        // value.size counts every input entry, including any dropped above, so it can exceed the
        // number of grouped items.
        var contribution = Contribution(
            0,
            value.size,
            grouped
        )

        this.downstream.emit(contribution)
    }
}
