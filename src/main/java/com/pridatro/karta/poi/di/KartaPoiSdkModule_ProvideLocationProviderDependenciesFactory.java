/*
 * Bundles a LocationKit and a Logger into LocationProviderDependencies through the module's
 * provideLocationProviderDependencies. Each get() asks both providers and then the module. The
 * inputs match what the LocationKit and Logger factories return, and the output feeds the
 * LocationProviderComponent factory.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.di.provider.LocationProviderDependencies;
import com.pridatro.location.LocationKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideLocationProviderDependenciesFactory implements Factory<LocationProviderDependencies> {
  private final KartaPoiSdkModule module;

  private final Provider<LocationKit> locationKitProvider;

  private final Provider<Logger> loggerProvider;

  public KartaPoiSdkModule_ProvideLocationProviderDependenciesFactory(KartaPoiSdkModule module,
      Provider<LocationKit> locationKitProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.locationKitProvider = locationKitProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LocationProviderDependencies get() {
    // Arguments are evaluated left to right, so LocationKit is resolved before Logger. An
    // exception from the first provider stops the second from being asked.
    return provideLocationProviderDependencies(module, locationKitProvider.get(), loggerProvider.get());
  }

  public static KartaPoiSdkModule_ProvideLocationProviderDependenciesFactory create(
      KartaPoiSdkModule module, Provider<LocationKit> locationKitProvider,
      Provider<Logger> loggerProvider) {
    // Only keeps the two providers and the module. No dependency is resolved here.
    return new KartaPoiSdkModule_ProvideLocationProviderDependenciesFactory(module, locationKitProvider, loggerProvider);
  }

  public static LocationProviderDependencies provideLocationProviderDependencies(
      KartaPoiSdkModule instance, LocationKit locationKit, Logger logger) {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLocationProviderDependencies(locationKit, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
