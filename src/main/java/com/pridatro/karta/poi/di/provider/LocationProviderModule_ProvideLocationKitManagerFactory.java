/*
 * Builds a LocationKitManager from an Android Context, a LocationKit and a Logger by calling the
 * static LocationProviderModule.provideLocationKitManager, unlike the GeoMap factories, which go
 * through an INSTANCE object. Each get() resolves all three providers and calls the module again;
 * nothing is cached.
 */
package com.pridatro.karta.poi.di.provider;

import android.content.Context;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.location.LocationKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationProviderModule_ProvideLocationKitManagerFactory implements Factory<LocationKitManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationKit> locationKitProvider;

  private final Provider<Logger> loggerProvider;

  public LocationProviderModule_ProvideLocationKitManagerFactory(
      Provider<Context> contextProvider, Provider<LocationKit> locationKitProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.locationKitProvider = locationKitProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LocationKitManager get() {
    // Providers are resolved in argument order, context first; a failure in any of them skips the
    // module call.
    return provideLocationKitManager(contextProvider.get(), locationKitProvider.get(), loggerProvider.get());
  }

  public static LocationProviderModule_ProvideLocationKitManagerFactory create(
      Provider<Context> contextProvider, Provider<LocationKit> locationKitProvider,
      Provider<Logger> loggerProvider) {
    // Stores the three providers without calling them; resolution waits until get().
    return new LocationProviderModule_ProvideLocationKitManagerFactory(contextProvider, locationKitProvider, loggerProvider);
  }

  public static LocationKitManager provideLocationKitManager(Context context,
      LocationKit locationKit, Logger logger) {
    // Null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(LocationProviderModule.provideLocationKitManager(context, locationKit, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
