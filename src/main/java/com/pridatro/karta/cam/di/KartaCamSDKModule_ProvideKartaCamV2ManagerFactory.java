/*
 * Builds a KartaCamV2Manager for Dagger from an auth token String, a KartaCamApi, an RxJava
 * Scheduler and a Logger, each taken from its own Provider. Construction and create() only store
 * the module and the providers. Each get() resolves all four and calls the static
 * provideKartaCamV2Manager, which forwards them to the module and turns a null result into a
 * NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.manager.KartaCamV2Manager;
import com.pridatro.karta.cam.network.api.KartaCamApi;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class KartaCamSDKModule_ProvideKartaCamV2ManagerFactory implements Factory<KartaCamV2Manager> {
  private final KartaCamSDKModule module;

  private final Provider<String> authTokenProvider;

  private final Provider<KartaCamApi> apiProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Logger> loggerProvider;

  public KartaCamSDKModule_ProvideKartaCamV2ManagerFactory(
      KartaCamSDKModule module,
      Provider<String> authTokenProvider,
      Provider<KartaCamApi> apiProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.authTokenProvider = authTokenProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public KartaCamV2Manager get() {
    // No instance is cached here: every get() reads token, api, scheduler and logger again in that
    // order and calls the module once. A provider that throws stops the call before the module
    // runs.
    return provideKartaCamV2Manager(
        module, authTokenProvider.get(), apiProvider.get(), schedulerProvider.get(), loggerProvider.get());
  }

  public static KartaCamSDKModule_ProvideKartaCamV2ManagerFactory create(
      KartaCamSDKModule module,
      Provider<String> authTokenProvider,
      Provider<KartaCamApi> apiProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Logger> loggerProvider) {
    return new KartaCamSDKModule_ProvideKartaCamV2ManagerFactory(module, authTokenProvider, apiProvider, schedulerProvider, loggerProvider);
  }

  public static KartaCamV2Manager provideKartaCamV2Manager(KartaCamSDKModule instance, String authToken, KartaCamApi api, Scheduler schedulerIo, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideKartaCamV2Manager(authToken, api, schedulerIo, logger));
  }
}
