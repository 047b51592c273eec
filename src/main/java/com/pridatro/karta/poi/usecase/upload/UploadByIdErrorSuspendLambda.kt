/*
 * Error handler for the upload-by-id flow: it resets the stored place's status to PENDING, then
 * rethrows so the failure reaches the flow's collector.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus

import kotlinx.coroutines.flow.FlowCollector

internal class UploadByIdErrorSuspendLambda(
    private val outer: UploadByIdSuspendLambda
) {
    suspend operator fun invoke(collector: FlowCollector<InnerStatus>, it: Throwable) {
        // Put the place back to pending, then propagate the error
        outer.useCase.placeAssetUseCase.setPlaceStatus(outer.daoId, Status.PENDING)
        throw it
    }
}
