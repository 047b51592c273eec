/*
 * Accessors the landing place screen needs from its parent graph; the activity component
 * implements them, and the place view component lists this interface as a dependency, so each
 * accessor becomes a binding there.
 */
package com.pridatro.karta.poi.di.landing

import com.pridatro.karta.poi.component.analytic.tracker.HomeScreenEventTracker
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.FileRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences

interface LandingPlaceDependency {

    fun geoCollectionRepo(): GeoCollectionRepo

    fun kartaPoiSharedPreferences(): KartaPoiSharedPreferences

    fun crowdSourcingRepo(): CrowdsourcingRepo

    fun homeEventTracker(): HomeScreenEventTracker

    fun fileRepo(): FileRepo
}
