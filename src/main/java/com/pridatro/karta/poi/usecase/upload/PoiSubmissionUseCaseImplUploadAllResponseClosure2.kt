/*
 * Turns a list of places into one Flow of Boolean results by handing the shared impl and the list
 * to PoiSubmissionUseCaseImplUploadAllResponseClosure2x1.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Place
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow

internal class PoiSubmissionUseCaseImplUploadAllResponseClosure2(val impl: PoiSubmissionUseCaseImpl) :
    suspend (List<Place>) -> Flow<Boolean> {
    override suspend fun invoke(list: List<Place>): Flow<Boolean> {
        // flattenMerge collects the inner flows concurrently, so results interleave as they are
        // emitted rather than following list order.
        return flow(PoiSubmissionUseCaseImplUploadAllResponseClosure2x1(impl, list)).flattenMerge()
    }
}
