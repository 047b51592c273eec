/*
 * Declares the Retrofit endpoints for the geo-tools collection service, each taking the client
 * path segment first so one interface serves several clients. Calls returning a plain model throw
 * on a non-2xx status, while those returning Response hand the status back for the caller to
 * check. Every path is relative, so it resolves against the base URL of the Retrofit instance.
 */
package com.pridatro.karta.poi.repo.network.api

import com.pridatro.karta.poi.repo.network.model.CampaignResponseV2
import com.pridatro.karta.poi.repo.network.model.ContributionResponse
import com.pridatro.karta.poi.repo.network.model.MissingPoiResponse
import com.pridatro.karta.poi.repo.network.model.RankingResponse
import com.pridatro.karta.poi.repo.network.model.ResolveLocationResponse
import com.pridatro.karta.poi.repo.network.model.ReverseGeoResponse
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GeoCollectionApi {

    @GET("geo-tools-collection-v2/v2/{client}/poi-collectors/inferred_pois")
    suspend fun inferredPois(
        @Path("client") client: String,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): MissingPoiResponse

    /**
     * Returns Response<Unit>, so a failed rejection does not throw and the caller must read
     * isSuccessful; missingPoiId is URL-encoded into the path.
     */
    @PUT("geo-tools-collection-v2/v2/{client}/poi-collectors/inferred_pois/{missingPoiId}/reject")
    suspend fun rejectInferredPoi(
        @Path("client") client: String,
        @Path("missingPoiId") missingPoiId: String
    ): Response<Unit>

    /**
     * Fetches one page of contributions filtered by status; page, pageSize and status go out
     * unchanged, with no client-side range check.
     */
    @GET("geo-tools-collection-v2/v2/{client}/poi-collectors/contribution")
    suspend fun addNewContribution(
        @Path("client") client: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("status") status: Int
    ): ContributionResponse

    @GET("geo-tools-collection-v2/v2/{client}/poi-collectors/resolveloc")
    suspend fun resolveLocation(
        @Path("client") client: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): ResolveLocationResponse

    @GET("geo-tools-collection-v2/v2/{client}/poi-collectors/reverse")
    suspend fun reverseGeo(
        @Path("client") client: String,
        @Query("location") location: String
    ): ReverseGeoResponse

    @POST("geo-tools-collection-v2/v2/{client}/poi-collectors/pois")
    suspend fun submitPoi(
        @Path("client") client: String,
        @Body submitPoi: SubmitPoi
    ): Response<Unit>

    /**
     * date is sent as-is, so its text format must match what the server accepts.
     */
    @GET("geo-tools-collection-v2/v2/{client}/poi-collectors/ranking")
    suspend fun getRanking(
        @Path("client") client: String,
        @Query("country_id") countryId: Int,
        @Query("city_id") cityId: Int,
        @Query("date") date: String
    ): RankingResponse

    /**
     * Wrapped in Response, so the caller checks isSuccessful and handles a null body itself.
     */
    @GET("geo-tools-collection-v2/v2/{client}/poi-collectors/v2/campaigns/current")
    suspend fun campaignV2(
        @Path("client") client: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<CampaignResponseV2>

}
