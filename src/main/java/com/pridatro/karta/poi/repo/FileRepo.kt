/*
 * Defines file transfer to and from caller-supplied URLs. Asset uploads report an ApiResponse,
 * while heat map downloads take an etag and may yield null.
 */
package com.pridatro.karta.poi.repo

import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.model.HeatMapResponse

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

interface FileRepo {
    suspend fun uploadAssets(dynamicUrl: String, body: RequestBody): Flow<ApiResponse<Unit>>
    suspend fun downloadHeatMap(etag: String, dynamicUrl: String): Flow<HeatMapResponse?>
}
