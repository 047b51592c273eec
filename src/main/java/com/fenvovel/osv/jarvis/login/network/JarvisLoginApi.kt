/*
 * Declares Retrofit POST calls for login, logout and token refresh, each under a caller-supplied
 * URL prefix. Login and refresh each emit one JarvisLoginResponse through an RxJava Single, while
 * logout only signals completion.
 */
package com.fenvovel.osv.jarvis.login.network

import com.fenvovel.osv.jarvis.login.model.JarvisLoginResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API endpoints used for the JARVIS login process;
 */
interface JarvisLoginApi {

    /**
     * With encoded = true, url is inserted unescaped, so its slashes stay as path separators. It
     * must end with a slash: "api/" gives "api/id/service/v1/login".
     */
    @POST("{url}id/service/v1/login")
    fun login(@Path(value = "url", encoded = true) url: String,
              @Body loginRequest: JarvisLoginRequest): Single<JarvisLoginResponse>

    @POST("{url}id/service/v1/logout")
    fun logout(@Path(value = "url", encoded = true) url: String,
               @Body logoutRequest: JarvisRequestBody): Completable

    @Headers("Content-Type: application/json")
    @POST("{url}id/service/v1/refresh")
    fun refreshToken(@Path(value = "url", encoded = true) url: String,
                     @Body refreshTokenRequest: JarvisRequestBody): Single<JarvisLoginResponse>

    companion object
}
