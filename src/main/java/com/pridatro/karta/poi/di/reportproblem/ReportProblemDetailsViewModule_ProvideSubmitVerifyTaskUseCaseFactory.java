/*
 * Creates the SubmitVerifyTaskUseCase from a Gson instance and a PoiUploadScheduler by calling the
 * module's provideSubmitVerifyTaskUseCase. It takes the same two input types as the
 * report-submission factory, but each factory holds its own providers, so whether instances are
 * shared is decided where those providers are built.
 */
package com.pridatro.karta.poi.di.reportproblem;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportProblemDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory implements Factory<SubmitVerifyTaskUseCase> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<PoiUploadScheduler> poiUploadSchedulerProvider;

  public ReportProblemDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory(
      ReportProblemDetailsViewModule module, Provider<Gson> gsonProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.poiUploadSchedulerProvider = poiUploadSchedulerProvider;
  }

  @Override
  public SubmitVerifyTaskUseCase get() {
    // Both inputs are fetched again on each call, Gson first; if either provider throws, the
    // module method is not reached.
    return provideSubmitVerifyTaskUseCase(module, gsonProvider.get(), poiUploadSchedulerProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory create(
      ReportProblemDetailsViewModule module, Provider<Gson> gsonProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    return new ReportProblemDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory(module, gsonProvider, poiUploadSchedulerProvider);
  }

  public static SubmitVerifyTaskUseCase provideSubmitVerifyTaskUseCase(
      ReportProblemDetailsViewModule instance, Gson gson,
      PoiUploadScheduler poiUploadScheduler) {
    // The module must return non-null, or this throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideSubmitVerifyTaskUseCase(gson, poiUploadScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
