/*
 * Supplies the GeoMapProviderDependencies object that SearchPoiRevampActivityModule builds from
 * six inputs: a location manager, a logger, an access-token provider, experiment variables,
 * analytics and a client-name String. get() resolves each provider in turn and passes the values
 * to the static provideGeoMapProviderDependencies, whose result is null-checked before it is
 * returned. The search map-view factory in this package takes a GeoMapProviderDependencies among
 * its inputs, the same type this factory yields.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiRevampActivityModule_ProvideGeoMapProviderDependenciesFactory implements Factory<GeoMapProviderDependencies> {
  private final SearchPoiRevampActivityModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * This Provider yields the AccessTokenProvider object handed to the module, not a token.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Analytic> analyticsProvider;

  /**
   * Yields the String that reaches the module as its last argument, the one the static method
   * calls experimentClientName.
   */
  private final Provider<String> clientNameProvider;

  public SearchPoiRevampActivityModule_ProvideGeoMapProviderDependenciesFactory(
      SearchPoiRevampActivityModule module,
      Provider<LocationKitManager> locationKitManagerProvider, Provider<Logger> loggerProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticsProvider, Provider<String> clientNameProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.loggerProvider = loggerProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public GeoMapProviderDependencies get() {
    // The six values are evaluated left to right, so the location manager is resolved first and
    // the client name last. If one provider throws, those after it are not asked and the module is
    // not called.
    return provideGeoMapProviderDependencies(module, locationKitManagerProvider.get(), loggerProvider.get(), accessTokenProvider.get(), experimentalVariablesProvider.get(), analyticsProvider.get(), clientNameProvider.get());
  }

  public static SearchPoiRevampActivityModule_ProvideGeoMapProviderDependenciesFactory create(
      SearchPoiRevampActivityModule module,
      Provider<LocationKitManager> locationKitManagerProvider, Provider<Logger> loggerProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticsProvider, Provider<String> clientNameProvider) {
    return new SearchPoiRevampActivityModule_ProvideGeoMapProviderDependenciesFactory(module, locationKitManagerProvider, loggerProvider, accessTokenProvider, experimentalVariablesProvider, analyticsProvider, clientNameProvider);
  }

  public static GeoMapProviderDependencies provideGeoMapProviderDependencies(
      SearchPoiRevampActivityModule module, LocationKitManager locationKitManager, Logger logger,
      AccessTokenProvider accessTokenProvider, ExperimentalVariables experimentalVariables,
      Analytic analytics, String experimentClientName) {
    // Null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideGeoMapProviderDependencies(locationKitManager, logger, accessTokenProvider, experimentalVariables, analytics, experimentClientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
