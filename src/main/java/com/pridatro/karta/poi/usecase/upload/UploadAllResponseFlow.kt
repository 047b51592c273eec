/*
 * Uploads every listed place and merges the per-place success flows concurrently, so results can
 * arrive in completion order rather than list order.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow

private class UploadAllResponseFlow(
    private val impl: VerifyPlaceSubmissionUseCaseImpl
) {
    fun uploadAll(list: List<Place>): Flow<Boolean> {
        return flow {
            with(UploadAllPlacesFlow(impl, list)) { collectPlaces() }
        }.flattenMerge()
    }
}
