/*
 * Lists what the SDK-wide component exposes to components that declare it as a dependency, such as
 * the worker components. Those components can obtain from the SDK graph only what these provision
 * methods return, so a new SDK-level object a worker needs must be added here.
 */
package com.pridatro.karta.poi.di

import com.google.gson.Gson
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao
import com.pridatro.karta.poi.component.db.dao.PlaceDao
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import javax.inject.Named
import retrofit2.Retrofit

interface KartaPoiSdkDependency {
    @Named(CLIENT_TYPE_NAME)
    fun provideClientName(): String

    fun provideExperimentalVariables(): ExperimentalVariables

    fun providePlaceDao(): PlaceDao

    fun providePlaceAssetsDao(): PlaceAssetsDao

    fun provideLogger(): Logger

    fun provideAnalytics(): Analytic

    fun provideQEMTracker(): QEMTracker

    fun provideCrowdsourcingRepo(): CrowdsourcingRepo

    fun provideFileRepo(): FileRepo

    fun provideGeoCollectionRepo(): GeoCollectionRepo

    fun provideLocationKitManager(): LocationKitManager

    fun provideSharedPreference(): KartaPoiSharedPreferences

    fun provideGson(): Gson

    fun retrofit(): Retrofit

    fun tokenProvider(): AccessTokenProvider
}
