/*
 * Declares uploading for place-verification submissions: a bulk upload that returns a Boolean, and
 * a per-task upload that streams statuses.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.VerifyPoiType
import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.model.PhotoSubmission
import kotlinx.coroutines.flow.Flow

interface VerifyPlaceSubmissionUseCase {
    suspend fun uploadAll(): Boolean
    /**
     * The caller collects the returned Flow of InnerStatus to follow progress.
     */
    suspend fun uploadTask(
        verifyPoi: String,
        assets: List<PhotoSubmission>,
        verifyPoiType: VerifyPoiType
    ): Flow<InnerStatus>
}
