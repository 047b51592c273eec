/*
 * Supplies a Retrofit built from a client name string by calling the static
 * RetrofitClientProviderModule.provideFileRetrofit. Each get() reads the name from its provider
 * and builds a new client, with no caching in this class.
 */
package com.pridatro.karta.poi.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitClientProviderModule_ProvideFileRetrofitFactory
    implements Factory<Retrofit> {
  private final Provider<String> clientNameProvider;

  public RetrofitClientProviderModule_ProvideFileRetrofitFactory(
      Provider<String> clientNameProvider) {
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public Retrofit get() {
    return provideFileRetrofit(clientNameProvider.get());
  }

  public static RetrofitClientProviderModule_ProvideFileRetrofitFactory create(
      Provider<String> clientNameProvider) {
    return new RetrofitClientProviderModule_ProvideFileRetrofitFactory(clientNameProvider);
  }

  /**
   * Can be called without a factory instance; a null result from the module becomes a
   * NullPointerException carrying the message below.
   */
  public static Retrofit provideFileRetrofit(String clientName) {
    return Preconditions.checkNotNull(
        RetrofitClientProviderModule.provideFileRetrofit(clientName),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
