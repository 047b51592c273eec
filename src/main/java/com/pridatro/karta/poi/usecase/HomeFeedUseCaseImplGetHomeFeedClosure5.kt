package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.model.HomeFeed
import com.pridatro.karta.poi.repo.network.model.ContributionResponse
import com.pridatro.karta.poi.repo.network.model.RankingResponse

// Merges the ranking and contribution responses into one home feed, defaulting missing values to 0.
internal class HomeFeedUseCaseImplGetHomeFeedClosure5 :
    suspend (RankingResponse?, ContributionResponse?) -> HomeFeed {

    /**
     * A null response or contribution still yields a feed; each absent field becomes 0 rather than
     * failing the merge.
     */
    override suspend fun invoke(
        response: RankingResponse?,
        contribution: ContributionResponse?
    ): HomeFeed = HomeFeed(
        contribution?.totalCount ?: 0,
        response?.userRanking?.position ?: 0
    )
}
