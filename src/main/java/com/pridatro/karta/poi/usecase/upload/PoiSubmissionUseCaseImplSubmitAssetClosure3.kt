package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.analytic.model.QEMCall
import com.pridatro.karta.poi.component.analytic.model.QEMCallStatus
import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.component.db.model.Status

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a failed asset submission.
 */
internal class PoiSubmissionUseCaseImplSubmitAssetClosure3(
    private val impl: PoiSubmissionUseCaseImpl,
    private val asset: PlaceAssets
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    /**
     * Report the failure, mark the asset as pending again and rethrow the error.
     *
     * @param collector The collector of the failed flow
     * @param e The error
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        // The failure is reported before the status change, so the analytics call still goes out
        // even if setStatus then throws; a null message is sent as a null error.
        impl.qemTracker.sendPreSignedCall(
            QEMCall(
                qemCallStatus = QEMCallStatus.FAILED,
                msg = e.message
            )
        )
        // Put the asset back to PENDING before rethrowing
        impl.placeAssetsDao.setStatus(arrayOf(asset.id), Status.PENDING)
        // Rethrowing keeps the error visible downstream, so the flow fails instead of completing
        // with no value.
        throw e
    }
}
