/*
 * Supplies the main Retrofit client from five inputs: a CertificatePinner, an AuthInterceptor, a
 * GzipResponseInterceptor, a Gson and a client name string. Each input arrives through its own
 * Provider held in a final field. get() pulls all five and delegates to the static
 * provideRetrofit, which hands them to RetrofitClientProviderModule.INSTANCE and rejects a null
 * result.
 */
package com.pridatro.karta.poi.di.provider;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.network.interceptor.AuthInterceptor;
import com.pridatro.karta.poi.component.network.interceptor.GzipResponseInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

import retrofit2.Retrofit;

public final class RetrofitClientProviderModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<GzipResponseInterceptor> gzipRequestInterceptorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<String> clientNameProvider;

  public RetrofitClientProviderModule_ProvideRetrofitFactory(
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<GzipResponseInterceptor> gzipRequestInterceptorProvider,
      Provider<Gson> gsonProvider,
      Provider<String> clientNameProvider) {
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.gzipRequestInterceptorProvider = gzipRequestInterceptorProvider;
    this.gsonProvider = gsonProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public Retrofit get() {
    // Calls each provider's get() in argument order on every call. With unscoped providers, a new
    // pinner, interceptors and Gson may therefore be built for each Retrofit; this factory caches
    // no result.
    return provideRetrofit(
        certificatePinnerProvider.get(),
        authInterceptorProvider.get(),
        gzipRequestInterceptorProvider.get(),
        gsonProvider.get(),
        clientNameProvider.get());
  }

  /**
   * Equivalent to the constructor; the order of providers here is the order get() later unpacks
   * them in.
   */
  public static RetrofitClientProviderModule_ProvideRetrofitFactory create(
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<GzipResponseInterceptor> gzipRequestInterceptorProvider,
      Provider<Gson> gsonProvider,
      Provider<String> clientNameProvider) {
    return new RetrofitClientProviderModule_ProvideRetrofitFactory(certificatePinnerProvider, authInterceptorProvider, gzipRequestInterceptorProvider, gsonProvider, clientNameProvider);
  }

  /**
   * Argument order must match the module method's parameters. A null Retrofit from the module
   * becomes a NullPointerException with the message below.
   */
  public static Retrofit provideRetrofit(
      CertificatePinner certificatePinner,
      AuthInterceptor authInterceptor,
      GzipResponseInterceptor gzipRequestInterceptor,
      Gson gson,
      String clientName) {
    return Preconditions.checkNotNull(RetrofitClientProviderModule.INSTANCE.provideRetrofit(certificatePinner, authInterceptor, gzipRequestInterceptor, gson, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
