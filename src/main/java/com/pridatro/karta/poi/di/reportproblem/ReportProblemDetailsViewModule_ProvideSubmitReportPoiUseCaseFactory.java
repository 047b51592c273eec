/*
 * Creates the SubmitReportPoiUseCase by giving the module a Gson instance and a
 * PoiUploadScheduler, each drawn from its own Provider at get() time. Its inputs are the same
 * types as the verify-task factory's, so the two use cases end up with the same scheduler only if
 * the scheduler provider is scoped.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.usecase.SubmitReportPoiUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideSubmitReportPoiUseCaseFactory implements Factory<SubmitReportPoiUseCase> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<PoiUploadScheduler> poiUploadSchedulerProvider;

  public ReportProblemDetailsViewModule_ProvideSubmitReportPoiUseCaseFactory(
      ReportProblemDetailsViewModule module, Provider<Gson> gsonProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.poiUploadSchedulerProvider = poiUploadSchedulerProvider;
  }

  @Override
  public SubmitReportPoiUseCase get() {
    // Gson is resolved before the scheduler; a failure in either provider stops construction
    // before the module is called.
    return provideSubmitReportPoiUseCase(module, gsonProvider.get(), poiUploadSchedulerProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideSubmitReportPoiUseCaseFactory create(
      ReportProblemDetailsViewModule module, Provider<Gson> gsonProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    return new ReportProblemDetailsViewModule_ProvideSubmitReportPoiUseCaseFactory(module, gsonProvider, poiUploadSchedulerProvider);
  }

  public static SubmitReportPoiUseCase provideSubmitReportPoiUseCase(
      ReportProblemDetailsViewModule instance, Gson gson,
      PoiUploadScheduler poiUploadScheduler) {
    // A null result turns into a NullPointerException rather than a missing use case reaching the
    // view-model factory.
    return Preconditions.checkNotNull(instance.provideSubmitReportPoiUseCase(gson, poiUploadScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
