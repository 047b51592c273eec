/*
 * Turns KartaPoiMlModule.provideImageQualityModel into a Factory<ImageQualityModel> that needs
 * only a Logger. get() resolves the logger and delegates to the static helper, which calls the
 * module and rejects null.
 */
package com.pridatro.karta.poi.ml.di;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.ml.model.image.ImageQualityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiMlModule_ProvideImageQualityModelFactory implements Factory<ImageQualityModel> {
  private final KartaPoiMlModule module;

  private final Provider<Logger> loggerProvider;

  public KartaPoiMlModule_ProvideImageQualityModelFactory(KartaPoiMlModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ImageQualityModel get() {
    // Each call gets a new model from the module. The component wraps this factory in DoubleCheck
    // so that only one is kept.
    return provideImageQualityModel(module, loggerProvider.get());
  }

  public static KartaPoiMlModule_ProvideImageQualityModelFactory create(KartaPoiMlModule module,
      Provider<Logger> loggerProvider) {
    return new KartaPoiMlModule_ProvideImageQualityModelFactory(module, loggerProvider);
  }

  public static ImageQualityModel provideImageQualityModel(KartaPoiMlModule instance,
      Logger logger) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageQualityModel(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
