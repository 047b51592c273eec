/*
 * Supplies a GeoMapProviderDependencies by resolving six providers and handing their values,
 * together with the module, to the module's provideGeoMapProviderDependencies. The constructor and
 * create only store the providers; nothing is resolved until get(). The static method can also be
 * called directly with ready values and throws if the module returns null.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingPlaceHolderActivityModule_ProvideGeoMapProviderDependenciesFactory implements Factory<GeoMapProviderDependencies> {
  /**
   * The object whose provide method actually builds the result; this class only gathers its
   * arguments.
   */
  private final LandingPlaceHolderActivityModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<AccessTokenProvider> tokenProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Analytic> analyticProvider;

  /**
   * A plain String binding; which string arrives is decided wherever that binding is declared.
   */
  private final Provider<String> clientNameProvider;

  public LandingPlaceHolderActivityModule_ProvideGeoMapProviderDependenciesFactory(
      LandingPlaceHolderActivityModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<AccessTokenProvider> tokenProvider, Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.tokenProvider = tokenProvider;
    this.loggerProvider = loggerProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.analyticProvider = analyticProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public GeoMapProviderDependencies get() {
    // Each call resolves all six providers in argument order and builds a new result; there is no
    // caching here, so reuse depends on the caller wrapping this factory, for example in
    // DoubleCheck. An exception from any provider stops the call before the module is reached.
    return provideGeoMapProviderDependencies(module, locationKitManagerProvider.get(), tokenProvider.get(), loggerProvider.get(), experimentalVariablesProvider.get(), analyticProvider.get(), clientNameProvider.get());
  }

  /**
   * Same as calling the constructor; offered so callers can wire the factory without naming it
   * with new.
   */
  public static LandingPlaceHolderActivityModule_ProvideGeoMapProviderDependenciesFactory create(
      LandingPlaceHolderActivityModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<AccessTokenProvider> tokenProvider, Provider<Logger> loggerProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
    return new LandingPlaceHolderActivityModule_ProvideGeoMapProviderDependenciesFactory(module, locationKitManagerProvider, tokenProvider, loggerProvider, experimentalVariablesProvider, analyticProvider, clientNameProvider);
  }

  public static GeoMapProviderDependencies provideGeoMapProviderDependencies(
      LandingPlaceHolderActivityModule instance, LocationKitManager locationKitManager,
      AccessTokenProvider accessTokenProvider, Logger logger,
      ExperimentalVariables experimentalVariables, Analytic analytic, String clientName) {
    // A null from the module becomes NullPointerException with this message rather than a null
    // result.
    return Preconditions.checkNotNull(instance.provideGeoMapProviderDependencies(locationKitManager, accessTokenProvider, logger, experimentalVariables, analytic, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
