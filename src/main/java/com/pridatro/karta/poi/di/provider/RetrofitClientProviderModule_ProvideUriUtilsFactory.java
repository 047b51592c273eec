/*
 * Supplies a UrlUtils built from a Logger by calling
 * RetrofitClientProviderModule.INSTANCE.provideUriUtils. UrlUtils is the same type the certificate
 * pinner factory takes as its input.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.util.UrlUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitClientProviderModule_ProvideUriUtilsFactory
    implements Factory<UrlUtils> {
  private final Provider<Logger> loggerProvider;

  public RetrofitClientProviderModule_ProvideUriUtilsFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UrlUtils get() {
    // Resolves the logger again on every call and caches nothing, so repeated get() calls may
    // yield distinct UrlUtils objects.
    return provideUriUtils(loggerProvider.get());
  }

  public static RetrofitClientProviderModule_ProvideUriUtilsFactory create(
      Provider<Logger> loggerProvider) {
    return new RetrofitClientProviderModule_ProvideUriUtilsFactory(loggerProvider);
  }

  public static UrlUtils provideUriUtils(Logger logger) {
    return Preconditions.checkNotNull(
        RetrofitClientProviderModule.INSTANCE.provideUriUtils(logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
