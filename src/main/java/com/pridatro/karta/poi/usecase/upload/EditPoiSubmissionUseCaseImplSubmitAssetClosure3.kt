package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceAssets
import com.pridatro.karta.poi.component.db.model.Status
import kotlinx.coroutines.flow.FlowCollector

// Exception handler: resets the asset status in the DB to PENDING and rethrows the exception
class EditPoiSubmissionUseCaseImplSubmitAssetClosure3(
    private val impl: EditPoiSubmissionUseCaseImpl,
    private val editPoiAssets: PlaceAssets
) : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        // The status reset runs before rethrowing; the exception still reaches the downstream
        // collector.
        impl.placeAssetsDao.setStatus(arrayOf(editPoiAssets.id), Status.PENDING)
        throw e
    }
}
