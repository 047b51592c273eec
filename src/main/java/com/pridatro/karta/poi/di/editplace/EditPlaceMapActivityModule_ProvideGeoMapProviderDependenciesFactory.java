/*
 * Supplies a GeoMapProviderDependencies object on request by pulling six inputs from their
 * providers and passing them, together with the module instance, to the module's
 * provideGeoMapProviderDependencies. The constructor and create only store the module and
 * providers, so nothing is resolved until get() runs. The static provideGeoMapProviderDependencies
 * lets a caller that already holds the six values skip the providers, and both paths end in the
 * same null check.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaceMapActivityModule_ProvideGeoMapProviderDependenciesFactory implements Factory<GeoMapProviderDependencies> {
  private final EditPlaceMapActivityModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Analytic> analyticProvider;

  /**
   * The only input typed as a bare String; its value goes unchanged into the module call as the
   * last argument.
   */
  private final Provider<String> clientNameProvider;

  public EditPlaceMapActivityModule_ProvideGeoMapProviderDependenciesFactory(
      EditPlaceMapActivityModule module, Provider<LocationKitManager> locationKitManagerProvider,
      Provider<Logger> loggerProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.loggerProvider = loggerProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.analyticProvider = analyticProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public GeoMapProviderDependencies get() {
    // Each call resolves all six providers again, left to right in argument order, and calls the
    // module again. This class keeps no result, so repeated get() calls can return distinct
    // objects unless the providers or the module reuse them. If a provider throws, the later
    // providers are not asked and the module is not called.
    return provideGeoMapProviderDependencies(module, locationKitManagerProvider.get(), loggerProvider.get(), accessTokenProvider.get(), experimentalVariablesProvider.get(), analyticProvider.get(), clientNameProvider.get());
  }

  public static EditPlaceMapActivityModule_ProvideGeoMapProviderDependenciesFactory create(EditPlaceMapActivityModule module, Provider<LocationKitManager> locationKitManagerProvider, Provider<Logger> loggerProvider, Provider<AccessTokenProvider> accessTokenProvider, Provider<ExperimentalVariables> experimentalVariablesProvider, Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
    return new EditPlaceMapActivityModule_ProvideGeoMapProviderDependenciesFactory(module, locationKitManagerProvider, loggerProvider, accessTokenProvider, experimentalVariablesProvider, analyticProvider, clientNameProvider);
  }

  public static GeoMapProviderDependencies provideGeoMapProviderDependencies(
      EditPlaceMapActivityModule instance, LocationKitManager locationKitManager, Logger logger,
      AccessTokenProvider accessTokenProvider, ExperimentalVariables experimentalVariables,
      Analytic analytic, String clientName) {
    // A null return from the module becomes a NullPointerException carrying this message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideGeoMapProviderDependencies(locationKitManager, logger, accessTokenProvider, experimentalVariables, analytic, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
