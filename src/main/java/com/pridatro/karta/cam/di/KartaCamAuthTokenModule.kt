package com.pridatro.karta.cam.di

import dagger.Module
import dagger.Provides

/**
 *  A Dagger module that provides the authentication token.
 *
 * @property [authToken] The authentication token.
 *
 * This dependency injection module is responsible for providing the authentication token needed for operations in the KartaCam SDK.
 */
@Module
class KartaCamAuthTokenModule(private val authToken: String) {

    /**
     * Provides the authentication token.
     *
     * @return The authentication token.
     */
    @KartaCamSDKScope
    @Provides
    fun provideAuthToken(): String = authToken
}
