/*
 * Turns each upload response from source into a Boolean. A success stores the asset's server path
 * and emits true. Any other response sets the asset back to PENDING so a later submission can
 * retry it, and emits false.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.db.model.Status
import com.pridatro.karta.poi.repo.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Work starts only when the flow is collected, and each collection collects source again.
 */
internal class PlaceAssetUseCaseImplSubmitAssetInvokeSuspendInlinedLetLambda2x1(
    private val source: Flow<ApiResponse<*>>,
    private val url: String,
    private val transform: PlaceAssetUseCaseImplSubmitAssetClosure2
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(
                if (it is ApiResponse.Success<*>) {
                    // Query parameters are removed first, so the stored path holds no presigned
                    // parameters.
                    transform.impl.placeAssetsDao.setServerPath(
                        transform.placeAssets.id,
                        transform.impl.getUrlWithoutParameters(url)
                    )
                    true
                } else {
                    transform.impl.placeAssetsDao.setStatus(
                        arrayOf(transform.placeAssets.id),
                        Status.PENDING
                    )
                    false
                }
            )
        }
    }
}
