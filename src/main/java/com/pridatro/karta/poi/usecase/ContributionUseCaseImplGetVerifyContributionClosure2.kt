/*
 * Turns a failure of the verify-contribution flow into a value: the throwable's message is logged
 * under ContributionUseCaseImpl.TAG, or an empty string if it has none, and then null is emitted
 * downstream.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.UserContributionResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ContributionUseCaseImplGetVerifyContributionClosure2(private val impl: ContributionUseCaseImpl) :
    suspend (FlowCollector<ApiResponse<UserContributionResponse>?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ApiResponse<UserContributionResponse>?>, e: Throwable) {
        impl.logger.e(ContributionUseCaseImpl.TAG, e.message ?: "")
        collector.emit(null)
    }

}
