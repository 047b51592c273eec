/*
 * Uploads POI edits and reports progress as flows of InnerStatus: one stored edit by id, or a new
 * suggested POI with its photos. All of them can also be uploaded at once, reported as a single
 * Boolean.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.analytic.eventbuilder.TYPE
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.model.PhotoSubmission

import kotlinx.coroutines.flow.Flow

interface EditPoiSubmissionUseCase {
    suspend fun uploadById(poiId: Long, type: TYPE, editPoiType: EditPoiType): Flow<InnerStatus>
    suspend fun uploadNewSuggestPoi(
        poi: String,
        assets: List<PhotoSubmission>,
        editPoiType: EditPoiType
    ): Flow<InnerStatus>

    suspend fun uploadAll(): Boolean
}
