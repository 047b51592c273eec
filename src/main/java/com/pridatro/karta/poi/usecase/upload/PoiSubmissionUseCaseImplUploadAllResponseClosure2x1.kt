/*
 * Turns a list of places into a stream of per-place upload flows, each emitting true only when
 * uploadPoiById reports InnerStatus.Success and false for any other status.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.analytic.eventbuilder.TYPE
import com.pridatro.karta.poi.component.db.model.Place
import com.pridatro.karta.poi.component.worker.InnerStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Emits one upload flow per place, each mapped to whether the upload succeeded.
 */
internal class PoiSubmissionUseCaseImplUploadAllResponseClosure2x1(
    private val impl: PoiSubmissionUseCaseImpl,
    private val list: List<Place>
) : suspend (FlowCollector<Flow<Boolean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Flow<Boolean>>) {
        // Emits one inner flow per place in list order; an empty list emits nothing.
        list.forEach {
            // Every upload passes an empty string and TYPE.PENDING alongside the place id.
            collector.emit(
                impl.uploadPoiById(
                    it.id, "", TYPE.PENDING
                ).map { status -> status is InnerStatus.Success }
            )
        }
    }
}
