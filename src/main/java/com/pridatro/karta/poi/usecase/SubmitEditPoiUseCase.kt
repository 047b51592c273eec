/*
 * Declares the contract for submitting an edit to a POI together with photo assets, which yields a
 * UUID.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.PoiDetail
import java.util.UUID

interface SubmitEditPoiUseCase {
    suspend fun submitEditPoi(
        poiDetail: PoiDetail,
        editedPoiDetail: PoiDetail,
        assets: List<PhotoSubmission>
    ): UUID
}
