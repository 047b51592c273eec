/*
 * Wraps BaseApi network calls and a PlaceDao query as Kotlin flows for the POI feature. Each
 * network method builds a cold flow that makes one BaseApi call only when collected. That call
 * runs on Dispatchers.IO, and take(1) ends the flow after its single emission. The client string
 * is sent as the first argument of every BaseApi call. The campaign lookup also reports its
 * outcome to QEMTracker, and pending contributions come from the local PlaceDao instead of the
 * network.
 */
package com.pridatro.karta.poi.repo

import com.pridatro.karta.poi.component.analytic.model.QEMCall
import com.pridatro.karta.poi.component.analytic.model.QEMCallStatus
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.component.db.model.AddPoiType
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.api.BaseApi
import com.pridatro.karta.poi.repo.network.model.CampaignResponseV2
import com.pridatro.karta.poi.repo.network.model.ContributionResponse
import com.pridatro.karta.poi.repo.network.model.MissingPoiResponse
import com.pridatro.karta.poi.repo.network.model.RankingResponse
import com.pridatro.karta.poi.repo.network.model.ResolveLocationResponse
import com.pridatro.karta.poi.repo.network.model.ReverseGeoResponse
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take

/**
 * All dependencies are injected, and client is fixed for the lifetime of the instance.
 */
class GeoCollectionRepoImpl(
    private val baseApi: BaseApi,
    private val placeDao: PlaceDao,
    private val client: String,
    private val qemTracker: QEMTracker
) : GeoCollectionRepo {
    override suspend fun getReverseGeo(location: GeoLatLng): Flow<ReverseGeoResponse> {
        return flow {
            // Coordinates are joined into one "lat,lng" string, so latitude 1.5 and longitude
            // 103.8 become "1.5,103.8".
            val latLng = "${location.latitude},${location.longitude}"
            emit(baseApi.reverseGeo(client, latLng))
        }.flowOn(Dispatchers.IO).take(1)
    }

    override suspend fun getInferredPois(location: GeoLatLng): Flow<MissingPoiResponse> {
        return flow {
            emit(baseApi.inferredPois(client, location.latitude, location.longitude))
        }.flowOn(Dispatchers.IO).take(1)
    }

    override suspend fun rejectInferredPoi(missingPoiId: String): Flow<ApiResponse<Unit>> {
        return flow {
            val response = baseApi.rejectInferredPoi(client, missingPoiId)
            // A response that is not successful becomes Fail with its HTTP code and error body
            // text, so a 404 with no error body gives Fail(404, "").
            val result: ApiResponse<Unit> = if (response.isSuccessful) {
                ApiResponse.Success(Unit)
            } else {
                ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
            }
            emit(result)
        }.flowOn(Dispatchers.IO).take(1)
    }

    override suspend fun getRanking(
        countryId: Int,
        cityId: Int,
        date: String
    ): Flow<RankingResponse> {
        return flow {
            // The date string is passed through unchanged, with no parsing or validation here.
            emit(baseApi.getRanking(client, countryId, cityId, date))
        }.flowOn(Dispatchers.IO).take(1)
    }

    override suspend fun resolveLocation(location: GeoLatLng): Flow<ResolveLocationResponse> {
        return flow {
            emit(baseApi.resolveLocation(client, location.latitude, location.longitude))
        }.flowOn(Dispatchers.IO).take(1)
    }

    override suspend fun getCampaignV2(location: GeoLatLng): Flow<ApiResponse<CampaignResponseV2>> {
        return flow {
            val response = baseApi.campaignV2(client, location.latitude, location.longitude)
            val body = response.body()
            // A successful call without a body is reported as a failure
            val result: ApiResponse<CampaignResponseV2> = if (response.isSuccessful && body != null) {
                ApiResponse.Success(body)
            } else {
                ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
            }

            // The tracker must be called before emit, because take(1) stops the flow at the first
            // emission and code after emit would not run.
            when(result){
                is ApiResponse.Success -> {
                    qemTracker.sendCheckCampaignCall(QEMCall(QEMCallStatus.SUCCESS))
                }
                is ApiResponse.Fail -> {
                    qemTracker.sendCheckCampaignCall(QEMCall(QEMCallStatus.FAILED, result.errorCode, result.errorMessage))
                }
            }

            emit(result)
        }.flowOn(Dispatchers.IO).take(1)
    }

    override suspend fun getAddNewContribution(
        page: Int,
        pageSize: Int,
        status: Int
    ): Flow<ContributionResponse> {
        return flow {
            // Paging and status values are forwarded as given, with no bounds checking here.
            emit(baseApi.addNewContribution(client, page, pageSize, status))
        }.flowOn(Dispatchers.IO).take(1)
    }

    override suspend fun getPendingAddNewContribution(): Flow<List<Pair<Date, String>>> {
        // Every AddPoiType value is passed, so pending entries of any type are queried. No take(1)
        // is applied, so this flow emits as often as the DAO flow does.
        val pendingPoi = placeDao.getPendingPoi(poiType = AddPoiType.values().toList())
            .flowOn(Dispatchers.IO)
        return GeoCollectionRepoImplGetPendingAddNewContributionInlinedMapClosure(pendingPoi)
    }
}
