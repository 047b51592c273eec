/*
 * Produces a SubmitPoiUseCase using Gson and a PoiUploadScheduler through
 * AddPlaceViewModule.provideSubmitPoiUseCase. It has the same shape as the edit variant: the
 * providers are stored at construction, resolved in get, and passed to a static method that calls
 * the module and throws on a null result.
 */
package com.pridatro.karta.poi.di.contribute;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.usecase.SubmitPoiUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideSubmitPoiUseCaseFactory implements Factory<SubmitPoiUseCase> {
  private final AddPlaceViewModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<PoiUploadScheduler> poiUploadSchedulerProvider;

  public AddPlaceViewModule_ProvideSubmitPoiUseCaseFactory(AddPlaceViewModule module,
      Provider<Gson> gsonProvider, Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.poiUploadSchedulerProvider = poiUploadSchedulerProvider;
  }

  @Override
  public SubmitPoiUseCase get() {
    // Each get resolves both providers anew; this factory keeps no use case instance between
    // calls.
    return provideSubmitPoiUseCase(module, gsonProvider.get(), poiUploadSchedulerProvider.get());
  }

  public static AddPlaceViewModule_ProvideSubmitPoiUseCaseFactory create(AddPlaceViewModule module,
      Provider<Gson> gsonProvider, Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    return new AddPlaceViewModule_ProvideSubmitPoiUseCaseFactory(module, gsonProvider, poiUploadSchedulerProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, so no null SubmitPoiUseCase is
   * ever returned to an injection site.
   */
  public static SubmitPoiUseCase provideSubmitPoiUseCase(AddPlaceViewModule instance, Gson gson,
      PoiUploadScheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideSubmitPoiUseCase(gson, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
