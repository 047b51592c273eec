/*
 * Injects a ReportProblemCategoryView with deferred access to its view model and its event
 * tracker. Neither provider is called during injection. Each is wrapped in a Lazy that calls its
 * provider on first get and keeps that result for the view's later gets.
 */
package com.pridatro.karta.poi.presentation.reportproblem;

import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReportProblemCategoryView_MembersInjector implements MembersInjector<ReportProblemCategoryView> {

  private final Provider<ReportProblemCategoryViewModel> viewModelProvider;

  private final Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider;

  public ReportProblemCategoryView_MembersInjector(
      Provider<ReportProblemCategoryViewModel> viewModelProvider,
      Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.reportProblemEventTrackerProvider = reportProblemEventTrackerProvider;
  }

  public static MembersInjector<ReportProblemCategoryView> create(
      Provider<ReportProblemCategoryViewModel> viewModelProvider,
      Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider) {
    return new ReportProblemCategoryView_MembersInjector(viewModelProvider, reportProblemEventTrackerProvider);
  }

  /**
   * Both wrappers are new for each injected view, so two views never share a cached view model or
   * tracker through this injector, though the providers themselves may return the same object.
   */
  @Override
  public void injectMembers(ReportProblemCategoryView instance) {
    injectViewModelProvider(instance, DoubleCheck.lazy(viewModelProvider));
    injectReportProblemEventTracker(instance, DoubleCheck.lazy(reportProblemEventTrackerProvider));
  }

  /**
   * The viewModelProvider field receives a Lazy, so after the first get every later get on it
   * returns the same view model rather than a new one.
   */
  public static void injectViewModelProvider(ReportProblemCategoryView instance,
      Lazy<ReportProblemCategoryViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectReportProblemEventTracker(ReportProblemCategoryView instance,
      Lazy<ReportProblemEventTracker> reportProblemEventTracker) {
    instance.reportProblemEventTracker = reportProblemEventTracker;
  }
}
