/*
 * Builds the HTTP stack for RetrofitClientProviderComponent. A host-name helper feeds a
 * certificate pinner, an auth interceptor wraps the token provider, and provideRetrofit combines
 * these with a gzip interceptor and Gson into the main Retrofit, while provideFileRetrofit makes a
 * bare second one. Both go through getRetrofit, which builds a new OkHttpClient on each call, so
 * the two Retrofits do not share a client.
 */
package com.pridatro.karta.poi.di.provider

import com.google.gson.Gson
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.network.ca.CertPinInfo
import com.pridatro.karta.poi.component.network.interceptor.AuthInterceptor
import com.pridatro.karta.poi.component.network.interceptor.GzipResponseInterceptor
import com.pridatro.karta.poi.repo.network.ApiConstants
import com.pridatro.karta.poi.util.UrlUtils
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import kotlin.jvm.JvmStatic
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dependency Injection Module for Retrofit Provider
 *
 */
@dagger.Module
internal object RetrofitClientProviderModule {

    @RetrofitClientProviderScope
    @Provides
    fun provideUriUtils(logger: Logger): UrlUtils = UrlUtils(logger)

    @RetrofitClientProviderScope
    @Provides
    fun provideCertificatePinner(uriUtils: UrlUtils): CertificatePinner {
        // Each of the three API hosts is pinned to its own hash list from CertPinInfo, with the
        // host name taken from the matching base URL.
        return CertificatePinner.Builder()
                .add(uriUtils.getHostName(ApiConstants.baseURLInternal), *CertPinInfo.CAHashes)
                .add(uriUtils.getHostName(ApiConstants.basePOIURL), *CertPinInfo.POICAHashes)
                .add(uriUtils.getHostName(ApiConstants.baseURLGrabView), *CertPinInfo.grabViewCAHashes)
                .build()
    }

    @RetrofitClientProviderScope
    @Provides
    fun provideAuthInterceptor(
            tokenProvider: AccessTokenProvider,
            @Named("ClientTypeName") clientName: String
    ): AuthInterceptor {
        // The lambda calls tokenProvider.get() each time the interceptor invokes it, rather than
        // capturing one token when this binding is created.
        return AuthInterceptor(clientName) { tokenProvider.get() }
    }

    @RetrofitClientProviderScope
    @Provides
    fun provideGzipRequestInterceptor(): GzipResponseInterceptor = GzipResponseInterceptor()

    @RetrofitClientProviderScope
    @Provides
    fun provideRetrofit(
            certificatePinner: CertificatePinner,
            authInterceptor: AuthInterceptor,
            gzipRequestInterceptor: GzipResponseInterceptor,
            gson: Gson,
            @Named("ClientTypeName") clientName: String
    ): Retrofit {
        // Interceptors are added in list order, so OkHttp runs the auth interceptor before the
        // gzip one on each call.
        return getRetrofit(
                certificatePinner = certificatePinner,
                converterFactors = listOf(GsonConverterFactory.create(gson)),
                interceptors = listOf(authInterceptor, gzipRequestInterceptor),
                clientName = clientName
        )
    }

    @JvmStatic
    @RetrofitClientProviderScope
    @Provides
    @Named(IMAGE_UPLOAD_RETROFIT)
    fun provideFileRetrofit(
        @Named("ClientTypeName") clientName: String
    ): Retrofit {
        // Only the client name is passed: no pinner, no interceptors and no converter factory, so
        // the auth interceptor is not attached and only Retrofit's built-in converters apply.
        return getRetrofit(clientName = clientName)
    }

    private fun getRetrofit(
            url: String? = null,
            certificatePinner: CertificatePinner? = null,
            converterFactors: List<Converter.Factory>? = null,
            interceptors: List<Interceptor>? = null,
            clientName: String
    ): Retrofit {
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(DEFAULT_UPLOAD_TIMEOUT, TimeUnit.MILLISECONDS)
            readTimeout(DEFAULT_UPLOAD_TIMEOUT, TimeUnit.MILLISECONDS)
            writeTimeout(DEFAULT_UPLOAD_TIMEOUT, TimeUnit.MILLISECONDS)
            // Pinning is set only when a pinner is given; with null, OkHttp's default certificate
            // checks remain.
            certificatePinner?.let { certificatePinner(it) }
            interceptors?.forEach {
                addInterceptor(it)
            }
        }.build()
        // A null url falls back to ApiConstants.baseURL for the client name; Retrofit rejects a
        // base URL whose path lacks a trailing slash.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(url ?: ApiConstants.baseURL(clientName = clientName))
            .client(okHttpClient)
        converterFactors?.forEach {
            retrofitBuilder.addConverterFactory(it)
        }
        return retrofitBuilder.build()
    }
}
