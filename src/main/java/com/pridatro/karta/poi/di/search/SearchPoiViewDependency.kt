/*
 * The four bindings SearchPoiViewComponent draws from its parent. Each activity component extends
 * this interface, so Dagger must find all four in that component's graph.
 */
package com.pridatro.karta.poi.di.search

import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker
import com.pridatro.karta.poi.repo.CrowdsourcingRepo

interface SearchPoiViewDependency {

    fun crowdsourcingRepo(): CrowdsourcingRepo

    fun poiSearchEventTracker(): PoiSearchEventTracker

    fun providerLogger(): Logger

    fun experimentalVariables(): ExperimentalVariables
}
