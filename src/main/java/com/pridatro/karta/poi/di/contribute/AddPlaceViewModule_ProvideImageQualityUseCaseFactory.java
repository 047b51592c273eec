/*
 * Supplies ImageQualityUseCase by combining an ImageQualityModel, a FileAccess and a Logger. get
 * resolves those three providers in that order, passes the values to the module's
 * provideImageQualityUseCase and returns its non-null result. The constructor and create only keep
 * the providers, so the model, file access and logger are not obtained until the first get.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel;
import com.pridatro.karta.poi.usecase.ml.ImageQualityUseCase;
import com.pridatro.karta.poi.util.FileAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideImageQualityUseCaseFactory implements Factory<ImageQualityUseCase> {
  private final AddPlaceViewModule module;

  private final Provider<ImageQualityModel> imageQualityModelProvider;

  private final Provider<FileAccess> fileAccessProvider;

  private final Provider<Logger> loggerProvider;

  public AddPlaceViewModule_ProvideImageQualityUseCaseFactory(
      AddPlaceViewModule module,
      Provider<ImageQualityModel> imageQualityModelProvider,
      Provider<FileAccess> fileAccessProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.imageQualityModelProvider = imageQualityModelProvider;
    this.fileAccessProvider = fileAccessProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ImageQualityUseCase get() {
    // All three providers are resolved again on every call. If the model provider throws, the file
    // access and logger are never requested.
    return provideImageQualityUseCase(
        module, imageQualityModelProvider.get(), fileAccessProvider.get(), loggerProvider.get());
  }

  public static AddPlaceViewModule_ProvideImageQualityUseCaseFactory create(
      AddPlaceViewModule module,
      Provider<ImageQualityModel> imageQualityModelProvider,
      Provider<FileAccess> fileAccessProvider,
      Provider<Logger> loggerProvider) {
    return new AddPlaceViewModule_ProvideImageQualityUseCaseFactory(
        module, imageQualityModelProvider, fileAccessProvider, loggerProvider);
  }

  /**
   * Argument order here mirrors the module method. A null from it raises NullPointerException with
   * the message below.
   */
  public static ImageQualityUseCase provideImageQualityUseCase(
      AddPlaceViewModule module,
      ImageQualityModel imageQualityModel,
      FileAccess fileAccess,
      Logger logger) {
    return Preconditions.checkNotNull(
        module.provideImageQualityUseCase(imageQualityModel, fileAccess, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
