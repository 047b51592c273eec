/*
 * Takes the flow collector and the thrown error, but never uses the collector, so nothing is
 * emitted downstream for the failure; only the tracker is told.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.analytic.model.QEMCall
import com.pridatro.karta.poi.component.analytic.model.QEMCallStatus
import com.pridatro.karta.poi.component.worker.InnerStatus
import kotlinx.coroutines.flow.FlowCollector

// Reports the failed submission call and rethrows the error
internal class PoiSubmissionUseCaseImplUploadPoiByIdClosure5x2(private val owner: UploadPoiByIdLambda) :
    suspend (FlowCollector<InnerStatus>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<InnerStatus>, e: Throwable) {
        // The error message may be null and is passed on as msg unchanged.
        owner.impl.qemTracker.sendSubmitPOICall(QEMCall(QEMCallStatus.FAILED, msg = e.message))
        // Rethrowing means the caller still sees the failure after it is tracked.
        throw e
    }
}
