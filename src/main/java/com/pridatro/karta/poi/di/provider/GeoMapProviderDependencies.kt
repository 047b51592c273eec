/*
 * Lists the outside objects the map provider component needs from its host: analytics, resources,
 * logging, experiment values, location, access tokens and the activity. The client name carries
 * @Named("ClientTypeName"), so every injection point must use that same qualifier to receive it.
 */
package com.pridatro.karta.poi.di.provider

import android.app.Activity
import android.content.res.Resources
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import javax.inject.Named

/**
 * Dependency Injection Dependency Component for GeoMap Provider
 *
 */
interface GeoMapProviderDependencies {

    fun provideAnalytics(): Analytic

    fun resource(): Resources

    fun logManager(): Logger

    fun experimentalVariables(): ExperimentalVariables

    @Named("ClientTypeName")
    fun provideClientName(): String

    fun locationKitManager(): LocationKitManager

    fun authentication(): AccessTokenProvider

    fun activity(): Activity
}
