/*
 * Builds the networking object graph from an external RetrofitClientProviderDependencies object
 * and hands out two Retrofit clients. initialize wires every provider once, at construction.
 * Values read from the dependencies (logger, credentials, client name, Gson) are wrapped in small
 * adapter classes that query the dependencies on each get(). The URL helper, certificate pinner,
 * both interceptors and both Retrofit instances are wrapped with DoubleCheck, so each is built at
 * most once per component and then reused. Callers get a component only through
 * factory().build(...), which rejects a null dependencies object before anything is wired.
 */
package com.pridatro.karta.poi.di.provider;

import com.google.gson.Gson;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.network.interceptor.AuthInterceptor;
import com.pridatro.karta.poi.component.network.interceptor.GzipResponseInterceptor;
import com.pridatro.karta.poi.util.UrlUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRetrofitClientProviderComponent implements RetrofitClientProviderComponent {
  private Provider<UrlUtils> provideUriUtilsProvider;

  private Provider<Logger> loggerProvider;

  private Provider<CertificatePinner> provideCertificatePinnerProvider;

  private Provider<AccessTokenProvider> networkCredentialsProvider;

  private Provider<String> provideClientNameProvider;

  private Provider<AuthInterceptor> provideAuthInterceptorProvider;

  private Provider<GzipResponseInterceptor> provideGzipRequestInterceptorProvider;

  private Provider<Gson> gsonProvider;

  // Main client, built on the first retrofit() call from the pinner, the auth and gzip
  // interceptors, Gson and the client name, then cached for the component's lifetime.
  private Provider<Retrofit> provideRetrofitProvider;

  // Separate client whose factory receives only the client name, so it gets none of the pinner,
  // interceptors or Gson held by this component.
  private Provider<Retrofit> provideFileRetrofitProvider;

  private DaggerRetrofitClientProviderComponent(
      RetrofitClientProviderDependencies retrofitClientProviderDependenciesParam) {


    initialize(retrofitClientProviderDependenciesParam);

  }

  // Returns a fresh Factory on each call; each build(...) on it yields an independent component
  // with its own cached instances.
  public static RetrofitClientProviderComponent.Factory factory() {
    return new Factory();
  }

  // Assigns providers in dependency order: each create(...) receives field values assigned above
  // it, so moving a line above the one that sets its input would pass null. Nothing is
  // instantiated here; objects are created lazily on the first retrofit() or fileRetrofit() call.
  @SuppressWarnings("unchecked")
  private void initialize(final RetrofitClientProviderDependencies retrofitClientProviderDependenciesParam) {
    // Not cached: every get() calls logger() on the dependencies again.
    this.loggerProvider = new LoggerProvider(retrofitClientProviderDependenciesParam);
    this.provideUriUtilsProvider = DoubleCheck.provider(RetrofitClientProviderModule_ProvideUriUtilsFactory.create(loggerProvider));
    this.provideCertificatePinnerProvider = DoubleCheck.provider(RetrofitClientProviderModule_ProvideCertificatePinnerFactory.create(provideUriUtilsProvider));
    this.networkCredentialsProvider = new NetworkCredentialsProvider(retrofitClientProviderDependenciesParam);
    // Shared by the auth interceptor and both Retrofit clients; because it is uncached, each of
    // them reads provideClientName() separately when it is built.
    this.provideClientNameProvider = new ClientNameProvider(retrofitClientProviderDependenciesParam);
    this.provideAuthInterceptorProvider = DoubleCheck.provider(RetrofitClientProviderModule_ProvideAuthInterceptorFactory.create(networkCredentialsProvider, provideClientNameProvider));
    this.provideGzipRequestInterceptorProvider = DoubleCheck.provider(RetrofitClientProviderModule_ProvideGzipRequestInterceptorFactory.create());
    this.gsonProvider = new GsonProvider(retrofitClientProviderDependenciesParam);
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitClientProviderModule_ProvideRetrofitFactory.create(provideCertificatePinnerProvider, provideAuthInterceptorProvider, provideGzipRequestInterceptorProvider, gsonProvider, provideClientNameProvider));
    this.provideFileRetrofitProvider = DoubleCheck.provider(RetrofitClientProviderModule_ProvideFileRetrofitFactory.create(provideClientNameProvider));
  }

  @Override
  public Retrofit retrofit() {
    // The first call builds the URL helper, pinner, interceptors and client in turn; later calls
    // return that same cached Retrofit.
    return provideRetrofitProvider.get();
  }

  @Override
  public Retrofit fileRetrofit() {
    return provideFileRetrofitProvider.get();
  }

  private static final class Factory implements RetrofitClientProviderComponent.Factory {
    @Override
    public RetrofitClientProviderComponent build(
        RetrofitClientProviderDependencies retrofitClientProviderDependencies) {
      // Fails here with NullPointerException rather than later inside an adapter's get().
      Preconditions.checkNotNull(retrofitClientProviderDependencies);
      return new DaggerRetrofitClientProviderComponent(retrofitClientProviderDependencies);
    }
  }

  // Forwards to provideClientName() on each get(); a null result throws NullPointerException with
  // the given message instead of reaching consumers. The three adapters below follow the same
  // pattern for Gson, the logger and the credentials.
  private static class ClientNameProvider implements Provider<String> {
    private final RetrofitClientProviderDependencies retrofitClientProviderDependencies;

    ClientNameProvider(RetrofitClientProviderDependencies retrofitClientProviderDependencies) {
      this.retrofitClientProviderDependencies = retrofitClientProviderDependencies;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(retrofitClientProviderDependencies.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final RetrofitClientProviderDependencies retrofitClientProviderDependencies;

    GsonProvider(RetrofitClientProviderDependencies retrofitClientProviderDependencies) {
      this.retrofitClientProviderDependencies = retrofitClientProviderDependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(retrofitClientProviderDependencies.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<Logger> {
    private final RetrofitClientProviderDependencies retrofitClientProviderDependencies;

    LoggerProvider(RetrofitClientProviderDependencies retrofitClientProviderDependencies) {
      this.retrofitClientProviderDependencies = retrofitClientProviderDependencies;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(retrofitClientProviderDependencies.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkCredentialsProvider implements Provider<AccessTokenProvider> {
    private final RetrofitClientProviderDependencies retrofitClientProviderDependencies;

    NetworkCredentialsProvider(RetrofitClientProviderDependencies retrofitClientProviderDependencies) {
      this.retrofitClientProviderDependencies = retrofitClientProviderDependencies;
    }

    @Override
    public AccessTokenProvider get() {
      return Preconditions.checkNotNull(retrofitClientProviderDependencies.networkCredentials(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
