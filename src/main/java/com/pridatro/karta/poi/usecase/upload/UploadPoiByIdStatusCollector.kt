/*
 * Turns each API response for a submitted POI into an InnerStatus. On success it first sends a
 * submit event carrying the suggested name, the request as JSON, the Wi-Fi scan result and the
 * asset metadata; any other response becomes Fail.
 */
package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.worker.InnerStatus
import com.pridatro.karta.poi.repo.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class UploadPoiByIdStatusCollector(
    private val collector: FlowCollector<InnerStatus>,
    private val mapFlow: PoiSubmissionUseCaseImplUploadPoiByIdInvokeSuspendInlinedMapClosure5x1,
) : FlowCollector<ApiResponse<*>> {
    override suspend fun emit(value: ApiResponse<*>) {
        val status: InnerStatus

        if (value is ApiResponse.Success) {
            val tracker = mapFlow.owner.impl.poiSubmissionEventTracker
            val poiSuggestedName = mapFlow.owner.poiSuggestedName
            val json: String = mapFlow.owner.impl.gson.toJson(mapFlow.submitPoi)
            tracker.sendSubmit(
                poiSuggestedName,
                json,
                mapFlow.details.poiWifiScanResult,
                mapFlow.details.assetMetadata,
            )
            status = InnerStatus.Success()
        } else {
            status = InnerStatus.Fail()
        }
        // The end-of-upload QEM report is sent for both outcomes, and before the status is
        // emitted, so it goes out before downstream sees the result.
        mapFlow.owner.impl.sendEndPoiUploadQEM(innerStatus = status)
        collector.emit(status)
    }
}
