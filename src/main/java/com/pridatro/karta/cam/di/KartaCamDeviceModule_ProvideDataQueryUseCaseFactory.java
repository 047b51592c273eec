/*
 * Supplies DataQueryUseCase objects to Dagger by handing a Logger from the injected provider to
 * KartaCamDeviceModule.provideDataQueryUseCase. The factory instance and the static helper share
 * that one path, so both enforce the same null check.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.DataQueryUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideDataQueryUseCaseFactory implements Factory<DataQueryUseCase> {
  private final KartaCamDeviceModule module;

  private final Provider<Logger> loggerProvider;

  public KartaCamDeviceModule_ProvideDataQueryUseCaseFactory(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  /**
   * No result is stored, so every call produces whatever the module method returns for a freshly
   * fetched Logger.
   */
  @Override
  public DataQueryUseCase get() {
    return provideDataQueryUseCase(module, loggerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideDataQueryUseCaseFactory create(
      KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
    return new KartaCamDeviceModule_ProvideDataQueryUseCaseFactory(module, loggerProvider);
  }

  public static DataQueryUseCase provideDataQueryUseCase(KartaCamDeviceModule instance,
      Logger logger) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDataQueryUseCase(logger));
  }
}
