/*
 * Declares the upload operations: a new place with its photos, a stored place by id, everything at
 * once with a Boolean result, and cancellation.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.analytic.eventbuilder.TYPE
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.model.PhotoSubmission
import kotlinx.coroutines.flow.Flow

interface PoiSubmissionUseCase {

    fun cancel()

    suspend fun uploadAll(): Boolean

    /**
     * The place is passed as a String here, not as a stored id.
     */
    suspend fun uploadNewPoi(
        poi: String,
        assets: List<PhotoSubmission>,
        poiSuggestedName: String
    ): Flow<InnerStatus>

    suspend fun uploadPoiById(poiId: Long, poiSuggestedName: String, type: TYPE): Flow<InnerStatus>

}
