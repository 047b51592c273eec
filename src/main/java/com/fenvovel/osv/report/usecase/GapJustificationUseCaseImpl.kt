/*
 * Implements the gap justification use case as a thin pass-through to GapJustificationApi.
 * Reporting packs the arguments into a GapJustificationRequest, and fetching hands the task id
 * straight to the API.
 */
package com.fenvovel.osv.report.usecase

import com.fenvovel.osv.report.model.GetGapJustificationResponse
import com.fenvovel.osv.report.model.SubmitGapJustificationResponse
import com.fenvovel.osv.report.network.GapJustificationApi
import com.fenvovel.osv.report.network.GapJustificationRequest
import io.reactivex.Single

class GapJustificationUseCaseImpl(private val gapJustificationApi: GapJustificationApi): GapJustificationUseCase {

    override fun reportGapJustification(taskId: String, userId: Long, type: Int,
            gapSegments: List<List<List<Double>>>, note: String?): Single<SubmitGapJustificationResponse> {
        // The task id stays out of the request object and goes to the API call beside it; note may
        // be null, since the interface defaults it to null.
        val gapJustificationRequest = GapJustificationRequest(gapSegments, note, type, userId)
        return gapJustificationApi.reportGapJustification(taskId, gapJustificationRequest)
    }

    override fun getGapJustification(taskId: String): Single<GetGapJustificationResponse> {
        return gapJustificationApi.getGapJustificationByTaskId(taskId)
    }
}
