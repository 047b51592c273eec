/*
 * Injects the category view, taking the repo and tracker from ReportProblemCategoryViewDependency,
 * which the activity component implements.
 */
package com.pridatro.karta.poi.di.reportproblem

import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryView

import dagger.Component

@Component(
  dependencies = [ReportProblemCategoryViewDependency::class],
  modules = [ReportProblemCategoryViewModule::class]
)
@ReportProblemCategoryViewScope
interface ReportProblemCategoryViewComponent {

  fun inject(view: ReportProblemCategoryView)
}
