/*
 * Handles a flow error by logging the throwable's message under ContributionUseCaseImpl.TAG, using
 * an empty string when there is none. It then emits a null response instead of rethrowing.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.repo.network.model.ContributionResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ContributionUseCaseImplGetAddNewContributionClosure2(private val usecase: ContributionUseCaseImpl)
    : suspend (FlowCollector<ContributionResponse?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ContributionResponse?>, e: Throwable) {
        usecase.logger.e(ContributionUseCaseImpl.TAG, e.message ?: "")
        collector.emit(null)
    }
}
