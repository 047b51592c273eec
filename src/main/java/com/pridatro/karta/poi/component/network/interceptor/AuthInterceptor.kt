/*
 * OkHttp interceptor that copies each outgoing request and adds an Authorization header holding
 * whatever token the provider returns at that moment. For one client type it also adds three fixed
 * service headers before passing the request on.
 */
package com.pridatro.karta.poi.component.network.interceptor

import com.pridatro.karta.poi.api.ClientType
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val clientName: String, private val accessTokenProvider: () -> String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already has Authorization is
        // sent with two values.
        val requestBuilder: Request.Builder = chain
            .request()
            .newBuilder()
            .addHeader(AUTH, accessTokenProvider.invoke())

        // Only clients the client-type check accepts get these headers; all others send
        // Authorization alone.
        if (ClientType.isKartaView(clientName)) {
            requestBuilder.addHeader(SERVICE_ID, VENDOR)
            requestBuilder.addHeader(AUTH_TYPE, TOKEN)
            requestBuilder.addHeader(SERVICE_USER_ID, HARDCODED_USER_ID)
        }
        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }

    companion object {
        const val AUTH = "Authorization"
        private const val VENDOR = "PASSENGER"
        private const val SERVICE_ID = "X-Grab-ID-ServiceID"
        private const val AUTH_TYPE = "AuthType"
        private const val TOKEN = "token"
        private const val SERVICE_USER_ID = "X-Grab-ID-ServiceUserID"
        private const val HARDCODED_USER_ID = "100787908"
    }
}
