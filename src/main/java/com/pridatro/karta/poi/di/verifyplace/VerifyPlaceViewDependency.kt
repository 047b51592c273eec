/*
 * Declares the bindings VerifyPlaceViewComponent takes from its parent.
 * VerifyPlaceActivityComponent extends it, so each method must be bound in that graph; for
 * example, permission() comes from VerifyPlaceActivityModule.
 */
package com.pridatro.karta.poi.di.verifyplace

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo

import javax.inject.Named

interface VerifyPlaceViewDependency {

    fun logger(): Logger

    @Named("ClientTypeName")
    fun provideClientName(): String

    fun gson(): Gson

    fun analytics(): Analytic

    fun crowdSourcingRepo(): CrowdsourcingRepo

    fun geoCollectionRepo(): GeoCollectionRepo

    fun experimentalVariables(): ExperimentalVariables

    fun locationKitManager(): LocationKitManager

    fun permission(): Permission
}
