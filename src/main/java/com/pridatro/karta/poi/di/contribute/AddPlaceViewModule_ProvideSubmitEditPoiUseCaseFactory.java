/*
 * Builds a SubmitEditPoiUseCase from a Gson instance and a PoiUploadScheduler via
 * AddPlaceViewModule.provideSubmitEditPoiUseCase. Both dependencies are kept as providers and
 * resolved in get. They are then passed to the static provideSubmitEditPoiUseCase, which calls the
 * module and rejects a null result.
 */
package com.pridatro.karta.poi.di.contribute;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.usecase.SubmitEditPoiUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideSubmitEditPoiUseCaseFactory implements Factory<SubmitEditPoiUseCase> {
  private final AddPlaceViewModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<PoiUploadScheduler> poiUploadSchedulerProvider;

  public AddPlaceViewModule_ProvideSubmitEditPoiUseCaseFactory(AddPlaceViewModule module,
      Provider<Gson> gsonProvider, Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.poiUploadSchedulerProvider = poiUploadSchedulerProvider;
  }

  @Override
  public SubmitEditPoiUseCase get() {
    // gsonProvider is resolved before poiUploadSchedulerProvider, so the scheduler is not
    // requested if obtaining Gson throws.
    return provideSubmitEditPoiUseCase(module, gsonProvider.get(), poiUploadSchedulerProvider.get());
  }

  public static AddPlaceViewModule_ProvideSubmitEditPoiUseCaseFactory create(
      AddPlaceViewModule module, Provider<Gson> gsonProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    return new AddPlaceViewModule_ProvideSubmitEditPoiUseCaseFactory(module, gsonProvider, poiUploadSchedulerProvider);
  }

  /**
   * The parameter named scheduler is passed straight through as the module's second argument.
   * Swapping the order of the module method's parameters would require changing this call to
   * match.
   */
  public static SubmitEditPoiUseCase provideSubmitEditPoiUseCase(AddPlaceViewModule instance,
      Gson gson, PoiUploadScheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideSubmitEditPoiUseCase(gson, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
