/*
 * Builds a KartaCamV1Manager for Dagger by passing an auth token String, a KartaCamApi, an RxJava
 * Scheduler and a Logger to the module's provideKartaCamV1Manager. Each of these comes from its
 * own Provider. The constructor and create() only store the module and the four providers, so
 * nothing is resolved until get() runs. get() then reads every provider and hands the values to
 * the static provideKartaCamV1Manager, which rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.pridatro.karta.cam.di;

import com.pridatro.karta.cam.manager.KartaCamV1Manager;
import com.pridatro.karta.cam.network.api.KartaCamApi;
import com.pridatro.karta.cam.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class KartaCamSDKModule_ProvideKartaCamV1ManagerFactory implements Factory<KartaCamV1Manager> {
  private final KartaCamSDKModule module;

  private final Provider<String> authTokenProvider;

  private final Provider<KartaCamApi> apiProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Logger> loggerProvider;

  public KartaCamSDKModule_ProvideKartaCamV1ManagerFactory(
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
  public KartaCamV1Manager get() {
    // The providers are read left to right on every call: token, api, scheduler, logger. This
    // factory keeps no instance, and if any provider throws, the module method is never reached.
    return provideKartaCamV1Manager(
        module, authTokenProvider.get(), apiProvider.get(), schedulerProvider.get(), loggerProvider.get());
  }

  public static KartaCamSDKModule_ProvideKartaCamV1ManagerFactory create(
      KartaCamSDKModule module,
      Provider<String> authTokenProvider,
      Provider<KartaCamApi> apiProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Logger> loggerProvider) {
    return new KartaCamSDKModule_ProvideKartaCamV1ManagerFactory(module, authTokenProvider, apiProvider, schedulerProvider, loggerProvider);
  }

  public static KartaCamV1Manager provideKartaCamV1Manager(KartaCamSDKModule instance, String authToken, KartaCamApi api, Scheduler schedulerIo, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideKartaCamV1Manager(authToken, api, schedulerIo, logger));
  }
}
