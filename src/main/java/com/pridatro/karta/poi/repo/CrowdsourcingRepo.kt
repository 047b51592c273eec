/*
 * Declares the crowdsourcing data operations as suspend functions that each return a Flow, so
 * callers collect their results rather than receiving them directly. Point-of-interest lookups,
 * task lists and details, contributions, pre-signed responses and report reasons arrive either
 * nullable or wrapped in ApiResponse, which leaves failure handling to the collector. Pending
 * contributions are the exception and come back as a plain non-nullable list of PendingPoi.
 */
package com.pridatro.karta.poi.repo

import com.pridatro.karta.poi.component.db.model.PoiType
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.PendingPoi
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.ContributionResponse
import com.pridatro.karta.poi.repo.network.model.Feedback
import com.pridatro.karta.poi.repo.network.model.PoiResponse
import com.pridatro.karta.poi.repo.network.model.PreSignedResponse
import com.pridatro.karta.poi.repo.network.model.ReportReasons
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import com.pridatro.karta.poi.repo.network.model.SubmitSuggestPoi
import com.pridatro.karta.poi.repo.network.model.TaskDetailResponse
import com.pridatro.karta.poi.repo.network.model.TaskListResponse
import com.pridatro.karta.poi.repo.network.model.TaskType
import com.pridatro.karta.poi.repo.network.model.UserContributionResponse
import com.pridatro.karta.poi.repo.network.model.VerifyPoiResponse

import kotlinx.coroutines.flow.Flow

interface CrowdsourcingRepo {
    /**
     * The emitted value may be null, so collectors must handle its absence before using the
     * pre-signed data.
     */
    suspend fun getPreSigned(fileType: String): Flow<PreSignedResponse?>

    /**
     * The defaults ask for LIMIT results with popularity 0, and approvedOnly stays null unless the
     * caller supplies it.
     */
    suspend fun getNearbyPoi(
        location: GeoLatLng,
        language: String,
        limit: Int = LIMIT,
        popularity: Int = 0,
        approvedOnly: Boolean? = null
    ): Flow<PoiResponse?>

    /**
     * Both radius and approvedOnly default to null, so a search can pass only the location,
     * language and keyword.
     */
    suspend fun getSearchPoi(
        location: GeoLatLng,
        language: String,
        keyword: String,
        radius: Double? = null,
        approvedOnly: Boolean? = null
    ): Flow<PoiResponse?>

    suspend fun submitPoi(submitPoi: SubmitPoi): Flow<ApiResponse<Unit>>

    suspend fun submitSuggestPoi(submitSuggestPoi: SubmitSuggestPoi): Flow<ApiResponse<Unit>>

    /**
     * The optional radius comes before the required taskType, so a caller that omits radius must
     * pass taskType by name.
     */
    suspend fun getTaskList(
        userLocation: GeoLatLng,
        markLocation: GeoLatLng,
        radius: Double? = null,
        taskType: List<TaskType>
    ): Flow<ApiResponse<TaskListResponse>?>

    suspend fun getTaskDetail(taskId: String): Flow<ApiResponse<TaskDetailResponse>?>

    suspend fun submitPoiTask(taskId: String, verifyPoi: VerifyPoiResponse): Flow<ApiResponse<Unit>?>

    suspend fun submitFeedbackTask(taskId: String, feedback: Feedback): Flow<ApiResponse<Unit>?>

    suspend fun getHeatMapPreSigned(location: GeoLatLng): Flow<PreSignedResponse?>

    /**
     * Task types here are plain Int codes rather than TaskType values, and page, pageSize and
     * status have no defaults.
     */
    suspend fun getVerifyContribution(
        page: Int,
        pageSize: Int,
        status: Int,
        taskType: List<Int>
    ): Flow<ApiResponse<UserContributionResponse>?>

    /**
     * Unlike the network lookups, this flow carries a non-nullable list.
     */
    suspend fun getPendingContribution(poiType: List<PoiType>): Flow<List<PendingPoi>>

    suspend fun getSuggestEditContribution(
        page: Int,
        pageSize: Int,
        status: Int
    ): Flow<ContributionResponse>

    suspend fun getFile(file: String, language: String): Flow<String>

    suspend fun getReportProblemReason(language: String): Flow<ReportReasons?>
    companion object {
        // This is the page size getNearbyPoi uses when the caller passes no limit.
        const val LIMIT = 20
    }
}
