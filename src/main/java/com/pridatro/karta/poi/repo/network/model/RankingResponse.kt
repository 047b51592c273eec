package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * RankingResponse data class.
 * [rankingList] is the list of user rankings.
 * [userRanking] is the current user ranking.
 */
data class RankingResponse(
    @SerializedName("ranking") val rankingList: List<Ranking>,
    @SerializedName("user_ranking") val userRanking: Ranking?
)
