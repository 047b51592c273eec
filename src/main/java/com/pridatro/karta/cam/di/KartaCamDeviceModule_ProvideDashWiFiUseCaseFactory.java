/*
 * Builds a DashWiFiUseCase from KartaCamDeviceModule and a Logger. get() resolves the logger
 * provider on every call, while the device component calls the static method with an
 * already-resolved logger when it assembles the dash handler.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.dashcam.device.DashWiFiUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideDashWiFiUseCaseFactory implements Factory<DashWiFiUseCase> {
  private final KartaCamDeviceModule module;

  private final Provider<Logger> loggerProvider;

  public KartaCamDeviceModule_ProvideDashWiFiUseCaseFactory(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DashWiFiUseCase get() {
    return provideDashWiFiUseCase(module, loggerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideDashWiFiUseCaseFactory create(
      KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
    return new KartaCamDeviceModule_ProvideDashWiFiUseCaseFactory(module, loggerProvider);
  }

  public static DashWiFiUseCase provideDashWiFiUseCase(KartaCamDeviceModule instance,
      Logger logger) {
    // A null from the module's provider method stops with NullPointerException here, before the
    // dash handler is constructed.
    return Preconditions.checkNotNullFromProvides(instance.provideDashWiFiUseCase(logger));
  }
}
