/*
 * Supplies GroupCameraUseCase objects to Dagger through
 * KartaCamDeviceModule.provideGroupCameraUseCase, using a Logger drawn from the injected provider.
 * The group and V1 device handler factories in this package consume its results through their
 * GroupCameraUseCase providers.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.GroupCameraUseCase;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideGroupCameraUseCaseFactory implements Factory<GroupCameraUseCase> {
  private final KartaCamDeviceModule module;

  private final Provider<Logger> loggerProvider;

  public KartaCamDeviceModule_ProvideGroupCameraUseCaseFactory(KartaCamDeviceModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The Logger is fetched and the module is called on every invocation, because nothing is kept
   * from earlier calls.
   */
  @Override
  public GroupCameraUseCase get() {
    return provideGroupCameraUseCase(module, loggerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideGroupCameraUseCaseFactory create(
      KartaCamDeviceModule module, Provider<Logger> loggerProvider) {
    return new KartaCamDeviceModule_ProvideGroupCameraUseCaseFactory(module, loggerProvider);
  }

  public static GroupCameraUseCase provideGroupCameraUseCase(KartaCamDeviceModule instance,
      Logger logger) {
    // A null from the module becomes a NullPointerException, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupCameraUseCase(logger));
  }
}
