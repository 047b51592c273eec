/*
 * Builds the upload flow for one stored place after its photo step: it takes the first non-null
 * place-with-assets record, combines it with the task type, submits the result, and sends uncaught
 * errors to a handler that resets the status to PENDING and rethrows.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.component.worker.InnerStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.catch

internal class UploadByIdSuspendLambda(
    val useCase: VerifyPlaceSubmissionUseCaseImpl,
    val photoUploadStartTime: Long,
    val daoId: Long,
    val verifyTaskType: VerifyPoiType
) {
    suspend operator fun invoke(grabPhotoUpload: Boolean): Flow<InnerStatus> {
        // A failed photo upload yields a single Fail status, and the place status is left
        // unchanged.
        if (!grabPhotoUpload) return flowOf(InnerStatus.Fail())

        val photoUploadEndTime = System.currentTimeMillis()
        val uploadSubmitSuspendLambda = UploadByIdSubmitSuspendLambda(this)
        val errorHandler = UploadByIdErrorSuspendLambda(this)

        return combine(
            useCase.placeAssetUseCase.getPlaceWithAssets(daoId)
                .filterNotNull()
                .take(1),
            flowOf(verifyTaskType),
            UploadByIdCombineTransform(this)
        ).flatMapMerge {
            uploadSubmitSuspendLambda(it)
        }.catch {
            errorHandler(this, it)
        }
    }
}
