/*
 * Lists the four bindings a campaign details view graph reads from its parent. The activity
 * component implements this interface, so any method added here must be satisfiable from that
 * component's graph.
 */
package com.pridatro.karta.poi.di.campaign

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.repo.GeoCollectionRepo

interface CampaignDetailsViewDependency {
    fun geoCollectionRepo(): GeoCollectionRepo
    fun logger(): Logger
    fun locationKitManager(): LocationKitManager
    fun experimentalVariables(): ExperimentalVariables
}
