/*
 * Declares the objects a Dagger component takes from an outside provider instead of building them.
 * ContributionViewComponent lists it as a dependency, so each method here becomes a binding that
 * ContributionViewModule's provider methods can receive as parameters.
 */
package com.pridatro.karta.poi.di.contribute

import com.google.gson.Gson
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiContributionEventTracker
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import javax.inject.Named

interface ContributionDependency {
    fun crowdSourcingRepo(): CrowdsourcingRepo

    fun experimentalVariable(): ExperimentalVariables

    fun geoCollectionRepo(): GeoCollectionRepo

    fun gson(): Gson

    fun locationKitManager(): LocationKitManager

    fun logger(): Logger

    fun poiContributionEventTracker(): PoiContributionEventTracker

    fun poiUploadScheduler(): PoiUploadScheduler

    @Named("ClientTypeName")
    fun provideClientName(): String
}
