package com.pridatro.karta.poi.di.reportproblem;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.provider.GeoMapProviderDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles GeoMapProviderDependencies from six inputs, each read from its own Provider. The
 * inputs are an access-token source, a Logger, a LocationKitManager, ExperimentalVariables, an
 * Analytic and a client-name String. get() resolves all six on every call and passes them in a
 * fixed order to the static provideGeoMapProviderDependencies. That static method forwards them to
 * the details view module and rejects a null result. A failure in any Provider's get() stops the
 * call before the module is reached.
 */
public final class ReportProblemDetailsViewModule_ProvideGeoMapProviderDependenciesFactory implements Factory<GeoMapProviderDependencies> {
  private final ReportProblemDetailsViewModule module;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LocationKitManager> locationProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Analytic> analyticProvider;

  /**
   * The client name is injected as a plain String through a Provider, so the component must bind a
   * String for this factory to be wired.
   */
  private final Provider<String> clientNameProvider;

  public ReportProblemDetailsViewModule_ProvideGeoMapProviderDependenciesFactory(
      ReportProblemDetailsViewModule module, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<Logger> loggerProvider, Provider<LocationKitManager> locationProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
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
    // The six Providers are queried left to right in this order on each call, and none of their
    // values are kept between calls.
    return provideGeoMapProviderDependencies(module, accessTokenProvider.get(), loggerProvider.get(), locationProvider.get(), experimentalVariablesProvider.get(), analyticProvider.get(), clientNameProvider.get());
  }

  public static ReportProblemDetailsViewModule_ProvideGeoMapProviderDependenciesFactory create(
      ReportProblemDetailsViewModule module, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<Logger> loggerProvider, Provider<LocationKitManager> locationProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticProvider, Provider<String> clientNameProvider) {
    return new ReportProblemDetailsViewModule_ProvideGeoMapProviderDependenciesFactory(module, accessTokenProvider, loggerProvider, locationProvider, experimentalVariablesProvider, analyticProvider, clientNameProvider);
  }

  public static GeoMapProviderDependencies provideGeoMapProviderDependencies(
      ReportProblemDetailsViewModule instance, AccessTokenProvider accessTokenProvider,
      Logger logger, LocationKitManager locationKitManager,
      ExperimentalVariables experimentalVariables, Analytic analytic, String clientName) {
    // Arguments are forwarded in the same order the static method received them, which must match
    // the module method's parameter order.
    GeoMapProviderDependencies provided = instance.provideGeoMapProviderDependencies(accessTokenProvider, logger, locationKitManager, experimentalVariables, analytic, clientName);
    // A null dependencies object throws NullPointerException here rather than reaching whatever
    // builds the map from it.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
