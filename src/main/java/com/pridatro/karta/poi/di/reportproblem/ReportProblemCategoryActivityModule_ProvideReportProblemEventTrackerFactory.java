/*
 * Builds a ReportProblemEventTracker by passing an Analytic from its Provider to the category
 * activity module. The module's result is checked for null before it is returned. get() and the
 * static provideReportProblemEventTracker share one path. Callers that already hold the module and
 * an Analytic can use the static method and skip the Provider.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemCategoryActivityModule_ProvideReportProblemEventTrackerFactory implements Factory<ReportProblemEventTracker> {
  private final ReportProblemCategoryActivityModule module;

  private final Provider<Analytic> analyticsProvider;

  public ReportProblemCategoryActivityModule_ProvideReportProblemEventTrackerFactory(
      ReportProblemCategoryActivityModule module, Provider<Analytic> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReportProblemEventTracker get() {
    // A new Analytic lookup and a new module call happen on every get(), because nothing is stored
    // between calls.
    return provideReportProblemEventTracker(module, analyticsProvider.get());
  }

  public static ReportProblemCategoryActivityModule_ProvideReportProblemEventTrackerFactory create(
      ReportProblemCategoryActivityModule module, Provider<Analytic> analyticsProvider) {
    return new ReportProblemCategoryActivityModule_ProvideReportProblemEventTrackerFactory(module, analyticsProvider);
  }

  public static ReportProblemEventTracker provideReportProblemEventTracker(
      ReportProblemCategoryActivityModule instance, Analytic analytics) {
    ReportProblemEventTracker provided = instance.provideReportProblemEventTracker(analytics);
    // A null tracker stops here with NullPointerException rather than reaching code that logs
    // events.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
