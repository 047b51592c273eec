/*
 * Builds an ApiUseCase from the device module, the API client and a Scheduler. No result is kept,
 * so each get() produces a new use case.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.device.ApiUseCase;
import com.pridatro.karta.cam.network.api.KartaCamApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class KartaCamDeviceModule_ProvideApiUseCaseFactory implements Factory<ApiUseCase> {
  private final KartaCamDeviceModule module;

  private final Provider<KartaCamApi> apiProvider;

  private final Provider<Scheduler> schedulerProvider;

  public KartaCamDeviceModule_ProvideApiUseCaseFactory(KartaCamDeviceModule module,
      Provider<KartaCamApi> apiProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ApiUseCase get() {
    // Both providers are resolved on every call. The scheduler is the IO one when the providers
    // come from the SDK component.
    return provideApiUseCase(module, apiProvider.get(), schedulerProvider.get());
  }

  public static KartaCamDeviceModule_ProvideApiUseCaseFactory create(KartaCamDeviceModule module,
      Provider<KartaCamApi> apiProvider, Provider<Scheduler> schedulerProvider) {
    return new KartaCamDeviceModule_ProvideApiUseCaseFactory(module, apiProvider, schedulerProvider);
  }

  public static ApiUseCase provideApiUseCase(KartaCamDeviceModule instance, KartaCamApi api,
      Scheduler scheduler) {
    // The device component calls this static method directly with values already taken from its
    // parent's caches. A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiUseCase(api, scheduler));
  }
}
