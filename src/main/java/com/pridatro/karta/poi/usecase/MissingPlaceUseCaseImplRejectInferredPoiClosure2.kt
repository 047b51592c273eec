/*
 * Handles a failed ApiResponse flow by logging the throwable's message through the impl's logger
 * under MissingPlaceUseCaseImpl's TAG.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.repo.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MissingPlaceUseCaseImplRejectInferredPoiClosure2(
    private val impl: MissingPlaceUseCaseImpl
) : suspend (FlowCollector<ApiResponse<Unit>?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<ApiResponse<Unit>?>,
        e: Throwable
    ) {
        impl.logger.e(MissingPlaceUseCaseImpl.TAG, e.message ?: "")
        // Emitting null turns the failure into a value rather than a thrown error.
        collector.emit(null)
    }
}
