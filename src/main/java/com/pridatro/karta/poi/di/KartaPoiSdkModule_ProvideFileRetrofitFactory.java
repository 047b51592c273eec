/*
 * Supplies a Retrofit instance through the module's provideFileRetrofit method. Each get() pulls a
 * RetrofitClientProviderComponent from the injected provider, passes it to the module and returns
 * the result, refusing null.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.di.provider.RetrofitClientProviderComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class KartaPoiSdkModule_ProvideFileRetrofitFactory implements Factory<Retrofit> {
  private final KartaPoiSdkModule module;

  /**
   * The provider is only asked at get() time, never in the constructor, so the component is
   * resolved only when a Retrofit is actually requested.
   */
  private final Provider<RetrofitClientProviderComponent> dependencyProvider;

  public KartaPoiSdkModule_ProvideFileRetrofitFactory(KartaPoiSdkModule module,
      Provider<RetrofitClientProviderComponent> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Retrofit get() {
    return provideFileRetrofit(module, dependencyProvider.get());
  }

  public static KartaPoiSdkModule_ProvideFileRetrofitFactory create(KartaPoiSdkModule module,
      Provider<RetrofitClientProviderComponent> dependencyProvider) {
    return new KartaPoiSdkModule_ProvideFileRetrofitFactory(module, dependencyProvider);
  }

  public static Retrofit provideFileRetrofit(KartaPoiSdkModule instance,
      RetrofitClientProviderComponent dependency) {
    // Calls provideFileRetrofit, not provideRetrofit, although both take the same component type.
    // A null from the module becomes a NullPointerException carrying this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideFileRetrofit(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
