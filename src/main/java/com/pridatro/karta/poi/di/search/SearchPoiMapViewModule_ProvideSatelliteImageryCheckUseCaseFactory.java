/*
 * Supplies a SatelliteImageryCheckUseCase that SearchPoiMapViewModule makes from a
 * GeoCollectionRepo and a Logger, the same two inputs the reverse-geo factory in this package
 * takes. create() or the constructor stores the module and providers. get() resolves both and
 * defers to the static provideSatelliteImageryCheckUseCase, which callers that hold the values can
 * use without a factory.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.SatelliteImageryCheckUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory implements Factory<SatelliteImageryCheckUseCase> {
  private final SearchPoiMapViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public SearchPoiMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory(
      SearchPoiMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SatelliteImageryCheckUseCase get() {
    // Neither the inputs nor the result are kept, so each get() asks both providers and the module
    // again, repo first and logger second.
    return provideSatelliteImageryCheckUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static SearchPoiMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory create(
      SearchPoiMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new SearchPoiMapViewModule_ProvideSatelliteImageryCheckUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static SatelliteImageryCheckUseCase provideSatelliteImageryCheckUseCase(
      SearchPoiMapViewModule module, GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // A null use case from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideSatelliteImageryCheckUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
