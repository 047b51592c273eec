/*
 * Builds an ApnUseCase from KartaCamDeviceModule and a Logger. The device component uses the
 * static method directly, once per handler that needs APN access.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.ApnUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideApnUseCaseFactory implements Factory<ApnUseCase> {
  private final KartaCamDeviceModule module;

  private final Provider<Logger> loggerProvider;

  public KartaCamDeviceModule_ProvideApnUseCaseFactory(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ApnUseCase get() {
    // The logger provider is asked again on each get(). The result is not stored, so repeated
    // calls give whatever the module returns each time.
    return provideApnUseCase(module, loggerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideApnUseCaseFactory create(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    return new KartaCamDeviceModule_ProvideApnUseCaseFactory(module, loggerProvider);
  }

  public static ApnUseCase provideApnUseCase(KartaCamDeviceModule instance, Logger logger) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApnUseCase(logger));
  }
}
