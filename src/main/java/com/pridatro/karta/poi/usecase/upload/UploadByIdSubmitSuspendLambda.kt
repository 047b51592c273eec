/*
 * Submits one place's verification result: it marks the place UPLOADING, sends a response or
 * feedback to the crowdsourcing repository depending on the task type, and wraps the reply so
 * errors reset the place to PENDING.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.Feedback
import com.pridatro.karta.poi.repo.network.model.VerifyPoiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

internal class UploadByIdSubmitSuspendLambda(
    val outer: UploadByIdSuspendLambda
) {
    suspend operator fun invoke(it: Any?): Flow<InnerStatus> {
        with(outer.useCase) {
            placeAssetUseCase.setPlaceStatus(outer.daoId, Status.UPLOADING)
            // If the input isn't the type this task type expects, the safe cast yields null, and a
            // single ApiResponse.Fail() is submitted in its place.
            val each = when (outer.verifyTaskType) {
                VerifyPoiType.VERIFY_POI -> (it as? VerifyPoiResponse)?.let { res ->
                    crowdsourcingRepo.submitPoiTask(res.taskId, res)
                }
                VerifyPoiType.REPORT_VERIFY_POI -> (it as? Feedback)?.let { res ->
                    crowdsourcingRepo.submitFeedbackTask(res.taskId, res)
                }
            }
            return UploadByIdSubmitFlow(each ?: flowOf(ApiResponse.Fail()), this@UploadByIdSubmitSuspendLambda)
                .catch {
                    // Errors become one Fail status here instead of being rethrown, so the outer
                    // catch in UploadByIdSuspendLambda does not see them.
                    placeAssetUseCase.setPlaceStatus(outer.daoId, Status.PENDING)
                    emit(InnerStatus.Fail())
                }
        }
    }
}
