/*
 * Builds an AccountUseCaseV2 from KartaCamDeviceModule and a Logger. get() resolves the logger
 * provider on each call, while the device component skips the Provider and calls the static method
 * with a logger it has already resolved.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.cam2.device.AccountUseCaseV2;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideAccountUseCaseV2Factory implements Factory<AccountUseCaseV2> {
  private final KartaCamDeviceModule module;

  private final Provider<Logger> loggerProvider;

  public KartaCamDeviceModule_ProvideAccountUseCaseV2Factory(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountUseCaseV2 get() {
    return provideAccountUseCaseV2(module, loggerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideAccountUseCaseV2Factory create(
      KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
    return new KartaCamDeviceModule_ProvideAccountUseCaseV2Factory(module, loggerProvider);
  }

  public static AccountUseCaseV2 provideAccountUseCaseV2(KartaCamDeviceModule instance,
      Logger logger) {
    // A null return from the module's provider method fails here with NullPointerException instead
    // of reaching the V2 handler.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountUseCaseV2(logger));
  }
}
