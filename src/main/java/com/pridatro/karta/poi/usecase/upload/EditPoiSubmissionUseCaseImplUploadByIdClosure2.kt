/*
 * Carries an upload forward once the photo step reports its outcome. On success it reads the
 * stored place with its assets, pairs that with the edit type and passes both through a follow-up
 * transform. On failure it emits a single Fail status.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take

internal class EditPoiSubmissionUseCaseImplUploadByIdClosure2(
    val useCase: EditPoiSubmissionUseCaseImpl,
    val photoUploadStartTime: Long,
    val poiId: Long,
    val editPoiType: EditPoiType
) : suspend (Boolean) -> Flow<InnerStatus> {

    override suspend fun invoke(
        uploadSucceeded: Boolean
    ): Flow<InnerStatus> = if (uploadSucceeded) {
        // The elapsed time is taken when invoke runs, before the returned flow is collected, so it
        // excludes the later database read.
        val elapsedMillis = System.currentTimeMillis() - photoUploadStartTime
        // filterNotNull then take(1) makes the combined flow emit once, for the first non-null
        // stored record, and wait while none exists.
        combine(
            useCase.placeDao.getWithAssets(poiId)
                .filterNotNull()
                .take(1),
            flowOf(editPoiType),
            EditPoiSubmissionUseCaseImplUploadByIdClosure2x1(useCase.gson)
        )
            .flatMapMerge(transform = EditPoiSubmissionUseCaseImplUploadByIdClosure2x2(useCase, poiId, editPoiType, elapsedMillis))
            .catch { e ->
                // put the place back to pending, then rethrow
                useCase.placeDao.setStatus(arrayOf(poiId), Status.PENDING)
                throw e
            }
    } else {
        // The place's stored status is not touched on this branch.
        flowOf(InnerStatus.Fail())
    }
}
