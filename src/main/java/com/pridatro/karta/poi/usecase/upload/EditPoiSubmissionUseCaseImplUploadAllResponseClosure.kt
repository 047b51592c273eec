/*
 * Suspending handler on a FlowCollector of Place lists that emits nothing and ignores both the
 * collector and the caught throwable.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.usecase.upload.exception.UnknownException
import kotlinx.coroutines.flow.FlowCollector

// Replaces any upstream failure with an UnknownException.
internal class EditPoiSubmissionUseCaseImplUploadAllResponseClosure :
    suspend FlowCollector<List<Place>>.(Throwable) -> Unit {
    /**
     * Never returns normally, so downstream gets no fallback list.
     */
    override suspend fun invoke(collector: FlowCollector<List<Place>>, throwable: Throwable) {
        throw UnknownException(null)
    }
}
