package com.fenvovel.osv.report.network

import com.fenvovel.osv.report.model.GetGapJustificationResponse
import com.fenvovel.osv.report.model.SubmitGapJustificationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Gap justification API (v2): the reports of a task's roads that could not be covered.
 */
interface GapJustificationApi {

    /**
     * POST and GET share this path: POST adds one report for the task, and GET lists the reports
     * the task already has.
     */
    @POST("tasks/v1/{taskId}/gapJustification")
    fun reportGapJustification(@Path("taskId") taskId: String,
                               @Body gapJustificationRequest: GapJustificationRequest): Single<SubmitGapJustificationResponse>

    @GET("tasks/v1/{taskId}/gapJustification")
    fun getGapJustificationByTaskId(@Path("taskId") taskId: String): Single<GetGapJustificationResponse>
}
