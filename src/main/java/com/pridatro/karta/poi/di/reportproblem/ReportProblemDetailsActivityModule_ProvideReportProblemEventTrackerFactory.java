/*
 * Builds a ReportProblemEventTracker for the details activity from an Analytic. It follows the
 * same path as the category-side tracker factory, but it calls the details activity module. get()
 * fetches the Analytic and hands it to the static method. That static method calls the module and
 * refuses a null result.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsActivityModule_ProvideReportProblemEventTrackerFactory implements Factory<ReportProblemEventTracker> {
  private final ReportProblemDetailsActivityModule module;

  private final Provider<Analytic> analyticsProvider;

  public ReportProblemDetailsActivityModule_ProvideReportProblemEventTrackerFactory(
      ReportProblemDetailsActivityModule module, Provider<Analytic> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReportProblemEventTracker get() {
    // The Analytic is looked up on each call, and the tracker is rebuilt each time because nothing
    // is cached here.
    return provideReportProblemEventTracker(module, analyticsProvider.get());
  }

  public static ReportProblemDetailsActivityModule_ProvideReportProblemEventTrackerFactory create(
      ReportProblemDetailsActivityModule module, Provider<Analytic> analyticsProvider) {
    return new ReportProblemDetailsActivityModule_ProvideReportProblemEventTrackerFactory(module, analyticsProvider);
  }

  public static ReportProblemEventTracker provideReportProblemEventTracker(
      ReportProblemDetailsActivityModule instance, Analytic analytics) {
    ReportProblemEventTracker provided = instance.provideReportProblemEventTracker(analytics);
    // If the module yields null, NullPointerException is thrown with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
