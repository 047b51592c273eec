/*
 * Lists the bindings the add-place view graph reads from its parent, covering network, JSON,
 * permission, location, repositories, logging, analytics and experiments.
 * AddPlaceActivityComponent implements this interface, so each method must be satisfiable from
 * that component's module or its SDK dependency.
 */
package com.pridatro.karta.poi.di.contribute

import com.google.gson.Gson
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo

import javax.inject.Named

import retrofit2.Retrofit

interface AddPlaceViewDependency {
    /**
     * The qualifier ties this String to the ClientTypeName binding. Without it, Dagger would look
     * for an unqualified String binding.
     */
    @Named("ClientTypeName")
    fun provideClientName(): String
    fun provideAccessTokenProvider(): AccessTokenProvider
    fun retrofit(): Retrofit
    fun gson(): Gson
    fun providePermission(): Permission
    fun location(): LocationKitManager
    /**
     * Resolves to the scoped value that the activity module read from the activity.
     */
    fun addPlaceType(): AddPlaceType
    fun geoCollectionRepo(): GeoCollectionRepo
    fun crowdsourcingRepo(): CrowdsourcingRepo
    fun logger(): Logger
    fun provideAnalytics(): Analytic
    fun poiSubmissionEventTracker(): PoiSubmissionEventTracker
    fun poiUpdateInformationEventTracker(): PoiUpdateInformationEventTracker
    fun experimentalVariables(): ExperimentalVariables
}
