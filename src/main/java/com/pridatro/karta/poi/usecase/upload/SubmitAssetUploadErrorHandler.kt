package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Status
import kotlinx.coroutines.flow.FlowCollector

// Exception handler for the upload flow: resets the asset status to PENDING and rethrows
class SubmitAssetUploadErrorHandler(
    private val owner: EditPoiSubmissionUseCaseImplSubmitAssetClosure2
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        // The status reset runs before rethrowing, so a failed upload leaves the asset PENDING
        // instead of in its previous state.
        owner.impl.placeAssetsDao.setStatus(arrayOf(owner.editPoiAssets.id), Status.PENDING)
        throw e
    }
}
