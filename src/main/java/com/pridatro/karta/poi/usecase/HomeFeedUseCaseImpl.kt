/*
 * Builds the home feed from two repository flows: today's ranking for the city resolved from a
 * location, and the accepted-contribution response. Each source sends an analytics event on load
 * and turns an error into null, so one failing source still lets the other reach the feed.
 * HomeFeedUseCaseImplGetHomeFeedClosure5 merges both values, and single() requires exactly one
 * combined emission.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.HomeRevampScreenEventTracker
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.HomeFeed
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single

class HomeFeedUseCaseImpl constructor(
    private val geoCollectionRepo: GeoCollectionRepo,
    internal val logger: Logger,
    private val homeScreenEventTracker: HomeRevampScreenEventTracker
) : HomeFeedUseCase {
    /**
     * English locale keeps the date text independent of the device locale.
     */
    private val formatter = SimpleDateFormat(RANKING_DATE_FORMAT, Locale.ENGLISH)

    @ExperimentalCoroutinesApi
    override suspend fun getHomeFeed(location: GeoLatLng): HomeFeed {
        // An unresolved location emits null instead of requesting a ranking.
        val cityFeed = geoCollectionRepo.resolveLocation(location).flatMapConcat { resolveLocation ->
            if (resolveLocation != null) {
                // Uses the device's current date, taken when the location resolves.
                val date = formatter.format(Date())
                geoCollectionRepo.getRanking(resolveLocation.countryId, resolveLocation.cityId, date)
                        .flatMapConcat { response ->
                            homeScreenEventTracker.sendLeaderBoardStatusLoad(
                                    rank = response?.userRanking?.position ?: 0)
                            // Passes the response on unchanged once the event is sent; the rank
                            // falls back to 0 if the response or ranking is missing.
                            flowOf(response)
                        }.catch {
                            logger.e(TAG, it.message ?: "")
                            // Emitting null lets combine still receive a ranking value.
                            emit(null)
                        }
            } else flowOf(null)
        }
        // Asks for accepted contributions; the tracked count falls back to 0 on a null response.
        val pendingContribution = geoCollectionRepo
                .getAddNewContribution(0, 0, ContributionStatus.ACCEPTED.status)
                .flatMapConcat { response ->
                    homeScreenEventTracker.sendSubmissionStatusLoad(
                            count = response?.totalCount ?: 0)
                    flowOf(response)
                }.catch {
                    logger.e(TAG, it.message ?: "")
                    emit(null)
                }
        // combine waits for both sources, and single() throws if the result yields no value or
        // more than one.
        return cityFeed.combine(pendingContribution, HomeFeedUseCaseImplGetHomeFeedClosure5())
                .catch(HomeFeedUseCaseImplGetHomeFeedClosure6(this))
                .single()
    }

    companion object {
        private const val RANKING_DATE_FORMAT = "yyyy-MM-dd"
        internal const val TAG = "HomeFeedUseCase"
    }
}
