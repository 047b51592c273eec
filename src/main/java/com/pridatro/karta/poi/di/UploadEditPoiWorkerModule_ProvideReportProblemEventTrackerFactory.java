/*
 * Produces ReportProblemEventTracker through UploadEditPoiWorkerModule, fed by a single Analytic
 * that is resolved only when get() runs. The factory keeps just the module and the provider, so
 * every get() calls the module again.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadEditPoiWorkerModule_ProvideReportProblemEventTrackerFactory implements Factory<ReportProblemEventTracker> {
  private final UploadEditPoiWorkerModule module;

  private final Provider<Analytic> analyticProvider;

  public UploadEditPoiWorkerModule_ProvideReportProblemEventTrackerFactory(
      UploadEditPoiWorkerModule module, Provider<Analytic> analyticProvider) {
    this.module = module;
    this.analyticProvider = analyticProvider;
  }

  @Override
  public ReportProblemEventTracker get() {
    // If the Analytic provider throws, the module is not called and the exception passes straight
    // to the caller.
    return provideReportProblemEventTracker(module, analyticProvider.get());
  }

  public static UploadEditPoiWorkerModule_ProvideReportProblemEventTrackerFactory create(
      UploadEditPoiWorkerModule module, Provider<Analytic> analyticProvider) {
    return new UploadEditPoiWorkerModule_ProvideReportProblemEventTrackerFactory(module, analyticProvider);
  }

  public static ReportProblemEventTracker provideReportProblemEventTracker(
      UploadEditPoiWorkerModule instance, Analytic analytic) {
    // checkNotNull rejects a null tracker with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideReportProblemEventTracker(analytic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
