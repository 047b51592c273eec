/*
 * Builds a KartaDashCamManager for Dagger. The module's provideKartaDashCamManager receives an
 * auth token String, a KartaCamApi, an RxJava Scheduler and a Logger, each pulled from its own
 * Provider. The constructor and create() only keep references, so dependencies are resolved lazily
 * inside get(). get() passes them to the static provideKartaDashCamManager, where
 * Preconditions.checkNotNullFromProvides throws if the module returns null.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.manager.KartaDashCamManager;
import com.pridatro.karta.cam.network.api.KartaCamApi;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class KartaCamSDKModule_ProvideKartaDashCamManagerFactory implements Factory<KartaDashCamManager> {
  private final KartaCamSDKModule module;

  private final Provider<String> authTokenProvider;

  private final Provider<KartaCamApi> apiProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Logger> loggerProvider;

  public KartaCamSDKModule_ProvideKartaDashCamManagerFactory(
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
  public KartaDashCamManager get() {
    // The four providers are queried on every call, in the order token, api, scheduler, logger.
    // Whether the manager is shared therefore depends on those providers and the module, not on
    // this factory.
    return provideKartaDashCamManager(
        module, authTokenProvider.get(), apiProvider.get(), schedulerProvider.get(), loggerProvider.get());
  }

  public static KartaCamSDKModule_ProvideKartaDashCamManagerFactory create(
      KartaCamSDKModule module,
      Provider<String> authTokenProvider,
      Provider<KartaCamApi> apiProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Logger> loggerProvider) {
    return new KartaCamSDKModule_ProvideKartaDashCamManagerFactory(module, authTokenProvider, apiProvider, schedulerProvider, loggerProvider);
  }

  public static KartaDashCamManager provideKartaDashCamManager(KartaCamSDKModule instance, String authToken, KartaCamApi api, Scheduler schedulerIo, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideKartaDashCamManager(authToken, api, schedulerIo, logger));
  }
}
