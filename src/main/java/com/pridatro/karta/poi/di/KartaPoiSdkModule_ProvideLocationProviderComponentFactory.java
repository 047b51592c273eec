/*
 * Supplies LocationProviderComponent by taking a LocationProviderDependencies from its provider
 * and passing it to the module's provideLocationProviderComponent. Its output type is the input of
 * the LocationKitManager factory, and its input type is the output of the dependencies factory.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.di.provider.LocationProviderComponent;
import com.pridatro.karta.poi.di.provider.LocationProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideLocationProviderComponentFactory implements Factory<LocationProviderComponent> {
  private final KartaPoiSdkModule module;

  private final Provider<LocationProviderDependencies> dependencyProvider;

  public KartaPoiSdkModule_ProvideLocationProviderComponentFactory(KartaPoiSdkModule module,
      Provider<LocationProviderDependencies> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LocationProviderComponent get() {
    // The dependencies object is fetched anew on each call. Whether it is the same object each
    // time depends on the provider, not on this class.
    return provideLocationProviderComponent(module, dependencyProvider.get());
  }

  public static KartaPoiSdkModule_ProvideLocationProviderComponentFactory create(
      KartaPoiSdkModule module,
      Provider<LocationProviderDependencies> dependencyProvider) {
    return new KartaPoiSdkModule_ProvideLocationProviderComponentFactory(module, dependencyProvider);
  }

  public static LocationProviderComponent provideLocationProviderComponent(KartaPoiSdkModule instance,
      LocationProviderDependencies dependency) {
    // A null component from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationProviderComponent(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
