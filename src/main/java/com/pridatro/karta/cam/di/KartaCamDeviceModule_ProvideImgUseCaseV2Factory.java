/*
 * Supplies ImgUseCaseV2 objects to Dagger through KartaCamDeviceModule.provideImgUseCaseV2,
 * passing a Logger taken from the injected provider. The result is a different type from the
 * ImgUseCaseV1 supplied in this package, so the two image use cases cannot be swapped for each
 * other during wiring.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.cam2.device.ImgUseCaseV2;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideImgUseCaseV2Factory implements Factory<ImgUseCaseV2> {
  private final KartaCamDeviceModule module;

  private final Provider<Logger> loggerProvider;

  public KartaCamDeviceModule_ProvideImgUseCaseV2Factory(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The Logger provider and the module method are consulted again on each call, because this class
   * stores no result.
   */
  @Override
  public ImgUseCaseV2 get() {
    return provideImgUseCaseV2(module, loggerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideImgUseCaseV2Factory create(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    return new KartaCamDeviceModule_ProvideImgUseCaseV2Factory(module, loggerProvider);
  }

  public static ImgUseCaseV2 provideImgUseCaseV2(KartaCamDeviceModule instance, Logger logger) {
    // A null returned by the module is reported as a NullPointerException instead of being handed
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideImgUseCaseV2(logger));
  }
}
