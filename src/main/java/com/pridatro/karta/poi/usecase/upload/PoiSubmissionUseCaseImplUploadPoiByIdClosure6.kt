/*
 * Handles a failure in one POI's upload flow: it reports the end of the upload with true, sets the
 * POI back to PENDING, and then rethrows the error.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus
import kotlinx.coroutines.flow.FlowCollector

internal class PoiSubmissionUseCaseImplUploadPoiByIdClosure6(
    private val useCase: PoiSubmissionUseCaseImpl,
    private val poiId: Long
) : suspend (FlowCollector<InnerStatus>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<InnerStatus>, e: Throwable) {
        useCase.sendEndPoiUploadQEM(true)
        useCase.placeDao.setStatus(arrayOf(poiId), Status.PENDING)
        // Rethrowing after the status reset lets the failure still reach the flow's collector;
        // nothing is emitted through the collector parameter.
        throw e
    }
}
