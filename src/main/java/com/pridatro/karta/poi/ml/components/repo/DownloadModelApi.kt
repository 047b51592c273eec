/*
 * Retrofit call that downloads a model file from a full URL and sends the stored ETag as
 * If-None-Match.
 */
package com.pridatro.karta.poi.ml.components.repo

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface DownloadModelApi {
    /**
     * Returning Response lets the caller read the status code, such as 304 when unchanged.
     */
    @GET
    suspend fun downloadModel(@Header(CACHE_HEADER) header: String, @Url fileUrl: String): Response<ResponseBody>

    companion object {
        private const val CACHE_HEADER = "If-None-Match"
    }
}
