/*
 * Lists what VerifyPlaceDetailsViewComponent may take from its parent; each method becomes a
 * binding there. VerifyPlaceDetailsActivityComponent extends it, so every type added here must
 * also be bound in that graph.
 */
package com.pridatro.karta.poi.di.verifyplace

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo

interface VerifyPlaceDetailsViewDependency {

    fun logger(): Logger

    fun experimentalVariables(): ExperimentalVariables

    fun gson(): Gson

    fun providePermission(): Permission

    fun provideAnalytics(): Analytic

    fun crowdSourcingRepo(): CrowdsourcingRepo

    fun geoCollectionRepo(): GeoCollectionRepo
}
