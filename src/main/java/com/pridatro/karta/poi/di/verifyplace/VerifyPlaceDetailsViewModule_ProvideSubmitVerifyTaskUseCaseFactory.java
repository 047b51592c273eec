/*
 * Creates a SubmitVerifyTaskUseCase by resolving a Gson instance and a PoiUploadScheduler and
 * passing both to VerifyPlaceDetailsViewModule.provideSubmitVerifyTaskUseCase. Providers are only
 * stored at construction. get() resolves them on each call, Gson first and then the scheduler, and
 * the static method rejects a null result.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.usecase.verifyplace.SubmitVerifyTaskUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory implements Factory<SubmitVerifyTaskUseCase> {
  private final VerifyPlaceDetailsViewModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Any Provider of PoiUploadScheduler passed to create() fits here; this factory does not fix
   * which one.
   */
  private final Provider<PoiUploadScheduler> poiUploadSchedulerProvider;

  public VerifyPlaceDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory(
      VerifyPlaceDetailsViewModule module, Provider<Gson> gsonProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.poiUploadSchedulerProvider = poiUploadSchedulerProvider;
  }

  @Override
  public SubmitVerifyTaskUseCase get() {
    // If gsonProvider throws, the scheduler is never requested and the module method never runs.
    return provideSubmitVerifyTaskUseCase(module, gsonProvider.get(), poiUploadSchedulerProvider.get());
  }

  public static VerifyPlaceDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory create(
      VerifyPlaceDetailsViewModule module, Provider<Gson> gsonProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    return new VerifyPlaceDetailsViewModule_ProvideSubmitVerifyTaskUseCaseFactory(module, gsonProvider, poiUploadSchedulerProvider);
  }

  public static SubmitVerifyTaskUseCase provideSubmitVerifyTaskUseCase(
      VerifyPlaceDetailsViewModule instance, Gson gson,
      PoiUploadScheduler poiUploadScheduler) {
    // Null from the module fails with a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSubmitVerifyTaskUseCase(gson, poiUploadScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
