/*
 * Assembles GeoMapProviderDependencies from six separately bound inputs: an access token provider,
 * a logger, a location manager, experimental variables, analytics and a client name string. get
 * resolves each of the six Provider fields and passes the results, in constructor order, to the
 * module's provideGeoMapProviderDependencies, then returns its non-null result. create and the
 * constructor only store the providers, so nothing is resolved until get is called.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlaceViewModule_ProvideGeoMapProviderDependenciesFactory implements Factory<GeoMapProviderDependencies> {
  private final AddPlaceViewModule module;

  /**
   * Supplies the AccessTokenProvider object itself, which get unwraps once per call.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LocationKitManager> locationProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Analytic> analyticProvider;

  /**
   * The client name is bound as a plain String rather than a dedicated type, and it reaches the
   * module as the last argument.
   */
  private final Provider<String> clientNameProvider;

  public AddPlaceViewModule_ProvideGeoMapProviderDependenciesFactory(
      AddPlaceViewModule module,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<Logger> loggerProvider,
      Provider<LocationKitManager> locationProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticProvider,
      Provider<String> clientNameProvider) {
    this.module = module;
    this.accessTokenProvider = accessTokenProvider;
    this.loggerProvider = loggerProvider;
    this.locationProvider = locationProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.analyticProvider = analyticProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public GeoMapProviderDependencies get() {
    // Arguments are evaluated left to right, so the six providers are resolved in this order. If
    // any of them throws, the later providers are not asked and the module method is not reached.
    // Each call resolves all six again.
    return provideGeoMapProviderDependencies(
        module,
        accessTokenProvider.get(),
        loggerProvider.get(),
        locationProvider.get(),
        experimentalVariablesProvider.get(),
        analyticProvider.get(),
        clientNameProvider.get());
  }

  public static AddPlaceViewModule_ProvideGeoMapProviderDependenciesFactory create(
      AddPlaceViewModule module,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<Logger> loggerProvider,
      Provider<LocationKitManager> locationProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticProvider,
      Provider<String> clientNameProvider) {
    return new AddPlaceViewModule_ProvideGeoMapProviderDependenciesFactory(
        module,
        accessTokenProvider,
        loggerProvider,
        locationProvider,
        experimentalVariablesProvider,
        analyticProvider,
        clientNameProvider);
  }

  /**
   * Passes the six values to the module unchanged and in the same order. A null result becomes a
   * NullPointerException with the message below, so callers never receive null.
   */
  public static GeoMapProviderDependencies provideGeoMapProviderDependencies(
      AddPlaceViewModule module,
      AccessTokenProvider accessTokenProvider,
      Logger logger,
      LocationKitManager locationKitManager,
      ExperimentalVariables experimentalVariables,
      Analytic analytic,
      String clientName) {
    return Preconditions.checkNotNull(
        module.provideGeoMapProviderDependencies(
            accessTokenProvider,
            logger,
            locationKitManager,
            experimentalVariables,
            analytic,
            clientName),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
