/*
 * Supplies an OkHttp CertificatePinner by taking a UrlUtils from its provider and passing it to
 * RetrofitClientProviderModule.INSTANCE.provideCertificatePinner. get() resolves the UrlUtils on
 * every call and caches nothing, so any scoping has to come from whoever wraps this factory.
 */
package com.pridatro.karta.poi.di.provider;

import com.pridatro.karta.poi.util.UrlUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

public final class RetrofitClientProviderModule_ProvideCertificatePinnerFactory
    implements Factory<CertificatePinner> {
  private final Provider<UrlUtils> uriUtilsProvider;

  public RetrofitClientProviderModule_ProvideCertificatePinnerFactory(
      Provider<UrlUtils> uriUtilsProvider) {
    this.uriUtilsProvider = uriUtilsProvider;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(uriUtilsProvider.get());
  }

  public static RetrofitClientProviderModule_ProvideCertificatePinnerFactory create(
      Provider<UrlUtils> uriUtilsProvider) {
    return new RetrofitClientProviderModule_ProvideCertificatePinnerFactory(uriUtilsProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so a null
   * pinner never reaches the HTTP client.
   */
  public static CertificatePinner provideCertificatePinner(UrlUtils uriUtils) {
    return Preconditions.checkNotNull(
        RetrofitClientProviderModule.INSTANCE.provideCertificatePinner(uriUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
