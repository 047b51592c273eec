/*
 * Presents a Flow of stored places with their assets as a Flow of SubmitPoiDetails, mapping every
 * item through UploadPoiByIdMapCollector.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.PlaceWithAssets
import com.pridatro.karta.poi.model.SubmitPoiDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoiSubmissionUseCaseImplUploadPoiByIdInlinedMapClosure(
    private val source: Flow<PlaceWithAssets>,
    @JvmField val impl: PoiSubmissionUseCaseImpl,
) : Flow<SubmitPoiDetails> {
    override suspend fun collect(collector: FlowCollector<SubmitPoiDetails>) {
        // Each collection subscribes to the source again, and each item is mapped and emitted in
        // turn with nothing buffered.
        source.collect(UploadPoiByIdMapCollector(collector, this))
    }
}
