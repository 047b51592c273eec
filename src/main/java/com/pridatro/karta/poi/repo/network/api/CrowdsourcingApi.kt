/*
 * Declares the Retrofit endpoints of the crowdsourcing backend: heat map and image pre-signing,
 * map file downloads, POI search and collection, edit suggestions, and verification tasks with
 * their contribution history. Paths starting with "/" resolve from the host root, while the rest
 * resolve against the base URL's path, so the two forms reach the same place only when the base
 * URL has no path. Methods returning Response let callers check the status, and those returning a
 * bare body throw on a non-2xx reply.
 */
package com.pridatro.karta.poi.repo.network.api

import com.pridatro.karta.poi.repo.network.model.ContributionResponse
import com.pridatro.karta.poi.repo.network.model.PoiResponse
import com.pridatro.karta.poi.repo.network.model.PreSignedResponse
import com.pridatro.karta.poi.repo.network.model.ReportReasons
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import com.pridatro.karta.poi.repo.network.model.SubmitSuggestPoi
import com.pridatro.karta.poi.repo.network.model.SubmitVerifyTask
import com.pridatro.karta.poi.repo.network.model.TaskDetailResponse
import com.pridatro.karta.poi.repo.network.model.TaskListResponse
import com.pridatro.karta.poi.repo.network.model.UserContributionResponse
import com.pridatro.karta.poi.repo.network.model.VerificationGenericResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CrowdsourcingApi {

    @GET("karta/crowdsourcing/v1/heatmap/pre-signed")
    suspend fun heatMapPreSigned(
        @Query("lat") latitude: Double,
        @Query("long") longitude: Double
    ): Response<PreSignedResponse>

    /**
     * The raw body is returned unparsed and streamed, so the caller must read and close it. The
     * language value is sent under the query name get.
     */
    @GET("karta/crowdsourcing/ocm/{file}")
    suspend fun file(
        @Path("file") file: String,
        @Query("get") language: String
    ): ResponseBody

    @GET("karta/crowdsourcing/ocm/{file}/detail")
    suspend fun ocmDetail(
        @Path("file") file: String,
        @Query("get") language: String
    ): ResponseBody

    @GET("karta/crowdsourcing/images/pre-signed")
    suspend fun preSigned(
        @Query("file_type") fileType: String
    ): Response<PreSignedResponse>

    @POST("/karta/crowdsourcing/v1/poi/collect")
    suspend fun submitPoi(
        @Body submitPoi: SubmitPoi
    ): Response<Unit>

    @GET("karta/crowdsourcing/v1/poi/search")
    suspend fun searchPoi(
        @Query("location") location: String,
        @Query("radius") radius: Double,
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int,
        @Query("approved_only") approvedOnly: Boolean? = null
    ): PoiResponse

    @GET("karta/crowdsourcing/v1/poi/nearby")
    suspend fun nearbyPoi(
        @Query("location") location: String,
        @Query("radius") radius: Double,
        @Query("limit") limit: Int,
        @Query("filter_popularity") popularity: Int,
        @Query("approved_only") approvedOnly: Boolean? = null
    ): PoiResponse

    @POST("karta/crowdsourcing/v1/pois/edit")
    suspend fun submitSuggestPoi(
        @Body submitSuggestPoi: SubmitSuggestPoi
    ): Response<Unit>

    /**
     * This endpoint names its page parameter page, while getVerifyContribution sends current_page.
     */
    @GET("/karta/crowdsourcing/v1/pois/edit/contributes/detail")
    suspend fun suggestEditContribution(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("status") status: Int,
    ): ContributionResponse

    /**
     * user_location and mark_location are plain strings sent exactly as given, with no formatting
     * applied here.
     */
    @GET("/karta/crowdsourcing/v1/tasks")
    suspend fun getTaskList(
        @Query("user_location") userLocation: String,
        @Query("mark_location") markLocation: String,
        @Query("radius") radius: Double,
        @Query("task_type") taskType: String,
        @Query("limit") limit: Int,
    ): Response<VerificationGenericResponse<TaskListResponse>>

    @GET("/karta/crowdsourcing/v1/pois/edit/reasons")
    suspend fun getReportProblemReasons(
        @Query("language") language: String,
    ): Response<ReportReasons>

    /**
     * taskId is URL-encoded into a single path segment, so a slash inside it becomes %2F instead
     * of adding a segment.
     */
    @GET("karta/crowdsourcing/v1/tasks/{task_id}")
    suspend fun getTaskDetails(
        @Path("task_id") taskId: String,
    ): Response<VerificationGenericResponse<TaskDetailResponse>>

    /**
     * The submit result comes back wrapped in VerificationGenericResponse with Unit as its
     * payload.
     */
    @POST("/karta/crowdsourcing/v1/tasks/{task_id}/submit")
    suspend fun submitTask(
        @Path("task_id") taskId: String,
        @Body submitVerifyTask: SubmitVerifyTask,
    ): Response<VerificationGenericResponse<Unit>>

    @GET("/karta/crowdsourcing/v1/user/contributions")
    suspend fun getVerifyContribution(
        @Query("current_page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("status") status: Int,
        @Query("task_type") taskType: String,
    ): Response<VerificationGenericResponse<UserContributionResponse>>

}
