/*
 * Declares how a leaderboard ranking is fetched for a geographic location, possibly returning
 * null.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.model.RankingResponse

interface LeaderBoardUseCase {
    suspend fun getLeaderBoard(
        location: GeoLatLng
    ): RankingResponse?
}
