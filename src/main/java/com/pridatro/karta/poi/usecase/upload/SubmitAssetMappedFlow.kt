package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.repo.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that collects the upstream upload responses and relays them to its own collector as booleans
class SubmitAssetMappedFlow(
    private val upstream: Flow<ApiResponse<*>>,
    internal val url: String,
    internal val owner: EditPoiSubmissionUseCaseImplSubmitAssetClosure2
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh emitter wraps each downstream collector, so every collection maps the upstream
        // independently.
        upstream.collect(SubmitAssetEmitter(collector, this))
    }
}
