package com.pridatro.karta.poi.usecase.upload

import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.repo.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

// Collector that relays each upload response as a boolean telling whether the upload succeeded.
// On success the server path is stored, otherwise the asset status is reset to PENDING.
class SubmitAssetEmitter(
    private val collector: FlowCollector<Boolean>,
    private val mapped: SubmitAssetMappedFlow
) : FlowCollector<ApiResponse<*>> {
    override suspend fun emit(value: ApiResponse<*>) {
        val impl = mapped.owner.impl
        val assets = mapped.owner.editPoiAssets
        val res = when (value) {
            is ApiResponse.Success -> {
                // The stored server path drops the query parameters, since the presigned URL's
                // query string only serves the upload request itself.
                impl.placeAssetsDao.setServerPath(assets.id, impl.getUrlWithoutParameters(mapped.url))

                true
            }

            else -> {
                // Any non-Success response puts the asset back to PENDING so it can be submitted
                // again.
                impl.placeAssetsDao.setStatus(arrayOf(assets.id), Status.PENDING)

                false
            }
        }

        // Exactly one boolean is emitted per upstream response.
        collector.emit(res)
    }
}
