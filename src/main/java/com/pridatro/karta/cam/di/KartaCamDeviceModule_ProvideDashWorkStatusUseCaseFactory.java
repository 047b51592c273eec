/*
 * Supplies DashWorkStatusUseCase objects to Dagger by passing a Logger from the injected provider
 * to KartaCamDeviceModule.provideDashWorkStatusUseCase. The static create and
 * provideDashWorkStatusUseCase methods let callers build the factory or reach the module method
 * without an instance.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.dashcam.device.DashWorkStatusUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideDashWorkStatusUseCaseFactory implements Factory<DashWorkStatusUseCase> {
  private final KartaCamDeviceModule module;

  private final Provider<Logger> loggerProvider;

  public KartaCamDeviceModule_ProvideDashWorkStatusUseCaseFactory(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call fetches a Logger and asks the module again, because this class caches nothing
   * between calls.
   */
  @Override
  public DashWorkStatusUseCase get() {
    return provideDashWorkStatusUseCase(module, loggerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideDashWorkStatusUseCaseFactory create(
      KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
    return new KartaCamDeviceModule_ProvideDashWorkStatusUseCaseFactory(module, loggerProvider);
  }

  public static DashWorkStatusUseCase provideDashWorkStatusUseCase(KartaCamDeviceModule instance,
      Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null result cannot get past this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDashWorkStatusUseCase(logger));
  }
}
