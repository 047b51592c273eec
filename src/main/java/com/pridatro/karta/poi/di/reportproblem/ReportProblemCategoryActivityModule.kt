/*
 * Supplies the category activity's bindings: one event tracker per component, and a view built
 * from the activity's report arguments. The view also receives the component, which implements the
 * dependency interface of the view-level component.
 */
package com.pridatro.karta.poi.di.reportproblem

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTrackerImpl
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryActivity
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryView

import dagger.Module
import dagger.Provides

@Module
class ReportProblemCategoryActivityModule(private val baseActivity: ReportProblemCategoryActivity) {

  /**
   * Scoped, so the activity and anything reading reportProblemEventTracker() from this component
   * share one tracker instance.
   */
  @ReportProblemCategoryScope
  @Provides
  fun provideReportProblemEventTracker(analytics: Analytic): ReportProblemEventTracker =
      ReportProblemEventTrackerImpl(analytics)

  /**
   * Unscoped, so each request builds a new view from the POI detail, task id and verify-flow flag
   * the activity returns at that moment.
   */
  @Provides
  fun provideReportProblemCategoryView(
      component: ReportProblemCategoryActivityComponent
  ): ReportProblemCategoryView = ReportProblemCategoryView(
      baseActivity,
      baseActivity.reportPoiDetail(),
      baseActivity.verifyPlaceTaskId(),
      baseActivity.isVerifyPlaceFlow(),
      component)
}
