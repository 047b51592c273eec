/*
 * Gathers six collaborators (location manager, logger, access token provider, experimental
 * variables, analytics and client name) into one GeoMapProviderDependencies through the module.
 * Each get resolves every provider and passes the values, in constructor order, to
 * provideGeoMapProviderDependencies. A null result is rejected. This class caches nothing;
 * DaggerGenericMapViewComponent wraps it in DoubleCheck, so there the bundle is built at most once
 * per component.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericMapViewModule_ProvideGeoMapProviderDependenciesFactory implements Factory<GeoMapProviderDependencies> {
  private final GenericMapViewModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Analytic> analyticProvider;

  /**
   * In DaggerGenericMapViewComponent this provider forwards to the dependency's provideClientName,
   * which throws instead of returning null.
   */
  private final Provider<String> clientNameProvider;

  public GenericMapViewModule_ProvideGeoMapProviderDependenciesFactory(
      GenericMapViewModule module, Provider<LocationKitManager> locationKitManagerProvider,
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
    // Java evaluates the six get calls left to right before the module method runs, so an
    // exception from any provider means no bundle is built.
    return provideGeoMapProviderDependencies(module, locationKitManagerProvider.get(), loggerProvider.get(), accessTokenProvider.get(), experimentalVariablesProvider.get(), analyticProvider.get(), clientNameProvider.get());
  }

  /**
   * Called from DaggerGenericMapViewComponent.initialize, where the factory receives the six
   * dependency adapter providers in this exact parameter order.
   */
  public static GenericMapViewModule_ProvideGeoMapProviderDependenciesFactory create(
      GenericMapViewModule module, Provider<LocationKitManager> locationKitManagerProvider,
      Provider<Logger> loggerProvider, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
    return new GenericMapViewModule_ProvideGeoMapProviderDependenciesFactory(module, locationKitManagerProvider, loggerProvider, accessTokenProvider, experimentalVariablesProvider, analyticProvider, clientNameProvider);
  }

  public static GeoMapProviderDependencies provideGeoMapProviderDependencies(
      GenericMapViewModule instance, LocationKitManager locationKitManager, Logger logger,
      AccessTokenProvider accessTokenProvider, ExperimentalVariables experimentalVariables,
      Analytic analytic, String clientName) {
    // A null bundle from the module becomes a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideGeoMapProviderDependencies(locationKitManager, logger, accessTokenProvider, experimentalVariables, analytic, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
