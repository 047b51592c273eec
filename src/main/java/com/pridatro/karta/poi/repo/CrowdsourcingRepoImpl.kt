/*
 * Wraps CrowdsourcingApi calls and a PlaceDao query as Kotlin Flows for POI lookup, label files,
 * pre-signed URLs, POI submission and place verification tasks. Most methods build a cold flow
 * that makes one suspending API call, turns the HTTP response into an ApiResponse Success or Fail
 * (or passes the raw body on), and emits once. Where flowOn(Dispatchers.IO) is applied, the call
 * runs on the IO dispatcher whatever the collector uses, and take(1) completes the flow after that
 * single value. getPreSigned and submitPoi also report the outcome to QEMTracker before emitting.
 * The class keeps no mutable state, so each new collection sends the request again.
 */
package com.pridatro.karta.poi.repo

import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.component.analytic.model.QEMCall
import com.pridatro.karta.poi.component.analytic.model.QEMCallStatus
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.component.db.model.PoiType
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.PendingPoi
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.api.CrowdsourcingApi
import com.pridatro.karta.poi.repo.network.model.Feedback
import com.pridatro.karta.poi.repo.network.model.Output
import com.pridatro.karta.poi.repo.network.model.SubmitPoi
import com.pridatro.karta.poi.repo.network.model.SubmitSuggestPoi
import com.pridatro.karta.poi.repo.network.model.SubmitVerifyTask
import com.pridatro.karta.poi.repo.network.model.TaskType
import com.pridatro.karta.poi.repo.network.model.VerifyPoiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take

import org.json.JSONObject

/**
 * clientName is read only by getFile, where ClientType.isKartaView decides which endpoint supplies
 * the text.
 */
class CrowdsourcingRepoImpl(
    private val clientName: String,
    private val crowdsourcingApi: CrowdsourcingApi,
    private val qemTracker: QEMTracker,
    private val placeDao: PlaceDao
) : CrowdsourcingRepo {

    companion object {
        /**
         * Default radius for getTaskList when the caller passes null; the unit is whatever the
         * task endpoint expects.
         */
        private const val VERIFY_PLACE_RADIUS = 0.5
        /**
         * Fixed radius for getNearbyPoi and the fallback radius for getSearchPoi when its radius
         * is null.
         */
        private const val RADIUS = 0.25
    }

    /**
     * The language argument is accepted but never forwarded to the API. The location is sent as a
     * single "lat,lng" string, so GeoLatLng(1.5, 103.8) becomes "1.5,103.8".
     */
    override suspend fun getNearbyPoi(
        location: GeoLatLng,
        language: String,
        limit: Int,
        popularity: Int,
        approvedOnly: Boolean?
    ) = flow {
        val response = crowdsourcingApi.nearbyPoi(
            "${location.latitude},${location.longitude}",
            RADIUS,
            limit,
            popularity,
            approvedOnly
        )
        // The response is emitted unchecked, so collectors must handle HTTP errors themselves.
        emit(response)
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun getSearchPoi(
        location: GeoLatLng,
        language: String,
        keyword: String,
        radius: Double?,
        approvedOnly: Boolean?
    ) = flow {
        // The result count is fixed at 20, and a null radius falls back to RADIUS (0.25). The
        // language argument is not sent.
        val response = crowdsourcingApi.searchPoi(
            "${location.latitude},${location.longitude}",
            radius ?: RADIUS,
            keyword,
            20,
            approvedOnly
        )
        emit(response)
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun getFile(file: String, language: String) = flow {
        // Neither flowOn nor take(1) is applied here, so the call runs on the collector's
        // dispatcher. Each branch still emits exactly once.
        if (!ClientType.isKartaView(clientName)) {
            emit(
                crowdsourcingApi.file(file, language).string()
            )
        } else {
            // Only a trailing ".json" is stripped: "menu.json" becomes "menu", and "menu" is left
            // unchanged.
            val response = crowdsourcingApi.ocmDetail(file.removeSuffix(".json"), language).string()
            val defaultLabel = if (response.isNotBlank()) {
                val jsonObject = JSONObject(response)
                // The label is used only when status_code is 0 and data has a non-null "default";
                // every other case emits "". org.json getInt and getJSONObject throw JSONException
                // when a key is missing, and malformed text fails in the JSONObject constructor;
                // either exception reaches the collector.
                if (jsonObject.getInt("status_code") == 0 && jsonObject.getString("data") != null && !jsonObject.getJSONObject(
                        "data"
                    ).isNull("default")
                ) {
                    jsonObject.getJSONObject("data").getString("default")
                } else {
                    ""
                }
            } else {
                ""
            }
            emit(defaultLabel)
        }
    }

    override suspend fun getPreSigned(fileType: String) = flow {
        val response = crowdsourcingApi.preSigned(fileType)
        // Success needs both a 2xx response and a non-null body. Anything else is tracked as
        // FAILED with the HTTP code and error text, and null is emitted, so collectors must treat
        // null as failure.
        if (response.isSuccessful && response.body() != null) {
            qemTracker.sendPreSignedCall(
                QEMCall(
                    QEMCallStatus.SUCCESS
                )
            )
            emit(response.body())
        } else {
            qemTracker.sendPreSignedCall(
                QEMCall(
                    QEMCallStatus.FAILED,
                    response.code(),
                    response.errorBody()?.string()
                )
            )
            emit(null)
        }
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun submitPoi(poi: SubmitPoi) = flow {
        val response = crowdsourcingApi.submitPoi(poi)
        // A missing error body becomes an empty message, so Fail always carries a non-null string.
        val result = if (response.isSuccessful) {
            ApiResponse.Success(Unit)
        } else {
            ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
        }
        // The outcome is tracked before it is emitted, so the QEM event is sent even if the
        // collector cancels after receiving the value.
        when (result) {
            is ApiResponse.Success -> {
                qemTracker.sendSubmitPOICall(
                    QEMCall(
                        QEMCallStatus.SUCCESS
                    )
                )
            }
            is ApiResponse.Fail -> {
                qemTracker.sendSubmitPOICall(
                    QEMCall(
                        QEMCallStatus.FAILED,
                        result.errorCode,
                        result.errorMessage
                    )
                )
            }
        }
        emit(result)
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun getHeatMapPreSigned(location: GeoLatLng) = flow {
        val preSignedResponse = crowdsourcingApi.heatMapPreSigned(
            location.latitude,
            location.longitude
        )
        // The body is emitted even when the call failed, so the value may be null.
        emit(preSignedResponse.body())
    }.flowOn(Dispatchers.IO).take(1)


    /**
     * No flowOn or take(1) is applied here, so the request runs on the collector's dispatcher.
     */
    override suspend fun getReportProblemReason(language: String) = flow {
        val response = crowdsourcingApi.getReportProblemReasons(language)
        emit(response.body())
    }

    /**
     * Uses the same success and failure mapping as submitPoi but sends no QEM event.
     */
    override suspend fun submitSuggestPoi(poi: SubmitSuggestPoi) = flow {
        val response = crowdsourcingApi.submitSuggestPoi(poi)
        val result = if (response.isSuccessful) {
            ApiResponse.Success(Unit)
        } else {
            ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
        }
        emit(result)
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun getSuggestEditContribution(page: Int, pageSize: Int, status: Int) = flow {
        emit(crowdsourcingApi.suggestEditContribution(page, pageSize, status))
    }.flowOn(Dispatchers.IO).take(1)
    /**
     * Unlike the other methods, this does not call the network or apply take(1). Only the DAO flow
     * is moved to the IO dispatcher, and the number of emissions depends on the DAO flow and its
     * wrapper.
     */
    override suspend fun getPendingContribution(poiType: List<PoiType>): Flow<List<PendingPoi>> {
        val flow = placeDao.getPendingPoi(poiType = poiType).flowOn(Dispatchers.IO)
        return CrowdsourcingRepoImplGetPendingContributionInlinedMapClosure(flow)
    }


    /**
     * START region : Place Verification
     */
    override suspend fun getTaskList(
        userLocation: GeoLatLng,
        markLocation: GeoLatLng,
        radius: Double?,
        taskType: List<TaskType>
    ) = flow {
        // Task types are sent as their values joined with commas, so types with values 1 and 3
        // become "1,3". The result count is fixed at 20.
        val response = crowdsourcingApi.getTaskList(
            "${userLocation.latitude},${userLocation.longitude}",
            "${markLocation.latitude},${markLocation.longitude}",
            radius ?: VERIFY_PLACE_RADIUS,
            taskType.map { it.value }.joinToString(","),
            20
        )

        // Success needs HTTP success, statusCode 0 and non-null data. A non-zero statusCode or
        // null data gives Fail(statusCode, message), and an HTTP error gives Fail(code, error
        // text). A successful response with a null body emits null.
        val res = if (response.isSuccessful) {
            response.body()?.let {
                if (it.statusCode == 0 && it.data != null) {
                    ApiResponse.Success(it.data)
                } else {
                    ApiResponse.Fail(it.statusCode, it.message)
                }
            }
        } else {
            ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
        }

        emit(res)
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun getTaskDetail(taskId: String) = flow {
        val response = crowdsourcingApi.getTaskDetails(taskId)

        // Uses the same mapping as getTaskList, so a successful response with an empty body emits
        // null rather than a Fail.
        val res = if (response.isSuccessful) {
            response.body()?.let {
                if (it.statusCode == 0 && it.data != null) {
                    ApiResponse.Success(it.data)
                } else {
                    ApiResponse.Fail(it.statusCode, it.message)
                }
            }
        } else {
            ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
        }

        emit(res)
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun submitPoiTask(taskId: String, verifyPoi: VerifyPoiResponse) = flow {
        // The verified POI is wrapped as Output.poi inside SubmitVerifyTask, the body shape that
        // submitTask takes.
        val output = Output(poi = verifyPoi)
        val submitTask = SubmitVerifyTask(output = output)

        val response = crowdsourcingApi.submitTask(taskId, submitTask)

        val result =
            if (response.isSuccessful) {
                response.body()?.let {
                    // Submission checks only statusCode 0; the response data is ignored, and
                    // Success carries Unit.
                    if (it.statusCode == 0) {
                        ApiResponse.Success(Unit)
                    } else {
                        ApiResponse.Fail(it.statusCode, it.message)
                    }
                }
            } else {
                ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
            }

        emit(result)
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun submitFeedbackTask(taskId: String, feedback: Feedback) = flow {
        // Feedback goes through the same submitTask endpoint as submitPoiTask and is passed as
        // Output's first constructor argument.
        val output = Output(feedback)
        val submitTask = SubmitVerifyTask(output = output)

        val response = crowdsourcingApi.submitTask(taskId, submitTask)

        val result =
            if (response.isSuccessful) {
                response.body()?.let {
                    if (it.statusCode == 0) {
                        ApiResponse.Success(Unit)
                    } else {
                        ApiResponse.Fail(it.statusCode, it.message)
                    }
                }
            } else {
                ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
            }

        emit(result)
    }.flowOn(Dispatchers.IO).take(1)

    override suspend fun getVerifyContribution(
        page: Int,
        pageSize: Int,
        status: Int,
        taskType: List<Int>
    ) = flow {
        // The integer task types are joined directly: [1, 2] becomes "1,2", and an empty list
        // sends "".
        val response = crowdsourcingApi.getVerifyContribution(
            page,
            pageSize,
            status,
            taskType.joinToString(",")
        )

        // Uses the same three-way mapping as getTaskList, including emitting null when a
        // successful response has no body.
        val res = if (response.isSuccessful) {
            response.body()?.let {
                if (it.statusCode == 0 && it.data != null) {
                    ApiResponse.Success(it.data)
                } else {
                    ApiResponse.Fail(it.statusCode, it.message)
                }
            }
        } else {
            ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
        }

        emit(res)
    }.flowOn(Dispatchers.IO).take(1)
    /**
     * END region : Place Verification
     */

}
