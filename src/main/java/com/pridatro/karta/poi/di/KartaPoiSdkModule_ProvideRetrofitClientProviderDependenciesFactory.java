/*
 * Gathers the inputs for the Retrofit client into RetrofitClientProviderDependencies: a Gson, an
 * AccessTokenProvider, a Logger and a client name string. Each get() resolves all four providers
 * and hands them to the module's provideRetrofitClientProviderDependencies, whose result must not
 * be null. The result feeds the RetrofitClientProviderComponent factory, which in turn feeds both
 * Retrofit factories.
 */
package com.pridatro.karta.poi.di;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.di.provider.RetrofitClientProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideRetrofitClientProviderDependenciesFactory implements Factory<RetrofitClientProviderDependencies> {
  private final KartaPoiSdkModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Holds a provider of AccessTokenProvider, not a token. Only the AccessTokenProvider object
   * itself is resolved here.
   */
  private final Provider<AccessTokenProvider> tokenProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * An unqualified Provider<String>, the same type the GeoCollectionRepo factory uses for its
   * client name. It is passed to the module as clientName.
   */
  private final Provider<String> clientNameProvider;

  public KartaPoiSdkModule_ProvideRetrofitClientProviderDependenciesFactory(
      KartaPoiSdkModule module, Provider<Gson> gsonProvider,
      Provider<AccessTokenProvider> tokenProvider, Provider<Logger> loggerProvider,
      Provider<String> clientNameProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.tokenProvider = tokenProvider;
    this.loggerProvider = loggerProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public RetrofitClientProviderDependencies get() {
    // Arguments are evaluated left to right, so the order is Gson, token provider, Logger, client
    // name. If one provider throws, the remaining ones are not called.
    return provideRetrofitClientProviderDependencies(module, gsonProvider.get(), tokenProvider.get(), loggerProvider.get(), clientNameProvider.get());
  }

  public static KartaPoiSdkModule_ProvideRetrofitClientProviderDependenciesFactory create(
      KartaPoiSdkModule module, Provider<Gson> gsonProvider,
      Provider<AccessTokenProvider> tokenProvider, Provider<Logger> loggerProvider,
      Provider<String> clientNameProvider) {
    // Just stores the four providers and the module. Nothing is resolved until get().
    return new KartaPoiSdkModule_ProvideRetrofitClientProviderDependenciesFactory(module, gsonProvider, tokenProvider, loggerProvider, clientNameProvider);
  }

  public static RetrofitClientProviderDependencies provideRetrofitClientProviderDependencies(
      KartaPoiSdkModule instance, Gson gson, AccessTokenProvider tokenProvider, Logger logger,
      String clientName) {
    // A null from the module becomes a NullPointerException with this message, so the component
    // factory downstream never receives null.
    return Preconditions.checkNotNull(instance.provideRetrofitClientProviderDependencies(gson, tokenProvider, logger, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
