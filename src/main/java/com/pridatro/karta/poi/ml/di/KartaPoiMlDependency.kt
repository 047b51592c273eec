/*
 * Lists what the host app must supply: Retrofit, Analytic and Logger.
 */
package com.pridatro.karta.poi.ml.di

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import retrofit2.Retrofit

interface KartaPoiMlDependency {

    fun mlRetrofit(): Retrofit

    fun provideAnalytics(): Analytic

    fun provideLogger(): Logger
}
