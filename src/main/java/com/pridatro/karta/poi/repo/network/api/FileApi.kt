/*
 * Calls full URLs given at run time, which override the base URL: a conditional heat map download
 * and a PUT upload of a raw body.
 */
package com.pridatro.karta.poi.repo.network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface FileApi {
    @GET
    suspend fun downloadHeatMap(
        @Header("If-None-Match") header: String,
        @Url dynamicUrl: String,
    ): Response<ResponseBody>

    @PUT
    suspend fun uploadAssets(
        @Url dynamicUrl: String,
        @Body body: RequestBody
    ): Response<Unit>

    companion object {
        private const val CACHE_HEADER = "If-None-Match"
    }
}
