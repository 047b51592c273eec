/*
 * Adapts the module's generic map dependency method to Dagger's Factory interface. The factory
 * holds the module plus seven providers. Each get call resolves all seven and passes their values,
 * in parameter order, to the static provideGenericMapDependencies helper, which calls the module
 * and rejects a null result. Nothing is cached here, so a caller wanting one shared instance must
 * wrap this factory, for example in DoubleCheck.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.analytics.Analytic;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.view.GenericMapViewDependency;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyPlaceActivityModule_ProvideGenericMapDependenciesFactory implements Factory<GenericMapViewDependency> {
  // Module whose provideGenericMapDependencies method builds the result; the same module is used
  // on every get.
  private final VerifyPlaceActivityModule module;

  private final Provider<LocationKitManager> locationKitManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<ExperimentalVariables> experimentalVariablesProvider;

  private final Provider<Analytic> analyticsProvider;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  // Provides the client name passed as the last argument to the module method.
  private final Provider<String> clientNameProvider;

  public VerifyPlaceActivityModule_ProvideGenericMapDependenciesFactory(
      VerifyPlaceActivityModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticsProvider,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<String> clientNameProvider) {
    this.module = module;
    this.locationKitManagerProvider = locationKitManagerProvider;
    this.loggerProvider = loggerProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.experimentalVariablesProvider = experimentalVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.clientNameProvider = clientNameProvider;
  }

  // Every call pulls a fresh value from each provider before building. A provider that creates new
  // objects therefore yields new ones each time, and any failure in a provider surfaces here.
  @Override
  public GenericMapViewDependency get() {
    return provideGenericMapDependencies(module, locationKitManagerProvider.get(), loggerProvider.get(), accessTokenProvider.get(), experimentalVariablesProvider.get(), analyticsProvider.get(), geoCollectionRepoProvider.get(), clientNameProvider.get());
  }

  // Only stores the arguments and resolves none of them, so the providers may still be incomplete
  // when this is called, as long as they work by the first get.
  public static VerifyPlaceActivityModule_ProvideGenericMapDependenciesFactory create(
      VerifyPlaceActivityModule module,
      Provider<LocationKitManager> locationKitManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<AccessTokenProvider> accessTokenProvider,
      Provider<ExperimentalVariables> experimentalVariablesProvider,
      Provider<Analytic> analyticsProvider,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<String> clientNameProvider) {
    return new VerifyPlaceActivityModule_ProvideGenericMapDependenciesFactory(module, locationKitManagerProvider, loggerProvider, accessTokenProvider, experimentalVariablesProvider, analyticsProvider, geoCollectionRepoProvider, clientNameProvider);
  }

  // Lets callers build the result from already resolved values. Throws NullPointerException with
  // the shown message if the module method returns null.
  public static GenericMapViewDependency provideGenericMapDependencies(
      VerifyPlaceActivityModule instance, LocationKitManager locationKitManager, Logger logger,
      AccessTokenProvider accessTokenProvider, ExperimentalVariables experimentalVariables,
      Analytic analytics, GeoCollectionRepo geoCollectionRepo, String clientName) {
    return Preconditions.checkNotNull(instance.provideGenericMapDependencies(locationKitManager, logger, accessTokenProvider, experimentalVariables, analytics, geoCollectionRepo, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
