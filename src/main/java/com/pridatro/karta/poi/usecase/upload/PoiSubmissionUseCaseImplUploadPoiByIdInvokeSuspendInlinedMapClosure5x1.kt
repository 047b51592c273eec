/*
 * Presents a Flow of API responses as a Flow of InnerStatus for one submitted POI. It keeps the
 * owner, the sent SubmitPoi and its details so that UploadPoiByIdStatusCollector can track each
 * response.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.model.SubmitPoiDetails
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoiSubmissionUseCaseImplUploadPoiByIdInvokeSuspendInlinedMapClosure5x1(
    private val source: Flow<ApiResponse<*>>,
    @JvmField val owner: UploadPoiByIdLambda,
    @JvmField val submitPoi: SubmitPoi,
    @JvmField val details: SubmitPoiDetails,
) : Flow<InnerStatus> {

    override suspend fun collect(collector: FlowCollector<InnerStatus>) {
        // Each response yields exactly one status, emitted downstream in source order.
        source.collect(UploadPoiByIdStatusCollector(collector, this))
    }
}
