/*
 * Implements FileRepo over FileApi, turning each HTTP call into a cold flow that makes the request
 * on Dispatchers.IO and emits exactly one value. Upload results are mapped to ApiResponse and
 * reported to QEMTracker before they are emitted. Heat map downloads send the caller's etag and
 * treat a 304 reply like a success.
 */
package com.pridatro.karta.poi.repo

import com.pridatro.karta.poi.component.analytic.model.QEMCall
import com.pridatro.karta.poi.component.analytic.model.QEMCallStatus
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.api.FileApi
import com.pridatro.karta.poi.repo.network.model.HeatMapResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take

import okhttp3.RequestBody

class FileRepoImpl(private val fileApi: FileApi,
                   private val qemTracker: QEMTracker): FileRepo {
    override suspend fun uploadAssets(
        dynamicUrl: String,
        body: RequestBody
    ): Flow<ApiResponse<Unit>> {
        return flow {
            val response = fileApi.uploadAssets(dynamicUrl, body)
            // Any status outside the successful range becomes a Fail with the status code and the
            // error body text, or an empty string when there is no error body.
            val result = if (response.isSuccessful) {
                ApiResponse.Success(Unit)
            } else {
                ApiResponse.Fail(response.code(), response.errorBody()?.string() ?: "")
            }

            // Tracking runs inside the flow, so it happens only when the flow is collected, and
            // always before the caller sees the result.
            when(result) {
                is ApiResponse.Success -> {
                    qemTracker.sendAssetUploadCall(QEMCall(QEMCallStatus.SUCCESS))
                }
                is ApiResponse.Fail -> {
                    qemTracker.sendAssetUploadCall(QEMCall(
                        QEMCallStatus.FAILED, result.errorCode, result.errorMessage))
                }
            }

            // The take(1) below ends collection after this single value, and flowOn runs the
            // request and the tracking on Dispatchers.IO.
            emit(result)
        }
            .flowOn(Dispatchers.IO)
            .take(1)
    }

    override suspend fun downloadHeatMap(
        etag: String,
        dynamicUrl: String
    ): Flow<HeatMapResponse?> {
        return flow {
            val response = fileApi.downloadHeatMap(etag, dynamicUrl)
            // A 304 reply counts alongside 2xx. For example, a 304 with an etag header but no body
            // yields HeatMapResponse with that etag and empty content, and a missing header gives
            // an empty etag. Every other status yields null.
            val result = if (response.isSuccessful || response.code() == NOT_MODIFIED_CODE) {
                HeatMapResponse(
                    etag = response.headers()[ETAG_HEADER] ?: "",
                    response.body()?.string() ?: ""
                )
            } else {
                null
            }

            emit(result)
        }
            .flowOn(Dispatchers.IO)
            .take(1)
    }

    companion object {
        private const val ETAG_HEADER = "etag"
        /**
         * 304 is the HTTP Not Modified status.
         */
        private const val NOT_MODIFIED_CODE = 304
    }
}
