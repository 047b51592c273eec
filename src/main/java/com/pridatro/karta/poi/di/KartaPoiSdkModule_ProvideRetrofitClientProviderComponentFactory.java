/*
 * Supplies RetrofitClientProviderComponent, the middle step of the networking chain. It takes
 * RetrofitClientProviderDependencies from its provider and passes them to the module's
 * provideRetrofitClientProviderComponent. Both Retrofit factories in this package take the
 * component type it returns.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.di.provider.RetrofitClientProviderComponent;
import com.pridatro.karta.poi.di.provider.RetrofitClientProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideRetrofitClientProviderComponentFactory implements Factory<RetrofitClientProviderComponent> {
  private final KartaPoiSdkModule module;

  /**
   * Its value type is what the Retrofit client dependencies factory returns. It is only resolved
   * when get() runs.
   */
  private final Provider<RetrofitClientProviderDependencies> dependencyProvider;

  public KartaPoiSdkModule_ProvideRetrofitClientProviderComponentFactory(
      KartaPoiSdkModule module,
      Provider<RetrofitClientProviderDependencies> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public RetrofitClientProviderComponent get() {
    // Every call asks the provider again. Any sharing of one component across calls is decided
    // outside this class.
    return provideRetrofitClientProviderComponent(module, dependencyProvider.get());
  }

  public static KartaPoiSdkModule_ProvideRetrofitClientProviderComponentFactory create(
      KartaPoiSdkModule module,
      Provider<RetrofitClientProviderDependencies> dependencyProvider) {
    return new KartaPoiSdkModule_ProvideRetrofitClientProviderComponentFactory(module, dependencyProvider);
  }

  public static RetrofitClientProviderComponent provideRetrofitClientProviderComponent(
      KartaPoiSdkModule instance, RetrofitClientProviderDependencies dependency) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRetrofitClientProviderComponent(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
