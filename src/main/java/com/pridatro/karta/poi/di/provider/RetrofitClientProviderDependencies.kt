/*
 * Lists what the Retrofit provider needs from its host: access tokens, a Gson instance, a logger
 * and the client name qualified as "ClientTypeName".
 */
package com.pridatro.karta.poi.di.provider

import com.google.gson.Gson
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.log.Logger
import javax.inject.Named

/**
 * Dependency Injection Dependency Component for Retrofit Provider
 *
 */
interface RetrofitClientProviderDependencies {

    fun networkCredentials(): AccessTokenProvider

    fun gson(): Gson

    fun logger(): Logger

    @Named("ClientTypeName")
    fun provideClientName(): String
}
