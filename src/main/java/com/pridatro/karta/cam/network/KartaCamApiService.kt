/*
 * Builds the Retrofit client for the camera backend. create takes the base URL from the given
 * ServiceType, adds RxJava2 call adapters and Gson conversion, and backs it with an OkHttp client
 * that uses the three fixed timeouts. Only the production type also gets certificate pinning.
 */
package com.pridatro.karta.cam.network

import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val BASE_URL_PRD = "https://api.production.example/camera/api/"
private const val BASE_URL_STG = "https://api.staging.example/camera/api/"

private const val TAG = "KartaCamApiService"

/**
 * Pins in OkHttp's "sha256/<base64>" form; the same set is registered for both hosts below.
 */
private val hashes = arrayOf("sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=")

internal object KartaCamApiService {

    private val logger: Logger = LogUtils

    private const val CONNECTION_TIMEOUT_IN_MILLIS: Long = 60000L

    private const val READ_TIMEOUT_IN_MILLIS: Long = 60000L

    private const val WRITE_TIMEOUT_IN_MILLIS: Long = 60000L

    // Each call builds a new OkHttp client and Retrofit instance, and the object caches nothing.
    // Leaving out the argument targets production.
    fun create(
        serverType: ServiceType = ServiceType.PRD_TYPE
    ): KartaCamApi {
        val baseUrl = serverType.baseUrl()
        logger.d(TAG, "baseUrl = $baseUrl")
        val retrofitBuilder = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)

        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)

        // The pinner is keyed to hosts read from the two constants here, not from
        // serverType.baseUrl(). A client built for STG_TYPE skips this branch and gets no pinning.
        if (serverType == ServiceType.PRD_TYPE) {
            okHttpBuilder.certificatePinner(
                CertificatePinner.Builder()
                    .add(URL(BASE_URL_PRD).host, *hashes)
                    .add(URL(BASE_URL_STG).host, *hashes)
                    .build()
            )
        }
        // This must be set before build(); otherwise Retrofit makes its own default OkHttpClient
        // and the timeouts and pinning above are lost.
        retrofitBuilder.client(
            okHttpBuilder
                .build()
        )
        return retrofitBuilder.build().create(KartaCamApi::class.java)
    }
}
