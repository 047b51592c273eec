/*
 * Wraps an upstream flow of nullable API responses as a Flow of Contribution. Each collect call
 * collects the upstream through a VerifyContributionMapCollector, which reads impl and status from
 * this object to build each item.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.Contribution
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.UserContributionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContributionUseCaseImplGetVerifyContributionInlinedMapClosure(private val flow: Flow<ApiResponse<UserContributionResponse>?>,
                                      internal val impl: ContributionUseCaseImpl,
                                      internal val status: Int): Flow<Contribution> {

    override suspend fun collect(collector: FlowCollector<Contribution>) {
        flow.collect(VerifyContributionMapCollector(collector, this))
    }

}
