/*
 * Lists what an enclosing graph must expose so the map view component can build. Dagger hands each
 * of these objects to the module's provider methods.
 */
package com.pridatro.karta.poi.di.view

import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import javax.inject.Named

interface GenericMapViewDependency {
    fun location(): LocationKitManager

    fun logger(): Logger

    fun provideAccessTokenProvider(): AccessTokenProvider

    fun experimentalVariables(): ExperimentalVariables

    fun geoCollectionRepo(): GeoCollectionRepo

    fun provideAnalytics(): Analytic

    /**
     * This qualifier must match the one on the module's clientName parameter, or Dagger cannot
     * tell this String binding apart.
     */
    @Named("ClientTypeName")
    fun provideClientName(): String
}
