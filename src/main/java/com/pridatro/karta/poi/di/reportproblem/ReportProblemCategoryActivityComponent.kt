/*
 * Builds the category screen's graph from SDK-wide bindings plus the activity module. Because it
 * extends ReportProblemCategoryViewDependency, the view's component can take its repo and tracker
 * from it.
 */
package com.pridatro.karta.poi.di.reportproblem

import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryActivity

import dagger.Component

@Component(
  dependencies = [KartaPoiSdkDependency::class],
  modules = [ReportProblemCategoryActivityModule::class]
)
@ReportProblemCategoryScope
interface ReportProblemCategoryActivityComponent : ReportProblemCategoryViewDependency {

  fun inject(activity: ReportProblemCategoryActivity)
}
