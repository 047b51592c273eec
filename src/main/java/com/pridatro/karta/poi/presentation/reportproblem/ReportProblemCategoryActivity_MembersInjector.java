/*
 * Gives a ReportProblemCategoryActivity its view as a Lazy wrapper rather than a finished object,
 * so the view is built on first use instead of during injection.
 */
package com.pridatro.karta.poi.presentation.reportproblem;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReportProblemCategoryActivity_MembersInjector implements MembersInjector<ReportProblemCategoryActivity> {
  private final Provider<ReportProblemCategoryView> reportProblemCategoryViewProvider;

  public ReportProblemCategoryActivity_MembersInjector(
      Provider<ReportProblemCategoryView> reportProblemCategoryViewProvider) {
    this.reportProblemCategoryViewProvider = reportProblemCategoryViewProvider;
  }

  public static MembersInjector<ReportProblemCategoryActivity> create(
      Provider<ReportProblemCategoryView> reportProblemCategoryViewProvider) {
    return new ReportProblemCategoryActivity_MembersInjector(reportProblemCategoryViewProvider);
  }

  /**
   * DoubleCheck.lazy makes a fresh wrapper on each call, so each activity instance caches its own
   * view. The provider is asked at most once, on that wrapper's first get, and later gets return
   * the same object.
   */
  @Override
  public void injectMembers(ReportProblemCategoryActivity instance) {

    injectReportProblemCategoryView(instance, DoubleCheck.lazy(reportProblemCategoryViewProvider));
  }

  public static void injectReportProblemCategoryView(ReportProblemCategoryActivity instance,
      Lazy<ReportProblemCategoryView> reportProblemCategoryView) {
    instance.reportProblemCategoryView = reportProblemCategoryView;
  }
}
