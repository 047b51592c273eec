/*
 * Supplies ImgUseCaseV1 objects to Dagger by delegating to KartaCamDeviceModule.provideImgUseCase1
 * with a Logger from the injected provider. The group and V1 device handler factories in this
 * package take their image use case from providers of this type.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.ImgUseCaseV1;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideImgUseCase1Factory implements Factory<ImgUseCaseV1> {
  private final KartaCamDeviceModule module;

  private final Provider<Logger> loggerProvider;

  public KartaCamDeviceModule_ProvideImgUseCase1Factory(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  /**
   * No caching happens here, so each call returns the module method's result for a freshly fetched
   * Logger.
   */
  @Override
  public ImgUseCaseV1 get() {
    return provideImgUseCase1(module, loggerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideImgUseCase1Factory create(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    return new KartaCamDeviceModule_ProvideImgUseCase1Factory(module, loggerProvider);
  }

  public static ImgUseCaseV1 provideImgUseCase1(KartaCamDeviceModule instance, Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideImgUseCase1(logger));
  }
}
