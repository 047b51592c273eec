/*
 * Builds the details screen's graph from SDK-wide bindings and the activity module. As a
 * ReportProblemDetailsViewDependency, it hands repos, permission, tracker and other bindings to
 * the view's component.
 */
package com.pridatro.karta.poi.di.reportproblem

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsActivity

import dagger.Component

@Component(
  dependencies = [KartaPoiSdkDependency::class],
  modules = [ReportProblemDetailsActivityModule::class]
)
@ReportProblemDetailsActivityScope
interface ReportProblemDetailsActivityComponent : ReportProblemDetailsViewDependency {

  fun inject(activity: ReportProblemDetailsActivity)
}
