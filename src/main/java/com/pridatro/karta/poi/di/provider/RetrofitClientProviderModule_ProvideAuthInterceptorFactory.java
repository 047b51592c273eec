/*
 * Creates an AuthInterceptor from an AccessTokenProvider and a client name via
 * RetrofitClientProviderModule.INSTANCE. DaggerRetrofitClientProviderComponent wraps this factory
 * in DoubleCheck, so there both inputs are read once and the interceptor is reused; used on its
 * own, each get() reads them and calls the module again.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.component.network.interceptor.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitClientProviderModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<AccessTokenProvider> tokenProvider;

  private final Provider<String> clientNameProvider;

  public RetrofitClientProviderModule_ProvideAuthInterceptorFactory(
      Provider<AccessTokenProvider> tokenProvider, Provider<String> clientNameProvider) {
    this.tokenProvider = tokenProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The token provider is resolved before the client name; a null client name from the
    // component's adapter fails there, before reaching the module.
    return provideAuthInterceptor(tokenProvider.get(), clientNameProvider.get());
  }

  public static RetrofitClientProviderModule_ProvideAuthInterceptorFactory create(
      Provider<AccessTokenProvider> tokenProvider, Provider<String> clientNameProvider) {
    return new RetrofitClientProviderModule_ProvideAuthInterceptorFactory(tokenProvider, clientNameProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(AccessTokenProvider tokenProvider,
      String clientName) {
    // A null interceptor from the module becomes NullPointerException with this message.
    return Preconditions.checkNotNull(RetrofitClientProviderModule.INSTANCE.provideAuthInterceptor(tokenProvider, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
