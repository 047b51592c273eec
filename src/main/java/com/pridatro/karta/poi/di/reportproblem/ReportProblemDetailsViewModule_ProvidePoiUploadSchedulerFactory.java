/*
 * Yields a PoiUploadScheduler from the module's no-argument providePoiUploadScheduler. The
 * report-submission and verify-task factories in this package each take a provider of this type.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportProblemDetailsViewModule_ProvidePoiUploadSchedulerFactory implements Factory<PoiUploadScheduler> {
  private final ReportProblemDetailsViewModule module;

  public ReportProblemDetailsViewModule_ProvidePoiUploadSchedulerFactory(
      ReportProblemDetailsViewModule module) {
    this.module = module;
  }

  @Override
  public PoiUploadScheduler get() {
    // No caching happens here; each get() calls the module again.
    return providePoiUploadScheduler(module);
  }

  public static ReportProblemDetailsViewModule_ProvidePoiUploadSchedulerFactory create(
      ReportProblemDetailsViewModule module) {
    return new ReportProblemDetailsViewModule_ProvidePoiUploadSchedulerFactory(module);
  }

  public static PoiUploadScheduler providePoiUploadScheduler(
      ReportProblemDetailsViewModule instance) {
    // checkNotNull fails fast with a NullPointerException if the module returns no scheduler.
    return Preconditions.checkNotNull(instance.providePoiUploadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
