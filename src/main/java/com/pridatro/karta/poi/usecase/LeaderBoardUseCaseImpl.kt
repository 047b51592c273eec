/*
 * Fetches the ranking for a map location in two steps: the repo resolves the coordinates into
 * country and city ids, then requests the ranking for those ids and the current date. Failures are
 * logged and yield null.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.repo.network.model.RankingResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single

class LeaderBoardUseCaseImpl(
    internal val geoCollectionRepo: GeoCollectionRepo,
    internal val logger: Logger
) : LeaderBoardUseCase {

    /**
     * single() expects exactly one emission from the whole chain and throws otherwise, so
     * resolveLocation should emit once.
     */
    override suspend fun getLeaderBoard(
        location: GeoLatLng
    ): RankingResponse? = geoCollectionRepo.resolveLocation(location)
        .flatMapConcat { geoInfo ->
            if (geoInfo == null) {
                // An unresolved location yields null without calling getRanking.
                flowOf(null)
            } else {
                // A null flow from getRanking also becomes a single null.
                geoCollectionRepo.getRanking(
                    geoInfo.countryId,
                    geoInfo.cityId,
                    formatter.format(Date())
                ) ?: flowOf(null)
            }
        }
        .catch {
            // On failure, log and report no ranking
            logger.e(TAG, it.message ?: "")
            emit(null)
        }.single()

    internal val formatter = SimpleDateFormat(RANKING_DATE_FORMAT, Locale.ENGLISH)


    companion object {
        private const val RANKING_DATE_FORMAT = "yyyy-MM-dd"

        internal const val TAG = "LeaderBoardUseCaseImpl"
    }
}
