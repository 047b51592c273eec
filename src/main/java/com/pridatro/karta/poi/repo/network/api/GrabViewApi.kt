/*
 * Declares crowdsourcing endpoints parallel to GeoCollectionApi but without a client path segment,
 * so the target is fixed by the base URL alone. submitPoi, addNewContribution and campaignV2
 * return Response and leave error statuses to the caller. resolveLocation and reverseGeo throw on
 * them instead.
 */
package com.pridatro.karta.poi.repo.network.api

import com.pridatro.karta.poi.repo.network.model.CampaignResponseV2
import com.pridatro.karta.poi.repo.network.model.GrabViewAddNewContributionResponse
import com.pridatro.karta.poi.repo.network.model.ResolveLocationResponse
import com.pridatro.karta.poi.repo.network.model.ReverseGeoResponse
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GrabViewApi {

    @POST("karta/crowdsourcing/v1/poi/collect")
    suspend fun submitPoi(
        @Body submitPoi: SubmitPoi
    ): Response<Unit>

    /**
     * Uses a different response model from GeoCollectionApi.addNewContribution and wraps it in
     * Response, so error statuses reach the caller instead of throwing.
     */
    @GET("karta/crowdsourcing/v1/pois/contribution")
    suspend fun addNewContribution(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("status") status: Int
    ): Response<GrabViewAddNewContributionResponse>

    @GET("karta/crowdsourcing/v1/poi/resolveloc")
    suspend fun resolveLocation(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): ResolveLocationResponse

    @GET("karta/crowdsourcing/v1/pois/reverse")
    suspend fun reverseGeo(@Query("location") location: String): ReverseGeoResponse

    @GET("karta/crowdsourcing/v2/campaign/current")
    suspend fun campaignV2(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Response<CampaignResponseV2>

}
