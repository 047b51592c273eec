/*
 * Supplies a ReverseGeoUseCase that SearchPoiMapViewModule builds from a GeoCollectionRepo and a
 * Logger. The factory holds the module and one provider per input. get() resolves the repo, then
 * the logger, and passes both to the static provideReverseGeoUseCase, which also serves callers
 * that already hold them.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPoiMapViewModule_ProvideReverseGeoUseCaseFactory implements Factory<ReverseGeoUseCase> {
  private final SearchPoiMapViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public SearchPoiMapViewModule_ProvideReverseGeoUseCaseFactory(SearchPoiMapViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReverseGeoUseCase get() {
    // If resolving the repo throws, the logger is never requested and the module is not called.
    // Each get() repeats the whole resolution.
    return provideReverseGeoUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static SearchPoiMapViewModule_ProvideReverseGeoUseCaseFactory create(
      SearchPoiMapViewModule module, Provider<GeoCollectionRepo> geoCollectionRepoProvider,
      Provider<Logger> loggerProvider) {
    return new SearchPoiMapViewModule_ProvideReverseGeoUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static ReverseGeoUseCase provideReverseGeoUseCase(SearchPoiMapViewModule module,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // Null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(module.provideReverseGeoUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
