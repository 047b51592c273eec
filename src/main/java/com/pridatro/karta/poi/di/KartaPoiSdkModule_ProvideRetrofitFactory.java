/*
 * Supplies the Retrofit used by the module's provideRetrofit method. It takes the same
 * RetrofitClientProviderComponent input as the file Retrofit factory but calls a different module
 * method. The Retrofit type it returns is what the GeoCollectionApi and GrabViewApi factories
 * consume.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.di.provider.RetrofitClientProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KartaPoiSdkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final KartaPoiSdkModule module;

  private final Provider<RetrofitClientProviderComponent> dependencyProvider;

  public KartaPoiSdkModule_ProvideRetrofitFactory(KartaPoiSdkModule module,
      Provider<RetrofitClientProviderComponent> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Retrofit get() {
    // The component is fetched from the provider each time. This factory stores no Retrofit of its
    // own.
    return provideRetrofit(module, dependencyProvider.get());
  }

  public static KartaPoiSdkModule_ProvideRetrofitFactory create(KartaPoiSdkModule module,
      Provider<RetrofitClientProviderComponent> dependencyProvider) {
    return new KartaPoiSdkModule_ProvideRetrofitFactory(module, dependencyProvider);
  }

  public static Retrofit provideRetrofit(KartaPoiSdkModule instance,
      RetrofitClientProviderComponent dependency) {
    // Calls provideRetrofit rather than provideFileRetrofit. A null result throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideRetrofit(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
