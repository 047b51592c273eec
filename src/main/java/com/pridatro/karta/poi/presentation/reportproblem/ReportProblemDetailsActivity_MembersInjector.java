/*
 * Supplies a ReportProblemDetailsActivity with its ReportProblemDetailsView wrapped in a Lazy, so
 * creating and injecting the activity does not build the view.
 */
package com.pridatro.karta.poi.presentation.reportproblem;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReportProblemDetailsActivity_MembersInjector implements MembersInjector<ReportProblemDetailsActivity> {
  private final Provider<ReportProblemDetailsView> reportProblemDetailsViewProvider;

  public ReportProblemDetailsActivity_MembersInjector(
      Provider<ReportProblemDetailsView> reportProblemDetailsViewProvider) {
    this.reportProblemDetailsViewProvider = reportProblemDetailsViewProvider;
  }

  public static MembersInjector<ReportProblemDetailsActivity> create(
      Provider<ReportProblemDetailsView> reportProblemDetailsViewProvider) {
    return new ReportProblemDetailsActivity_MembersInjector(reportProblemDetailsViewProvider);
  }

  /**
   * The provider is not called here. The view is made on the first get of this activity's own
   * wrapper and reused after that, and a provider failure surfaces at that first get, not during
   * injection.
   */
  @Override
  public void injectMembers(ReportProblemDetailsActivity instance) {

    injectReportProblemDetailsView(instance, DoubleCheck.lazy(reportProblemDetailsViewProvider));
  }

  public static void injectReportProblemDetailsView(ReportProblemDetailsActivity instance,
      Lazy<ReportProblemDetailsView> reportProblemDetailsView) {
    instance.reportProblemDetailsView = reportProblemDetailsView;
  }
}
