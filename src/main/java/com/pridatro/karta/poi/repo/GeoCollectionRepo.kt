/*
 * Declares the geographic collection operations: reverse geocoding, rankings, campaigns, location
 * resolving, inferred POIs and add-new contributions. Each is a suspend function returning a Flow,
 * and most results are nullable or wrapped in ApiResponse.
 */
package com.pridatro.karta.poi.repo

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.CampaignResponseV2
import com.pridatro.karta.poi.repo.network.model.ContributionResponse
import com.pridatro.karta.poi.repo.network.model.MissingPoiResponse
import com.pridatro.karta.poi.repo.network.model.RankingResponse
import com.pridatro.karta.poi.repo.network.model.ResolveLocationResponse
import com.pridatro.karta.poi.repo.network.model.ReverseGeoResponse

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface GeoCollectionRepo {
    suspend fun getReverseGeo(location: GeoLatLng): Flow<ReverseGeoResponse?>

    /**
     * The date is a plain String, so its format is fixed by the implementation rather than by the
     * type.
     */
    suspend fun getRanking(
        countryId: Int,
        cityId: Int,
        date: String
    ): Flow<RankingResponse?>

    suspend fun getCampaignV2(
        location: GeoLatLng
    ): Flow<ApiResponse<CampaignResponseV2>?>

    suspend fun getAddNewContribution(
        page: Int,
        pageSize: Int,
        status: Int
    ): Flow<ContributionResponse?>

    /**
     * Unlike the other lookups, the result here is not nullable, so every value the flow emits is
     * a ResolveLocationResponse.
     */
    suspend fun resolveLocation(
        location: GeoLatLng
    ): Flow<ResolveLocationResponse>

    suspend fun getInferredPois(location: GeoLatLng): Flow<MissingPoiResponse?>

    /**
     * The wrapped result may itself be null, so collectors must check for it before reading
     * success or failure.
     */
    suspend fun rejectInferredPoi(missingPoiId: String): Flow<ApiResponse<Unit>?>

    /**
     * Emits Date and String pairs, and unlike getAddNewContribution it takes no paging arguments
     * and returns a non-nullable list.
     */
    suspend fun getPendingAddNewContribution(): Flow<List<Pair<Date, String>>>
}
