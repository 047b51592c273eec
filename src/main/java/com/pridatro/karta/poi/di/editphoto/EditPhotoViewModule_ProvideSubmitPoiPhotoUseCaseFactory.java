/*
 * Supplies a SubmitPoiPhotoUseCase by pulling a Gson and a PoiUploadScheduler from their providers
 * and passing them to the module's provide method. The static helper makes that call and rejects a
 * null result, so get() and any direct caller go through the same null check.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;
import com.pridatro.karta.poi.usecase.SubmitPoiPhotoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoViewModule_ProvideSubmitPoiPhotoUseCaseFactory implements Factory<SubmitPoiPhotoUseCase> {
  private final EditPhotoViewModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<PoiUploadScheduler> poiUploadSchedulerProvider;

  public EditPhotoViewModule_ProvideSubmitPoiPhotoUseCaseFactory(EditPhotoViewModule module,
      Provider<Gson> gsonProvider, Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.poiUploadSchedulerProvider = poiUploadSchedulerProvider;
  }

  @Override
  public SubmitPoiPhotoUseCase get() {
    // Both providers are queried on every get() and this factory keeps nothing, so any reuse of
    // instances has to come from the providers passed in.
    return provideSubmitPoiPhotoUseCase(module, gsonProvider.get(), poiUploadSchedulerProvider.get());
  }

  public static EditPhotoViewModule_ProvideSubmitPoiPhotoUseCaseFactory create(
      EditPhotoViewModule module, Provider<Gson> gsonProvider,
      Provider<PoiUploadScheduler> poiUploadSchedulerProvider) {
    return new EditPhotoViewModule_ProvideSubmitPoiPhotoUseCaseFactory(module, gsonProvider, poiUploadSchedulerProvider);
  }

  public static SubmitPoiPhotoUseCase provideSubmitPoiPhotoUseCase(EditPhotoViewModule instance,
      Gson gson, PoiUploadScheduler poiUploadScheduler) {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideSubmitPoiPhotoUseCase(gson, poiUploadScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
