/*
 * Routes each POI network call to one of two Retrofit services, choosing by whether ClientType
 * treats clientName as KartaView. Neither service is built until its Lazy.get() is first called,
 * so a caller that stays on one branch never creates the other. Calls that branch drop the client
 * argument on the grabViewApi side, while inferredPois, rejectInferredPoi and getRanking always
 * use geoCollectionApi.
 */
package com.pridatro.karta.poi.repo.network.api

import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.repo.network.model.CampaignResponseV2
import com.pridatro.karta.poi.repo.network.model.ContributionResponse
import com.pridatro.karta.poi.repo.network.model.MissingPoiResponse
import com.pridatro.karta.poi.repo.network.model.RankingResponse
import com.pridatro.karta.poi.repo.network.model.ResolveLocationResponse
import com.pridatro.karta.poi.repo.network.model.ReverseGeoResponse
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import dagger.Lazy
import retrofit2.Response

class BaseApi(
    private val clientName: String,
    private val grabViewApi: Lazy<GrabViewApi>,
    private val geoCollectionApi: Lazy<GeoCollectionApi>
) {

    /**
     * On the grabViewApi path the client argument is ignored and only location is sent.
     */
    suspend fun reverseGeo(client: String, location: String): ReverseGeoResponse {
        return if (isKartaView()) {
            grabViewApi.get().reverseGeo(location)
        } else {
            geoCollectionApi.get().reverseGeo(client, location)
        }
    }

    suspend fun inferredPois(
        client: String,
        latitude: Double,
        longitude: Double,
    ): MissingPoiResponse {
        return geoCollectionApi.get().inferredPois(client, latitude, longitude)
    }

    suspend fun rejectInferredPoi(client: String, missingPoiId: String): Response<Unit> {
        return geoCollectionApi.get().rejectInferredPoi(client, missingPoiId)
    }

    suspend fun getRanking(
        client: String,
        countryId: Int,
        cityId: Int,
        date: String
    ): RankingResponse {
        return geoCollectionApi.get().getRanking(client, countryId, cityId, date)
    }

    suspend fun resolveLocation(
        client: String,
        latitude: Double,
        longitude: Double
    ): ResolveLocationResponse {
        return if (isKartaView()) {
            grabViewApi.get().resolveLocation(latitude, longitude)
        } else {
            geoCollectionApi.get().resolveLocation(client, latitude, longitude)
        }
    }

    suspend fun campaignV2(
        client: String,
        latitude: Double,
        longitude: Double,
    ): Response<CampaignResponseV2> {
        return if (isKartaView()) {
            grabViewApi.get().campaignV2(latitude, longitude)
        } else {
            geoCollectionApi.get().campaignV2(client, latitude, longitude)
        }
    }

    suspend fun submitPoi(client: String, poi: SubmitPoi): Response<Unit> {
        return if (isKartaView()) {
            grabViewApi.get().submitPoi(poi)
        } else {
            geoCollectionApi.get().submitPoi(client, poi)
        }
    }

    suspend fun addNewContribution(
        client: String,
        page: Int,
        pageSize: Int,
        status: Int,
    ): ContributionResponse {
        // Non-KartaView results pass straight through, so on this path a non-2xx reply is thrown
        // by Retrofit as an exception rather than turned into the empty result below.
        if (!isKartaView()) {
            return geoCollectionApi.get().addNewContribution(client, page, pageSize, status)
        }
        // The grabViewApi reply comes wrapped in Response and is reshaped here. The pagination
        // fields are copied, and total is the record count, which stays null when record is null.
        // For example, a page of 3 records gives total = 3.
        val response = grabViewApi.get().addNewContribution(page, pageSize, status)
        return if (response.isSuccessful) {
            response.body()?.let {
                ContributionResponse(
                    currentPage = it.pagination.currentPage,
                    totalCount = it.pagination.totalCount,
                    total = it.record?.size,
                    records = it.record
                )
            } ?: emptyContribution()
        } else {
            // An unsuccessful status and a missing body both yield emptyContribution, so callers
            // on this path never see the HTTP error.
            emptyContribution()
        }
    }

    /**
     * Zero page, zero counts and an empty list, returned in place of null.
     */
    private fun emptyContribution() = ContributionResponse(0, 0, 0, emptyList())

    /**
     * Evaluated on every call, not cached.
     */
    private fun isKartaView() = ClientType.isKartaView(clientName)
}
