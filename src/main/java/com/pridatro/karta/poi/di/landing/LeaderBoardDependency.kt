/*
 * Contract a parent graph must meet to build LeaderBoardViewComponent; Dagger resolves the
 * leaderboard module's tracker, location, repo and logger parameters through these provision
 * methods.
 */
package com.pridatro.karta.poi.di.landing

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.LeaderBoardEventTracker
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.repo.GeoCollectionRepo

interface LeaderBoardDependency {
    fun leaderBoardEventTracker(): LeaderBoardEventTracker
    fun locationKitManager(): LocationKitManager
    fun geoCollectionRepo(): GeoCollectionRepo
    fun logger(): Logger
}
