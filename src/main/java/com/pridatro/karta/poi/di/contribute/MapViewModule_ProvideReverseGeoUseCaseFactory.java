/*
 * Supplies a ReverseGeoUseCase: get() resolves a GeoCollectionRepo and a Logger from their
 * providers, then lets MapViewModule.provideReverseGeoUseCase combine them, while the static
 * provideReverseGeoUseCase does the same for callers that already hold both values.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.usecase.ReverseGeoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapViewModule_ProvideReverseGeoUseCaseFactory implements Factory<ReverseGeoUseCase> {
  private final MapViewModule module;

  private final Provider<GeoCollectionRepo> geoCollectionRepoProvider;

  private final Provider<Logger> loggerProvider;

  public MapViewModule_ProvideReverseGeoUseCaseFactory(MapViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.geoCollectionRepoProvider = geoCollectionRepoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReverseGeoUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before the logger; if
    // the repo provider throws, the logger is never requested.
    return provideReverseGeoUseCase(module, geoCollectionRepoProvider.get(), loggerProvider.get());
  }

  public static MapViewModule_ProvideReverseGeoUseCaseFactory create(MapViewModule module,
      Provider<GeoCollectionRepo> geoCollectionRepoProvider, Provider<Logger> loggerProvider) {
    return new MapViewModule_ProvideReverseGeoUseCaseFactory(module, geoCollectionRepoProvider, loggerProvider);
  }

  public static ReverseGeoUseCase provideReverseGeoUseCase(MapViewModule instance,
      GeoCollectionRepo geoCollectionRepo, Logger logger) {
    // A null from the module is turned into a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideReverseGeoUseCase(geoCollectionRepo, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
