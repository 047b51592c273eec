/*
 * Bindings the home view's component takes from its parent HomeActivityComponent. That component
 * inherits this interface, so it must obtain each binding from KartaPoiSdkDependency; clientName
 * carries the ClientTypeName qualifier.
 */
package com.pridatro.karta.poi.di.home

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import javax.inject.Named

interface HomeViewDependency {
    fun locationKitManager(): LocationKitManager

    fun logger(): Logger

    fun provideAnalytics(): Analytic

    fun geoCollectionRepo(): GeoCollectionRepo

    @Named("ClientTypeName")
    fun clientName(): String
}
