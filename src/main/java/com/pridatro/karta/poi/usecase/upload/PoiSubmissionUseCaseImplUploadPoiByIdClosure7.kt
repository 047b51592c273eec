/*
 * Acts on each status from one POI's upload. Success calls the use case's delete for that id, and
 * every other status sets it back to PENDING.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.component.worker.InnerStatus

internal class PoiSubmissionUseCaseImplUploadPoiByIdClosure7(
    private val useCase: PoiSubmissionUseCaseImpl,
    private val poiId: Long
) : suspend (InnerStatus) -> Unit {
    override suspend operator fun invoke(status: InnerStatus) {
        // Only Success counts, so any intermediate or failed status resets the row.
        if (status is InnerStatus.Success) {
            useCase.delete(poiId)
        } else {
            useCase.placeDao.setStatus(arrayOf(poiId), Status.PENDING)
        }
    }
}
