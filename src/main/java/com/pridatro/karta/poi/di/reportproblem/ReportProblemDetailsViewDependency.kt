/*
 * Lists what the details view component takes from its parent, from repositories and location to
 * tracking, token provider and analytics. The details activity component implements it, so each
 * method resolves from that component's graph.
 */
package com.pridatro.karta.poi.di.reportproblem

import com.google.gson.Gson
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.component.location.LocationKitManager
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.repo.CrowdsourcingRepo
import com.pridatro.karta.poi.repo.GeoCollectionRepo

import javax.inject.Named

interface ReportProblemDetailsViewDependency {

  fun crowdSourcingRepo(): CrowdsourcingRepo

  fun geoCollectionRepo(): GeoCollectionRepo

  fun location(): LocationKitManager

  fun gson(): Gson

  fun logger(): Logger

  fun experimentalVariables(): ExperimentalVariables

  /**
   * Resolves to the activity module's scoped Permission, so the view side shares the activity's
   * instance.
   */
  fun providePermission(): Permission

  fun reportProblemEventTracker(): ReportProblemEventTracker

  /**
   * The Named qualifier must match the String binding's qualifier in the parent graph; Dagger
   * cannot tell plain Strings apart otherwise.
   */
  @Named("ClientTypeName")
  fun provideClientName(): String

  fun provideAccessTokenProvider(): AccessTokenProvider

  fun provideAnalytics(): Analytic
}
