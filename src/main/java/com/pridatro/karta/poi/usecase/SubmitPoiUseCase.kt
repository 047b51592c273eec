/*
 * Declares submitting a new POI with photo assets and a suggested name, returning a submission
 * UUID.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.PoiDetail
import java.util.UUID

interface SubmitPoiUseCase {
    suspend fun submitPoi(
        poiDetail: PoiDetail,
        assets: List<PhotoSubmission>,
        poiSuggestedName: String
    ): UUID
}
