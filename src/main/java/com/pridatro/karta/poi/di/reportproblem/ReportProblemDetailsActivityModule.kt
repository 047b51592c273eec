/*
 * Supplies the details activity's bindings: permission handling bound to the activity, an event
 * tracker over the SDK analytics, and the details view. Each is scoped, so one component instance
 * creates each only once.
 */
package com.pridatro.karta.poi.di.reportproblem

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTrackerImpl
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsActivity
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemDetailsView

import dagger.Module
import dagger.Provides

@Module
class ReportProblemDetailsActivityModule(
    private val baseActivity: ReportProblemDetailsActivity
) {

  /**
   * The view receives this same instance, and it is also exposed through providePermission().
   */
  @ReportProblemDetailsActivityScope
  @Provides
  fun providePermission(): Permission = PermissionImpl(baseActivity)

  @ReportProblemDetailsActivityScope
  @Provides
  fun provideReportProblemEventTracker(analytics: Analytic): ReportProblemEventTracker =
      ReportProblemEventTrackerImpl(analytics)

  /**
   * The component is passed in so the view can reach it; the component implements
   * ReportProblemDetailsViewDependency, the dependency type of the view component.
   */
  @ReportProblemDetailsActivityScope
  @Provides
  fun provideReportProblemDetailsView(
      permission: Permission,
      component: ReportProblemDetailsActivityComponent
  ): ReportProblemDetailsView = ReportProblemDetailsView(
      baseActivity,
      permission,
      component)
}
